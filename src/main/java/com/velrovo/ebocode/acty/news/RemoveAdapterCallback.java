package com.velrovo.ebocode.acty.news;

import common.CoroutineLauncher;

/**
 * Confirm action for NewsListAct2 deletions. The position must still index dataList when onConfirm
 * runs.
 */
public final class RemoveAdapterCallback extends CoroutineLauncher {
    public final NewsListAct2 activity;
    public final int position;
    public final NewsListAct2.MyAdapter adapter;

    public RemoveAdapterCallback(NewsListAct2 newsListAct2, int i2, NewsListAct2.MyAdapter myAdapter) {
        this.activity = newsListAct2;
        this.position = i2;
        this.adapter = myAdapter;
    }

    @Override
    public final void onCancel() {
        // Cancel only dismisses the loading dialog and leaves the list unchanged.
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onConfirm() {
        // Removes by index and notifies just that row, so the position must match the adapter's
        // current position.
        this.activity.dataList.remove(this.position);
        this.adapter.notifyItemRemoved(this.position);
    }
}
