/*
 * A CountDownTimer shared by two screens: mode picks the behaviour, and target holds the presenter
 * or activity it drives. Mode 0 comes from ConnectCatCollarPresenter. It runs 120 seconds and logs
 * each second. On finish it posts a CollarUiRunnable with result 5 to the collar page's UI thread.
 * Mode 1 comes from the phone-password activity and runs 60 seconds. It shows the seconds left on
 * the code button and keeps the button disabled, then restores the send-code text and enables it
 * again.
 */
package com.velrovo.ebocode.acty.collar;

import android.os.CountDownTimer;
import android.util.Log;

import com.velrovo.ebocode.acty.settings.ChangeOrSettingPhonePasswordActivityKt;
import com.velrovo.ebocode.databinding.ActivityChangeOrSettingPhonePasswordBinding;
import com.zenlero.ebo.intl.R;

public final class CollarCountDownTimer extends CountDownTimer {
    /**
     * 0 means the collar scan and 1 the password screen. Any non-zero value takes the password
     * branch.
     */
    public final int mode;

    public final Object target;

    public CollarCountDownTimer(ConnectCatCollarPresenter presenter) {
        // 120000 ms in total, at 1000 ms steps, gives about 120 ticks.
        super(120000L, 1000L);
        this.mode = 0;
        this.target = presenter;
    }

    public CollarCountDownTimer(ChangeOrSettingPhonePasswordActivityKt obj) {
        super(60000L, 1000L);
        this.mode = 1;
        this.target = obj;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                ConnectCatCollarPresenter presenter0 = (ConnectCatCollarPresenter) target;
                // With no page attached to the presenter, the expiry shows nothing.
                if (presenter0.getPage() != null) {
                    ConnectCatCollarActivity page = (ConnectCatCollarActivity) presenter0.getPage();
                    // CollarUiRunnable(5, 0, page) means result 5 and type 0, which toasts the
                    // fifth failure hint and raises the failure dialog.
                    page.runOnUiThread(new CollarUiRunnable(5, 0, page));
                }
                return;
            default:
                ChangeOrSettingPhonePasswordActivityKt activity = (ChangeOrSettingPhonePasswordActivityKt) this.target;
                String text = activity.getString(R.string.txt_send_code);
                activity.getViewBinding().getCodeBt.setText(text);
                activity.getViewBinding().getCodeBt.setEnabled(true);

        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                ConnectCatCollarPresenter presenter = (ConnectCatCollarPresenter) target;
                Log.i((String) presenter.tag, "onTick: " + (millisUntilFinished / 1000));
                break;
            default:
                ChangeOrSettingPhonePasswordActivityKt activity = (ChangeOrSettingPhonePasswordActivityKt) this.target;
                // For example, 42000 ms left gives "42" followed by the seconds string.
                String text = millisUntilFinished / 1000 + activity.getString(R.string.seconds);
                activity.getViewBinding().getCodeBt.setText(text);
                activity.getViewBinding().getCodeBt.setEnabled(false);
        }
    }
}
