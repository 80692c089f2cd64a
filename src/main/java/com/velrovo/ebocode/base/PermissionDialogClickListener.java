/*
 * Button handler for permission prompts. Action 0 only dismisses the dialog, and action 1 opens
 * this app's system details settings page. Any other action dismisses the dialog, opens the same
 * page and then finishes the activity.
 */
package com.velrovo.ebocode.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public final Activity activity;

    public PermissionDialogClickListener(Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Activity activity = this.activity;
                // Action 1 casts to BaseActivity, so the activity must be one; the package name is
                // read from the application context.
                Context context = (BaseActivity) activity;
                Context applicationContext = context.getApplicationContext();
                intent.setData(Uri.fromParts("package", applicationContext.getPackageName(), null));
                context.startActivity(intent);
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                Activity activity2 = this.activity;
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds the same package:<name> URI that Uri.fromParts builds in action 1.
                intent2.setData(Uri.parse("package:" + activity2.getPackageName()));
                activity2.startActivity(intent2);
                // finish runs after startActivity, so the settings page opens and the prompting
                // activity closes behind it.
                activity2.finish();
                return;
        }
    }
}
