package com.velrovo.ebocode.acty.news;

import app.task.RequestCallback;

/**
 * Confirm action for NewsListAct deletions. The position must still index messages when succeed
 * runs.
 */
public final class RemoveMessageCallback extends RequestCallback {
    public final NewsListAct activity;
    public final int position;
    public final NewsListAct.MyAdapter adapter;

    public RemoveMessageCallback(NewsListAct newsListAct, int i2, NewsListAct.MyAdapter myAdapter) {
        this.activity = newsListAct;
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
        // Removes by index, then redraws the whole list.
        this.activity.messages.remove(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
