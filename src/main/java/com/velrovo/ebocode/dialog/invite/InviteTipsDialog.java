package com.velrovo.ebocode.dialog.invite;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.databinding.DialogInviteTipsBinding;
import com.zenlero.ebo.intl.R;
import com.google.firebase.messaging.p_2;

import functions.UnaryInvoker;
import runtime.LazyValue;

/**
 * Tip with one button. The got-it button dismisses the dialog unless a callback is set, in which
 * case the callback must close it.
 */
public final class InviteTipsDialog extends Dialog {
    public UnaryInvoker callback;
    public final LazyValue viewBinding$delegate;

    public InviteTipsDialog(EboBaseActivity context) {
        super(context, R.style.DialogTheme);
        p_2.m(context, "context");
        this.viewBinding$delegate = p_2.R(new InviteTipsBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((DialogInviteTipsBinding) this.viewBinding$delegate.getValue()).rootView);
        TextView textView = ((DialogInviteTipsBinding) this.viewBinding$delegate.getValue()).gotItBt;
        p_2.l(textView, "mViewBinding.gotItBt");
        // Action 1 makes DismissClickListener cast its dialog to InviteTipsDialog, so the code
        // must match this class.
        textView.setOnClickListener(new DismissClickListener(textView, this, 1));
    }
}
