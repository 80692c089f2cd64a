package com.velrovo.ebocode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velrovo.ebocode.databinding.DialogCommonTips2Binding;
import com.zenlero.ebo.intl.R;
import com.google.firebase.messaging.p_2;

import app.adapter.listener.ActionClickListener2;
import kotlin.text.x_2;

/**
 * Tips dialog with an optional title line and content line. The binding comes from
 * binding$delegate.
 */
public final class CommonTipsDialog extends Dialog {
    public final i9.p_2 binding$delegate;
    public q9.b_2 callback;

    public CommonTipsDialog(Context context) {
        super(context, R.style.DialogTheme);
        p_2.m(context, "context");
        this.binding$delegate = p_2.R(new CommonTips2BindingFactory(this));
    }

    public final DialogCommonTips2Binding getBinding() {
        return (DialogCommonTips2Binding) binding$delegate.getValue();
    }

    public final void setContentText(String str) {
        p_2.m(str, "content");
        // When x_2.m1 holds for the text, the view is GONE (8). Otherwise it is VISIBLE (0). The
        // text is set either way.
        if (x_2.m1(str)) {
            getBinding().contentTv.setVisibility(8);
        } else {
            getBinding().contentTv.setVisibility(0);
        }
        getBinding().contentTv.setText(str);
    }

    public final void setSubtitleText(String str) {
        p_2.m(str, "content");
        if (x_2.m1(str)) {
            getBinding().titleTv.setVisibility(8);
        } else {
            getBinding().titleTv.setVisibility(0);
        }
        getBinding().titleTv.setText(str);
    }

    @Override
    public final void setTitle(int i) {
        String string = getContext().getString(i);
        p_2.l(string, "context.getString(content)");
        setSubtitleText(string);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before the button is wired.
        super.setContentView(getBinding().rootView);
        View gotItBt = getBinding().gotItBt;
        gotItBt.setOnClickListener(new ActionClickListener2(28, gotItBt, this));
    }

}
