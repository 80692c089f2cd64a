package ui.listener;

import android.view.View;

import com.velrovo.ebocode.acty.accout.AboutActivityKt;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;

/**
 * Clicks of the About screen: code 0 closes it, 1 checks for an app update. There is no version
 * check behind the update row; it tells the user the version is the latest.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final int code;
    public final AboutActivityKt activity;

    public AboutClickListener(View view, AboutActivityKt activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (code) {
            case 1:
                ToastUtils.showToast(R.string.ebo_version_is_lastest);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
