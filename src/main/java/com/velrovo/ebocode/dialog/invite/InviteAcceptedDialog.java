/*
 * Single-button acknowledgement dialog. Its gotItBt is handled by DismissClickListener action 0,
 * which calls onConfirm when it is set and otherwise dismisses the dialog.
 */
package com.velrovo.ebocode.dialog.invite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.velrovo.ebocode.databinding.DialogInviteAcceptedTipsBinding;
import com.zenlero.ebo.intl.R;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.Lazy;

public final class InviteAcceptedDialog extends Dialog {
    /**
     * Optional; once assigned, the dialog no longer closes on its own, so the callback has to
     * dismiss it.
     */
    public Function1<? super InviteAcceptedDialog, kotlin.Unit> onConfirm;
    public final Lazy<DialogInviteAcceptedTipsBinding> bindingLazy;

    public InviteAcceptedDialog(Context context) {
        super(context, R.style.DialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        this.bindingLazy = LazyKt.lazy(new InviteAcceptedTipsBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first getValue builds the binding through InviteAcceptedTipsBindingFactory; later
        // reads reuse that instance.
        setContentView(this.bindingLazy.getValue().rootView);
        TextView textView = this.bindingLazy.getValue().gotItBt;
        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.gotItBt");
        textView.setOnClickListener(new DismissClickListener(textView, this, 0));
    }
}
