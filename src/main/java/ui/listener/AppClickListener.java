package ui.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;

/**
 * Click listener shared by several small screens; action picks what a click does and fixes the
 * type of target:
 * 0 (Activity) rates the app in the store, 1 (Activity, the last add-robot screen) returns
 * RESULT_OK with its own intent and closes, 4 (Activity) closes, 8 (WifiHistoryViewHolder) puts
 * the tapped Wi-Fi name into the Wi-Fi screen and closes the history dialog, 9 (Dialog) dismisses.
 */
public final class AppClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public AppClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (action) {
            case 0: {
                Activity activity = (Activity) target;
                String pkg = activity.getPackageName();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                } catch (ActivityNotFoundException e) {
                    // No store app: the store page opens in the browser instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
                }
                break;
            }
            case 1: {
                Activity activity = (Activity) target;
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            }
            case 8: {
                com.velrovo.ebocode.dialog.WifiHistoryViewHolder holder = (com.velrovo.ebocode.dialog.WifiHistoryViewHolder) target;
                com.velrovo.ebocode.acty.add.eboc.SeAddSetWifiActivity activity = holder.owner.adapter.activity;
                int position = holder.getAdapterPosition();
                if (position >= 0 && position < activity.getWifiList().size()) {
                    String name = activity.getWifiList().get(position).getWifiName();
                    activity.getViewBinding().editSsid.setText(name);
                }
                holder.owner.dialog.dismiss();
                break;
            }
            case 9:
                ((Dialog) target).dismiss();
                break;
            default:
                ((Activity) target).finish();
                break;
        }
    }
}
