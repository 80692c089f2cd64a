/*
 * Yes/no confirmation dialog with a title, message text and two buttons that report the choice
 * through callback as (dialog, confirmed). The binding is lazy, so calling setMessage or setTitle
 * before show creates it early, and onCreate then uses the same instance as the content view.
 * Buttons are handled by ConfirmClickListener, which does not dismiss the dialog itself.
 */
package com.velrovo.ebocode.dialog.invite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrovo.ebocode.databinding.DialogInviteConfirmBinding;
import com.zenlero.ebo.intl.R;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.Lazy;

public final class InviteConfirmDialog extends Dialog {
    /**
     * While this is unset, both buttons do nothing, and the dialog stays open unless the callback
     * dismisses it.
     */
    public Function2<? super InviteConfirmDialog, ? super Boolean, kotlin.Unit> callback;
    public final Lazy<DialogInviteConfirmBinding> viewBinding$delegate;

    public InviteConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewBinding$delegate = LazyKt.lazy(new InviteConfirmBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().rootView);
        TextView textView = getBinding().removeNoTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.removeNoTv");
        textView.setOnClickListener(new ConfirmClickListener(textView, this, 0));
        TextView textView2 = getBinding().removeYesTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.removeYesTv");
        // Action 1 marks removeYesTv as the confirming button; swapping the numbers would invert
        // the Boolean the callback receives.
        textView2.setOnClickListener(new ConfirmClickListener(textView2, this, 1));
    }

    @Override
    public final void setTitle(int titleId) {
        // Either setTitle overload reveals titleTv.
        getBinding().titleTv.setVisibility(View.VISIBLE);
        getBinding().titleTv.setText(titleId);
    }

    @Override
    public final void setTitle(CharSequence title) {
        getBinding().titleTv.setVisibility(View.VISIBLE);
        getBinding().titleTv.setText(title);
    }

    public final DialogInviteConfirmBinding getBinding() {
        return this.viewBinding$delegate.getValue();
    }

    public final void setMessage(String content) {
        getBinding().contentTv.setText(content);
    }
}
