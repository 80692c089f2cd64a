/*
 * Stand-in for com.kongzue.dialog.v3.CustomDialog of Kongzue DialogV3 (not served on Maven
 * Central): a plain dialog showing a layout of the app, handed to an OnBindView to fill in.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

public class CustomDialog {
    /** Fills in the dialog's view once it is inflated. */
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final Dialog dialog;

    private CustomDialog(Activity activity, int layoutResId, OnBindView onBindView) {
        dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(layoutResId, null);
        dialog.setContentView(view);
        if (onBindView != null) onBindView.onBind(this, view);
    }

    /** Inflates layoutResId, binds it through onBindView and shows it. */
    public static CustomDialog show(Activity activity, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(activity, layoutResId, onBindView);
        customDialog.dialog.show();
        return customDialog;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
