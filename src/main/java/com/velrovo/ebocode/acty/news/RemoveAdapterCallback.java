package com.velrovo.ebocode.acty.news;

import app.task.RequestCallback;

/**
 * Confirm action for NewsListAct2 deletions. The position must still index dataList when succeed
 * runs.
 */
public final class RemoveAdapterCallback extends RequestCallback {
    public final NewsListAct2 activity;
    public final int position;
    public final NewsListAct2.MyAdapter adapter;

    public RemoveAdapterCallback(NewsListAct2 newsListAct2, int i2, NewsListAct2.MyAdapter myAdapter) {
        this.activity = newsListAct2;
        this.position = i2;
        this.adapter = myAdapter;
    }

    @Override
    public final void finish() {
        // Finishing only dismisses the loading dialog and leaves the list unchanged.
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void succeed() {
        // Removes by index and notifies just that row, so the position must match the adapter's
        // current position.
        this.activity.dataList.remove(this.position);
        this.adapter.notifyItemRemoved(this.position);
    }
}
