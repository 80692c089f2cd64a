package com.zenlero.enabotandroidvideoeditor.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Horizontal strip layout of the editor's lists (music, effects, filters, timeline thumbnails,
 * chosen clips); scrolling can be switched off, e.g. for a timeline that must stay in place.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
