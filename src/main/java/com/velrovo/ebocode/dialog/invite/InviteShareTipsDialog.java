/*
 * Tips dialog with a content line, a confirm button and a close icon, both reported through
 * callback as (dialog, Boolean). ShareTipsClickListener passes true for gotItBt, after posting
 * MainEvents.postToggle(false), and false for cancelIv.
 */
package com.velrovo.ebocode.dialog.invite;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.databinding.DialogInviteShareTipsBinding;
import com.zenlero.ebo.intl.R;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.Lazy;

public final class InviteShareTipsDialog extends Dialog {
    public Function2<? super InviteShareTipsDialog, ? super Boolean, kotlin.Unit> callback;
    /**
     * Built lazily by InviteShareTipsBindingFactory; setContent and onCreate share the one
     * instance it yields.
     */
    public final Lazy<DialogInviteShareTipsBinding> viewBinding$delegate;

    public InviteShareTipsDialog(EboBaseActivity context) {
        super(context, R.style.DialogTheme);
        this.viewBinding$delegate = LazyKt.lazy(new InviteShareTipsBindingFactory(this));
    }

    /**
     * Returns the Lazy holder itself, not the binding, so callers need getValue to reach the
     * views.
     */
    public final Lazy<DialogInviteShareTipsBinding> getViewBinding() {
        return this.viewBinding$delegate;
    }

    public final void setContent(String content) {
        // A null content throws here before the binding is touched.
        Intrinsics.checkNotNullParameter(content, "content");
        this.viewBinding$delegate.getValue().contentTv.setText(content);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(this.viewBinding$delegate.getValue().rootView);
        View view = this.viewBinding$delegate.getValue().gotItBt;
        Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.gotItBt");
        view.setOnClickListener(new ShareTipsClickListener(view, this, 0));
        View view2 = this.viewBinding$delegate.getValue().cancelIv;
        Intrinsics.checkNotNullExpressionValue(view2, "mViewBinding.cancelIv");
        view2.setOnClickListener(new ShareTipsClickListener(view2, this, 1));
    }
}
