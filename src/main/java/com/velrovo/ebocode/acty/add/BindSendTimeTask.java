/*
 * Counts connection attempts for a DeviceConnector and gives up at a fixed limit. Mode 0 counts on
 * the presenter's tcpState and any other mode on udpState. doInBackground bumps the counter and
 * returns it, then onSuccess compares it with the limit: 10 for mode 0 and 33 otherwise. At the
 * limit the counter is reset to 0, the task cancels itself through ThreadUtils.cancel, and an
 * attached Add4QrCodectivity gets a connection-failed dialog and message. The counters live on the
 * presenter, so every task of the same mode shares them.
 */
package com.velrovo.ebocode.acty.add;

import android.app.Activity;
import android.util.Log;

import com.zenlero.ebo.intl.R;

import app.util2.ThreadTask;
import app.util2.ThreadUtils;
import qrcode.QrCodeView;
import app.tasks.TaskRunnable;

public final class BindSendTimeTask extends ThreadTask {
    public final int mode;
    public final DeviceConnector presenter;

    public BindSendTimeTask(DeviceConnector qrCodePresenter, int mode) {
        super();
        this.mode = mode;
        this.presenter = qrCodePresenter;
    }

    @Override
    public final Object doInBackground() {
        // Both cases make the same call, because incrementCounter and onBindResult branch on mode
        // themselves.
        switch (this.mode) {
            case 0:
                return incrementCounter();
            default:
                return incrementCounter();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
                onBindResult(((Number) result).intValue());
                return;
            default:
                onBindResult(((Number) result).intValue());
                return;
        }
    }

    public final Integer incrementCounter() {
        switch (this.mode) {
            case 0:
                // For example, tcpState 9 becomes 10 and is returned, which onBindResult treats as
                // the last attempt.
                this.presenter.tcpState++;
                Log.i((String) this.presenter.tag, "doInBackground: bindSendTime = " + this.presenter.tcpState);
                return Integer.valueOf(this.presenter.tcpState);
            default:
                // Pre-increment returns the new value, matching what the mode 0 branch returns.
                return Integer.valueOf(++this.presenter.udpState);
        }
    }

    public final void onBindResult(int count) {
        switch (this.mode) {
            case 0:
                // The check is for equality, so only the exact count 10 ends the attempts.
                if (count == 10) {
                    this.presenter.tcpState = 0;
                    ThreadUtils.cancel(this);
                    Log.i((String) this.presenter.tag, "doInBackground: result == 10");
                    // With no view attached, the counter is still reset and the task still
                    // cancelled, but no dialog or message is shown.
                    if ((QrCodeView) this.presenter.getView() != null) {
                        QrCodeView qrCodeView = (QrCodeView) this.presenter.getView();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(qrCodeView);
                        String string = this.presenter.getContext2().getString(R.string.txt_connection_failed);
                        String string2 = this.presenter.getContext2().getString(R.string.txt_reset_suggestion);
                        String string3 = this.presenter.getContext2().getString(R.string.txt_not_now);
                        String string4 = this.presenter.getContext2().getString(R.string.txt_try_again);
                        ((Add4QrCodectivity) qrCodeView).showStatusDialog(string, string2, string3, string4);
                        QrCodeView qrCodeView2 = (QrCodeView) this.presenter.getView();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(qrCodeView2);
                        String string5 = this.presenter.getContext2().getString(R.string.txt_connection_failed);
                        Activity activity = (Add4QrCodectivity) qrCodeView2;
                        // The failure text is posted to the UI thread inside TaskRunnable mode 1
                        // with the activity.
                        activity.runOnUiThread(new TaskRunnable(1, activity, string5));
                        return;
                    }
                    return;
                }
                return;
            default:
                // The UDP limit is 33 attempts, and its dialog uses the keep-foreground hint
                // instead of the reset suggestion.
                if (count == 33) {
                    this.presenter.udpState = 0;
                    ThreadUtils.cancel(this);
                    if ((QrCodeView) this.presenter.getView() != null) {
                        QrCodeView qrCodeView3 = (QrCodeView) this.presenter.getView();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(qrCodeView3);
                        String string6 = this.presenter.getContext2().getString(R.string.txt_connection_failed);
                        String string7 = this.presenter.getContext2().getString(R.string.txt_keep_foreground_hint);
                        String string8 = this.presenter.getContext2().getString(R.string.txt_not_now);
                        String string9 = this.presenter.getContext2().getString(R.string.txt_try_again);
                        ((Add4QrCodectivity) qrCodeView3).showStatusDialog(string6, string7, string8, string9);
                        QrCodeView qrCodeView4 = (QrCodeView) this.presenter.getView();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(qrCodeView4);
                        String string10 = this.presenter.getContext2().getString(R.string.txt_connection_failed);
                        Activity activity2 = (Add4QrCodectivity) qrCodeView4;
                        activity2.runOnUiThread(new TaskRunnable(1, activity2, string10));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
