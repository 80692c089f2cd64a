package com.velrovo.ebocode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.adapter.listener.ActionClickListener2;
import com.velrovo.ebocode.databinding.LayoutDialogProgress3Binding;
import com.zenlero.ebo.intl.R;
import com.google.firebase.messaging.p_2;

/**
 * Modal progress dialog. Back presses and outside touches do not cancel it, so only code or the
 * cancel icon closes it.
 */
public final class LoadingProgressDialog extends Dialog {
    public final i9.p_2 binding$delegate;
    public q9.b_2 callback;

    public LoadingProgressDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.binding$delegate = p_2.R(new ProgressDialogBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        i9.e_2 lazy = this.binding$delegate;
        super.setContentView(((LayoutDialogProgress3Binding) lazy.getValue()).rootView);
        super.setCanceledOnTouchOutside(false);
        super.setCancelable(false);
        View cancelIv = ((LayoutDialogProgress3Binding) lazy.getValue()).cancelIv;
        cancelIv.setOnClickListener(new ActionClickListener2(29, cancelIv, this));
    }

}
