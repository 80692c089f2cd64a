/*
 * Click handler for SeAdd1Activity: kind 0 closes the screen, and any other kind opens
 * SeAddSetWifiActivity with SUPPORT_5G_WIFI set to true and the caller's "isPe" flag passed along,
 * defaulting to false. Clicks that ClickThrottle reports as too rapid are ignored in both
 * branches.
 */
package com.velrovo.ebocode.acty.add.eboc;

import android.content.Intent;
import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class SeAddClickListener implements View.OnClickListener {
    public final SeAdd1Activity activity;
    public final int kind;

    public SeAddClickListener(View view, SeAdd1Activity seAdd1Activity, int kind) {
        this.kind = kind;
        this.activity = seAdd1Activity;
    }

    @Override
    public void onClick(View view) {
        int i = this.kind;
        SeAdd1Activity activity = this.activity;
        switch (i) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                activity.finish();
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                Intent intent = new Intent(activity, SeAddSetWifiActivity.class);
                intent.putExtra("SUPPORT_5G_WIFI", true);
                // The flag is copied from the intent that opened SeAdd1Activity, so it carries on
                // to the next screen of the flow.
                intent.putExtra("isPe", activity.getIntent().getBooleanExtra("isPe", false));
                activity.startActivity(intent);
                return;
        }
    }
}
