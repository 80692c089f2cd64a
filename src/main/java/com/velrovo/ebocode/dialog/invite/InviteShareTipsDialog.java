package com.velrovo.ebocode.dialog.invite;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.databinding.DialogInviteShareTipsBinding;
import com.zenlero.ebo.intl.R;
import com.google.firebase.messaging.p_2;

import functions.BinaryInvoker;
import runtime.LazyValue;

/**
 * Share-tip dialog whose callback receives (dialog, gotIt). Neither button dismisses it directly,
 * so the callback has to.
 */
public final class InviteShareTipsDialog extends Dialog {
    public BinaryInvoker callback;
    public final LazyValue viewBinding$delegate;

    public InviteShareTipsDialog(EboBaseActivity context) {
        super(context, R.style.DialogTheme);
        this.viewBinding$delegate = p_2.R(new InviteShareTipsBindingFactory(this));
    }

    public final void setContent(String content) {
        p_2.m(content, "content");
        ((DialogInviteShareTipsBinding) this.viewBinding$delegate.getValue()).contentTv.setText(content);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((DialogInviteShareTipsBinding) this.viewBinding$delegate.getValue()).rootView);
        View view = ((DialogInviteShareTipsBinding) this.viewBinding$delegate.getValue()).gotItBt;
        p_2.l(view, "mViewBinding.gotItBt");
        // gotItBt must get action 0 and cancelIv action 1. Only action 0 also posts
        // MainEvents.postToggle(false).
        view.setOnClickListener(new ShareTipsClickListener(view, this, 0));
        View view2 = ((DialogInviteShareTipsBinding) this.viewBinding$delegate.getValue()).cancelIv;
        p_2.l(view2, "mViewBinding.cancelIv");
        view2.setOnClickListener(new ShareTipsClickListener(view2, this, 1));
    }
}
