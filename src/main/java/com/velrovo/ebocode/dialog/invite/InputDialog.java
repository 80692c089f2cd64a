/*
 * Dialog with a text field and no/yes buttons whose result goes to callback as (dialog, confirmed,
 * text). The view binding is built lazily on the first getBinding call. onCreate sets it as the
 * content view and attaches an InputDialogClickListener to each button. The title view stays
 * hidden until a setTitle overload makes it visible.
 */
package com.velrovo.ebocode.dialog.invite;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrovo.ebocode.databinding.DialogInputBinding;
import com.velrovo.ebocode.device.about.DeviceAboutAct;
import com.zenlero.ebo.intl.R;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;
import kotlin.Lazy;

public final class InputDialog extends Dialog {
    public final Lazy<DialogInputBinding> viewBinding$delegate;
    /**
     * Set by the caller before a button is tapped; while it is null, taps do nothing and the
     * dialog stays open.
     */
    public Function3<? super InputDialog, ? super Boolean, ? super String, kotlin.Unit> callback;

    public InputDialog(DeviceAboutAct context) {
        super(context, R.style.DialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewBinding$delegate = LazyKt.lazy(new InputDialogBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().rootView);
        TextView textView = getBinding().removeNoTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.removeNoTv");
        // Action 0 reports a cancel with an empty string; action 1 reports the current text of
        // inputEt.
        textView.setOnClickListener(new InputDialogClickListener(textView, this, 0));
        TextView textView2 = getBinding().removeYesTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.removeYesTv");
        textView2.setOnClickListener(new InputDialogClickListener(textView2, this, 1));
    }

    @Override
    public final void setTitle(int titleId) {
        // Setting a title always reveals titleTv.
        getBinding().titleTv.setVisibility(View.VISIBLE);
        getBinding().titleTv.setText(titleId);
    }

    @Override
    public final void setTitle(CharSequence title) {
        getBinding().titleTv.setVisibility(View.VISIBLE);
        getBinding().titleTv.setText(title);
    }

    public final DialogInputBinding getBinding() {
        return this.viewBinding$delegate.getValue();
    }
}
