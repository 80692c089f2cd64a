/*
 * On any dialog button, requests the stored permissions from the system for the AddPetCardActivity
 * passed in. The results return to that activity's onRequestPermissionsResult with request code
 * 1024.
 */
package com.velrovo.ebocode.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.velrovo.ebocode.acty.collar.AddPetCardActivity;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final Context activity;
    public final String[] permissions;

    public PermissionRequestListener(AddPetCardActivity addPetCardActivity, String[] strArr) {
        this.activity = addPetCardActivity;
        this.permissions = strArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored. The cast back to Activity holds because the constructor
        // only accepts an AddPetCardActivity.
        ActivityCompat.requestPermissions((Activity) this.activity, this.permissions, 1024);
    }
}
