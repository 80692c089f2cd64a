/*
 * Shows a progress layout whose binding is built through ProgressDialogBindingFactory and sends
 * taps on the cancel icon to ActionClickListener2 with action 29. The callback field is public and
 * is left for callers to set.
 */
package com.velrovo.ebocode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.adapter.listener.ActionClickListener2;
import com.velrovo.ebocode.databinding.LayoutDialogProgress3Binding;
import com.zenlero.ebo.intl.R;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Modal progress dialog. Back presses and outside touches do not cancel it, so only code or the
 * cancel icon closes it.
 */
public final class ProgressDialog extends Dialog {
    public final kotlin.Lazy binding$delegate;
    public kotlin.jvm.functions.Function1<? super ProgressDialog, kotlin.Unit> callback;

    public ProgressDialog(Context context) {
        super(context, R.style.DialogTheme);
        // Only the factory is stored here; nothing is inflated until the binding is first read in
        // onCreate.
        this.binding$delegate = LazyKt.lazy(new ProgressDialogBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The same Lazy is read twice below, so both reads share one inflated binding.
        kotlin.Lazy lazy = this.binding$delegate;
        super.setContentView(((LayoutDialogProgress3Binding) lazy.getValue()).rootView);
        super.setCanceledOnTouchOutside(false);
        super.setCancelable(false);
        View cancelIv = ((LayoutDialogProgress3Binding) lazy.getValue()).cancelIv;
        cancelIv.setOnClickListener(new ActionClickListener2(29, cancelIv, this));
    }

}
