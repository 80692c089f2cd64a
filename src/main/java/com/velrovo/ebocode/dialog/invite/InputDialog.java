package com.velrovo.ebocode.dialog.invite;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.velrovo.ebocode.databinding.DialogInputBinding;
import com.velrovo.ebocode.device.about.DeviceAboutAct;
import com.zenlero.ebo.intl.R;
import com.google.firebase.messaging.p_2;

import functions.TernaryInvoker;
import runtime.LazyValue;

/**
 * Text-input dialog whose callback receives (dialog, confirmed, text), with "" as the text on
 * cancel. While callback is null, both buttons do nothing.
 */
public final class InputDialog extends Dialog {
    public final LazyValue viewBinding$delegate;
    public TernaryInvoker callback;

    public InputDialog(DeviceAboutAct context) {
        super(context, R.style.DialogTheme);
        p_2.m(context, "context");
        this.viewBinding$delegate = p_2.R(new InputDialogBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().rootView);
        TextView textView = getBinding().removeNoTv;
        p_2.l(textView, "mViewBinding.removeNoTv");
        // These action codes must match InputDialogClickListener: 0 marks the cancel button and 1
        // the confirm button.
        textView.setOnClickListener(new InputDialogClickListener(textView, this, 0));
        TextView textView2 = getBinding().removeYesTv;
        p_2.l(textView2, "mViewBinding.removeYesTv");
        textView2.setOnClickListener(new InputDialogClickListener(textView2, this, 1));
    }

    @Override
    public final void setTitle(int titleId) {
        // 0 is View.VISIBLE, so setting a title always reveals titleTv.
        getBinding().titleTv.setVisibility(0);
        getBinding().titleTv.setText(titleId);
    }

    @Override
    public final void setTitle(CharSequence title) {
        getBinding().titleTv.setVisibility(0);
        getBinding().titleTv.setText(title);
    }

    public final DialogInputBinding getBinding() {
        return (DialogInputBinding) this.viewBinding$delegate.getValue();
    }
}
