package com.velrovo.ebocode.custom.other.states;

import android.view.View;
import android.widget.TextView;

import pick.LetterItem;

/**
 * Letter bar of the country picker: shows the touched letter large (letterHint) and scrolls the
 * list to that letter's header; when the finger leaves the bar the hint hides and the bar and
 * title are synced with the list again.
 */
public final class LetterChangeHandler implements SideBar.OnLetterChangeListener {
    public final PickActivity activity;
    public final TextView letterHint;

    public LetterChangeHandler(PickActivity activity, TextView letterHint) {
        this.activity = activity;
        this.letterHint = letterHint;
    }

    @Override
    public void onLetterChange(String letter, int index) {
        letterHint.setText(letter);
        letterHint.setVisibility(View.VISIBLE);
        int position = activity.adapter.dataList.indexOf(new LetterItem(letter));
        if (position >= 0) {
            activity.layoutManager.scrollToPositionWithOffset(position, 0);
        }
        activity.nicknameView.setText(letter);
    }

    @Override
    public void onLetterGone() {
        letterHint.setVisibility(View.GONE);
        PickActivity.syncLetterWithScroll(activity, false);
    }
}
