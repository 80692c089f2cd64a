/*
 * Touch listener whose mode picks the target. Mode 0 closes a BottonDialogFragment, mode 1 turns
 * horizontal swipes into filter changes on an EditChooseFragment, and other modes do nothing.
 * onTouch returns true in every mode, so the view consumes every touch event it receives.
 */
package com.velrovo.ebocode.custom.view;

import android.view.MotionEvent;
import android.view.View;

import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;

public final class TouchHandler implements View.OnTouchListener {

    public int mode;
    public final Object target;

    public TouchHandler(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The dialog closes on release, not on press.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((BottonDialogFragment) obj).closeWithAnimation();
                    break;
                }
                break;
            case 1:
                // Despite its name, downY
                // holds the latest x during a move, so both fields track horizontal position.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((EditChooseFragment) obj).downX = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    ((EditChooseFragment) obj).downY = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On release the swipe distance is the last x minus the down x. Over 130, a
                    // swipe to the right, moves currentFilterPosition back by one; under -130
                    // moves it forward. For example, down at 400 and a last move at 600 gives 200,
                    // so the position drops by one; a last move at 200 gives -200 and raises it.
                    EditChooseFragment editChooseFragment = (EditChooseFragment) obj;
                    if (editChooseFragment.downY != -1.0f && editChooseFragment.downY - editChooseFragment.downX > 130.0f) {
                        editChooseFragment.currentFilterPosition--;
                        EditChooseFragment.switchFilter((EditChooseFragment) obj);
                    }
                    EditChooseFragment editChooseFragment2 = (EditChooseFragment) obj;
                    if (editChooseFragment2.downY != -1.0f && editChooseFragment2.downY - editChooseFragment2.downX < -130.0f) {
                        editChooseFragment2.currentFilterPosition++;
                        EditChooseFragment.switchFilter((EditChooseFragment) obj);
                    }
                    // Resetting to -1 marks that no move has been seen yet, so a tap with no
                    // ACTION_MOVE does not reuse the previous gesture's x.
                    editChooseFragment2.downY = -1.0f;
                    break;
                }
                break;
            default:
                // Rebound's SpringConfiguratorView toggles itself with its own listener.
                break;
        }
        return true;
    }
}
