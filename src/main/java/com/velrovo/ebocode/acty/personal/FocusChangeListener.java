/*
 * Reacts to focus changes on two screens, chosen by label, with the target typed to match. Label 0
 * expects a FeedBackAct and any other label expects an EditText array; a mismatched pair fails the
 * cast.
 */
package com.velrovo.ebocode.acty.personal;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final Object target;
    public final int label;

    public FocusChangeListener(int i, Object obj) {
        this.label = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.label) {
            case 0: {
                FeedBackAct feedBackAct = (FeedBackAct) this.target;
                // Only the first gain of focus counts: firstFocus is cleared before the launch, so
                // later focus changes start no task. The task runs on the IO dispatcher in the
                // activity's lifecycle scope, which cancels it when the activity is destroyed.
                if (z && feedBackAct.firstFocus) {
                    feedBackAct.firstFocus = false;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(feedBackAct), Dispatchers.getIO(),
                            CoroutineStart.DEFAULT, new FeedBackDelayTask(feedBackAct));
                }
                break;
            }
            default:
                // Only the field that holds the focus is drawn selected.
                for (EditText editText : (EditText[]) this.target) {
                    editText.setSelected(z && editText == view);
                }
                break;
        }
    }

}
