/*
 * Dialog with a title line, a content line and a got-it button, whose view binding is created on
 * the first getBinding call. Callers fill the texts through setContentText, setSubtitleText or
 * setTitle, and a blank text hides its line. onCreate installs the binding's root as the content
 * view and wires the button to ActionClickListener2. callback is a public slot that takes the
 * dialog.
 */
package com.velrovo.ebocode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velrovo.ebocode.databinding.DialogCommonTips2Binding;
import com.zenlero.ebo.intl.R;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.listener.ActionClickListener2;
import kotlin.text.StringsKt;

public final class CommonTipsDialog extends Dialog {
    public final kotlin.Lazy<DialogCommonTips2Binding> binding$delegate;
    public kotlin.jvm.functions.Function1<? super CommonTipsDialog, kotlin.Unit> callback;

    public CommonTipsDialog(Context context) {
        super(context, R.style.DialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        // The binding is not inflated here; CommonTips2BindingFactory runs on the first getBinding
        // call, so setters called before onCreate already create it.
        this.binding$delegate = LazyKt.lazy(new CommonTips2BindingFactory(this));
    }

    public final DialogCommonTips2Binding getBinding() {
        return binding$delegate.getValue();
    }

    public final void setContentText(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        // When the text is blank, the view is GONE. Otherwise it is VISIBLE. The
        // text is set either way.
        if (StringsKt.isBlank(str)) {
            getBinding().contentTv.setVisibility(View.GONE);
        } else {
            getBinding().contentTv.setVisibility(View.VISIBLE);
        }
        getBinding().contentTv.setText(str);
    }

    public final void setSubtitleText(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        if (StringsKt.isBlank(str)) {
            getBinding().titleTv.setVisibility(View.GONE);
        } else {
            getBinding().titleTv.setVisibility(View.VISIBLE);
        }
        getBinding().titleTv.setText(str);
    }

    @Override
    public final void setTitle(int i) {
        // setTitle(int) is routed to titleTv through setSubtitleText, so a resource that resolves
        // to a blank string hides the title line.
        String string = getContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(content)");
        setSubtitleText(string);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.setContentView(getBinding().rootView);
        View gotItBt = getBinding().gotItBt;
        gotItBt.setOnClickListener(new ActionClickListener2(28, gotItBt, this));
    }

}
