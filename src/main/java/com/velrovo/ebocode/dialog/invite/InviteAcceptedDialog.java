package com.velrovo.ebocode.dialog.invite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.velrovo.ebocode.databinding.DialogInviteAcceptedTipsBinding;
import com.zenlero.ebo.intl.R;
import com.google.firebase.messaging.p_2;

import functions.UnaryInvoker;
import runtime.LazyValue;

/**
 * Notice with one button. Without a callback the button dismisses the dialog; with one, the
 * callback decides.
 */
public final class InviteAcceptedDialog extends Dialog {
    public UnaryInvoker callback;
    public final LazyValue viewBinding$delegate;

    public InviteAcceptedDialog(Context context) {
        super(context, R.style.DialogTheme);
        p_2.m(context, "context");
        this.viewBinding$delegate = p_2.R(new InviteAcceptedTipsBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((DialogInviteAcceptedTipsBinding) this.viewBinding$delegate.getValue()).rootView);
        TextView textView = ((DialogInviteAcceptedTipsBinding) this.viewBinding$delegate.getValue()).gotItBt;
        p_2.l(textView, "mViewBinding.gotItBt");
        // Action 0 makes DismissClickListener cast its dialog back to InviteAcceptedDialog. Any
        // other code would cast to the wrong dialog type.
        textView.setOnClickListener(new DismissClickListener(textView, this, 0));
    }
}
