/*
 * Reacts to layout passes in two modes. In mode 0, extra is the full window height and the
 * listener keeps EditActivity's text popup above the soft keyboard. In any other mode, extra is a
 * list position: the listener scrolls a ToggleItem's list to it once and then unregisters itself.
 */
package app.editor.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

import app.widget.ToggleItem;

/**
 * Updates UI after layout changes in edit surfaces.
 */
public final class EditLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final Object target;
    public final int extra;

    public EditLayoutListener(final int extra, final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onGlobalLayout() {
        switch (mode) {
            case 0:
                final EditActivity activity = (EditActivity) target;
                final int aHeight = activity.textPopupLayout.getHeight();
                final Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Keyboard height is the full height minus the visible frame: with extra 1920 and
                // a visible frame 1100 tall, this gives 820.
                final int keyBoardHeight = extra - (rect.bottom - rect.top);
                // Only a gap larger than a third of the height counts as a keyboard: 820 is above
                // 1920 / 3 = 640, so it counts, and smaller gaps are treated as no keyboard.
                final boolean visible = keyBoardHeight > extra / 3;
                if (visible) {
                    // The popup sits two popup heights above the keyboard top, for example 1920 -
                    // 820 - 2 * aHeight.
                    activity.textPopupLayout.setY(extra - keyBoardHeight - aHeight * 2);
                } else {
                    activity.textPopupLayout.setY(extra - aHeight * 2);
                }
                break;
            default:
                final ToggleItem item = (ToggleItem) target;
                // Unregistering first makes the selection happen only on the first layout pass
                // after the listener was added.
                item.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                item.listView.setSelection(extra);
                break;
        }
    }
}
