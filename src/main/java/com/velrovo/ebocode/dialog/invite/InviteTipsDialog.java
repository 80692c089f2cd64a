/*
 * One-button tips dialog. Tapping gotItBt goes through DismissClickListener action 1, which calls
 * callback with this dialog when it is set and otherwise dismisses it; rapid taps are ignored.
 */
package com.velrovo.ebocode.dialog.invite;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.databinding.DialogInviteTipsBinding;
import com.zenlero.ebo.intl.R;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import functions.UnaryInvoker;
import kotlin.Lazy;

public final class InviteTipsDialog extends Dialog {
    /**
     * Receives the dialog when gotItBt is tapped; once it is set, closing the dialog becomes the
     * callback's job.
     */
    public UnaryInvoker callback;
    public final Lazy<DialogInviteTipsBinding> viewBinding$delegate;

    public InviteTipsDialog(EboBaseActivity context) {
        super(context, R.style.DialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewBinding$delegate = LazyKt.lazy(new InviteTipsBindingFactory(this));
    }

    /**
     * Forces the binding to be created, so views can be filled in before show.
     */
    public final DialogInviteTipsBinding getViewBinding() {
        return this.viewBinding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(this.viewBinding$delegate.getValue().rootView);
        TextView textView = this.viewBinding$delegate.getValue().gotItBt;
        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.gotItBt");
        textView.setOnClickListener(new DismissClickListener(textView, this, 1));
    }
}
