/*
 * Handles the collar list's two navigation buttons by action code, and both drop rapid repeat
 * clicks. Action 0 closes the screen. Any other code opens AddCatCollarActivity for a result with
 * request code 22, passing the view model's udid under the key "uid".
 */
package com.velrovo.ebocode.device.catCollar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrovo.ebocode.acty.collar.AddCatCollarActivity;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class CatCollarNavClickListener implements View.OnClickListener {
    public final int action;
    public final CatCollarListAct activity;

    public CatCollarNavClickListener(View view, CatCollarListAct catCollarListAct, int i) {
        this.action = i;
        this.activity = catCollarListAct;
    }

    @Override
    public final void onClick(View v) {
        switch(this.action) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.finish();
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                Intent intent = new Intent(this.activity, AddCatCollarActivity.class);
                Bundle bundle = new Bundle();
                // A null udid is stored in the bundle as is, and the add screen receives it
                // unchanged.
                bundle.putString("uid", this.activity.getViewModel().udid);
                intent.putExtras(bundle);
                this.activity.startActivityForResult(intent, 22);
                return;
        }
    }
}
