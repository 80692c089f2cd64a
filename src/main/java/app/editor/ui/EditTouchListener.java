/*
 * Touch handler for EditActivity in two modes. Mode 0 drags the touched view so its centre follows
 * the finger. The other mode reads horizontal swipes to step through filterItems: down stores x in
 * downX, each move stores the latest x in cachedX, and up compares the two against a 130 px
 * threshold. A swipe to the right selects the previous filter and a swipe to the left the next
 * one, through EditActivity.updateFilterSelection. Swipes are ignored while the music volume,
 * effects or publish panel is showing.
 */
package app.editor.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

import app.editor.model.FilterItem;

/**
 * Drags a floating view (mode 0) or switches filters by horizontal swipes.
 */
public final class EditTouchListener implements View.OnTouchListener {

    public final int mode;
    public final EditActivity activity;

    public EditTouchListener(final EditActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (mode) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Raw screen coordinates are used because the view itself moves, which would
                    // shift view-relative coordinates under the finger.
                    activity.downX = event.getRawX();
                    activity.downY = event.getRawY();
                    // Integer division of the width centres the view on the finger, for example
                    // raw x 500 with width 200 puts the view's left edge at 400.
                    v.setX(activity.downX - v.getWidth() / 2);
                    v.setY(activity.downY - v.getHeight() / 2);
                }
                break;
            case 1:
            default:
                final int action = event.getAction();
                if (activity.musicVolumeLayout.getVisibility() == View.VISIBLE || activity.effectsLayout.getVisibility() == View.VISIBLE
                        || activity.publishPopupLayout.getVisibility() == View.VISIBLE) {
                    // Ignore when a panel is visible.
                    return false;
                } else {
                    if (action == MotionEvent.ACTION_DOWN) {
                        activity.downX = event.getX();
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        // Only the last move position is kept; cachedX is -1 when no move has
                        // happened since the last up.
                        activity.cachedX = event.getX();
                    } else if (action == MotionEvent.ACTION_UP) {
                        // The current filter is deselected only when the swipe passes the
                        // threshold and currentFilterPos is a valid index into filterItems.
                        if (activity.cachedX != -1 && Math.abs(activity.cachedX - activity.downX) > 130
                                && activity.currentFilterPos >= 0 && activity.currentFilterPos < activity.filterItems.size()) {
                            final FilterItem lastItem = (FilterItem) activity.filterItems.get(activity.currentFilterPos);
                            lastItem.selected = false;
                        }
                        // With down at 100 and the last move at 300, the difference of 200 exceeds
                        // 130, so the position steps back by one.
                        if (activity.cachedX != -1 && activity.cachedX - activity.downX > 130) {
                            activity.currentFilterPos--;
                            EditActivity.updateFilterSelection(activity);
                        }
                        // With down at 300 and the last move at 100, the difference of -200 is
                        // below -130, so the position steps forward by one.
                        if (activity.cachedX != -1 && activity.cachedX - activity.downX < -130) {
                            activity.currentFilterPos++;
                            EditActivity.updateFilterSelection(activity);
                        }
                        // Resetting cachedX keeps a later tap with no move from reusing this
                        // gesture's x.
                        activity.cachedX = -1;
                    }
                }
                break;
        }
        // Every event is consumed except while a panel is visible, including non-move events in
        // drag mode.
        return true;
    }
}
