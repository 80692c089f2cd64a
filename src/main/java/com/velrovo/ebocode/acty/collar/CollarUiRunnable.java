/*
 * A Runnable meant for a UI thread, where type picks one of four unrelated actions on target using
 * the int result. Type 0 reports the collar pairing result on ConnectCatCollarActivity. Type 1
 * sets an EditActivity's publish progress, and type 2 hands result to a ValueReceiver. Any other
 * type toasts result as a string resource id. target must be of the class that its type expects,
 * or the cast throws.
 */
package com.velrovo.ebocode.acty.collar;

import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.dispatch.ObjectDispatcher;
import app.dispatch2.TaggedDispatcher;
import widget.ValueReceiver;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.DismissOnlyAction;
import com.zenlero.ebo.intl.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.lwkandroid.imagepicker.base.activity.ImagePickerBaseActivity;

public final class CollarUiRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int result;

    /**
     * The argument order is result first and type second, so CollarUiRunnable(5, 0, page) is
     * result 5 and type 0.
     */
    public CollarUiRunnable(int result, int type, Object target) {
        this.type = type;
        this.target = target;
        this.result = result;
    }

    @Override
    public final void run() {
        int type = this.type;
        int result = this.result;
        Object target = this.target;
        switch (type) {
            case 0:
                ConnectCatCollarActivity activity = (ConnectCatCollarActivity) target;
                Log.i(activity.tag, "run: result = " + result);
                // Result 0 only logs. Any non-zero value shows the failure text and retry button,
                // hides the connecting text and raises the dialog.
                if (result == 0) {
                    Log.i(activity.tag, "run: add collar success");
                } else {
                    activity.failTextView.setVisibility(View.VISIBLE);
                    activity.retryButton.setVisibility(View.VISIBLE);
                    activity.connectingTextView.setVisibility(View.INVISIBLE);
                    String hint1 = activity.getString(R.string.txt_collar_failure_hint1);
                    String hint2 = activity.getString(R.string.txt_collar_failure_hint2);
                    String hint3 = activity.getString(R.string.txt_collar_failure_hint3);
                    String hint4 = activity.getString(R.string.txt_collar_failure_hint4);
                    String hint5 = activity.getString(R.string.txt_collar_failure_hint5);
                    // All five hints joined by newlines form the dialog body, while the toast
                    // shows just one of them.
                    SpannableString spannab = new SpannableString(hint1 + "\n" + hint2 + "\n" + hint3 + "\n" + hint4 + "\n" + hint5);
                    // The hints are not mapped in order: result 2 toasts hint3 and result 3 toasts
                    // hint2. A result above 5, or a negative one, shows no toast but still gets
                    // the dialog.
                    if (result == 1) {
                        activity.sendToastMessage(hint1);
                    } else if (result == 2) {
                        activity.sendToastMessage(hint3);
                    } else if (result == 3) {
                        activity.sendToastMessage(hint2);
                    } else if (result == 4) {
                        activity.sendToastMessage(hint4);
                    } else if (result == 5) {
                        activity.sendToastMessage(hint5);
                    }

                    String title = activity.getString(R.string.txt_pairing_failed);
                    String message = spannab.toString();
                    // Set on the static field before the handler message goes out. The message
                    // carries what 105 and a bundle with title, content and gravityType 3.
                    BaseActivity.sharedDialog = new DismissOnlyAction();
                    Message message2 = activity.uiHandler.obtainMessage();
                    message2.what = 105;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("content", message);
                    bundle.putInt("gravityType", 3);
                    message2.setData(bundle);
                    activity.uiHandler.sendMessage(message2);

                }
                return;
            case 1:
                ((EditActivity) ((TaggedDispatcher) target).target).publishProgressBar.setProgress(result);
                return;
            case 2:
                ((ValueReceiver) target).onValue(result);
                return;
            default:
                // The int overload of makeText takes a resource id, so result must name a string
                // resource, not a number to print.
                Toast.makeText((ImagePickerBaseActivity) target, result, Toast.LENGTH_SHORT).show();
        }
    }
}
