package com.velrovo.ebocode.acty.personal;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.datepicker.c_2;

import async.CoroutineLauncher;

import kotlinx.coroutines.l0_2;

/**
 * When label is 0, target must be a FeedBackAct. Any other label expects an EditText array. A
 * wrong type throws ClassCastException.
 */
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
                // The job starts only on the first focus gain. firstFocus is cleared before
                // launching, so later focus changes do nothing.
                if (z && feedBackAct.firstFocus) {
                    feedBackAct.firstFocus = false;
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(feedBackAct), l0_2.b,
                            new FeedBackFocusJob(feedBackAct, null), 2);
                }
                break;
            }
            default:
                c_2.a((EditText[]) this.target, view, z);
                break;
        }
    }

}
