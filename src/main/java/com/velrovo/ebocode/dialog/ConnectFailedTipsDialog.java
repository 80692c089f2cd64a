/*
 * Two-button dialog built on a lazily created view binding. onCreate sets the binding root as the
 * content view, marks the quit button selected, and attaches ConnectFailedButtonListener to both
 * buttons, with code 0 for agree and 1 for quit. Through those listeners, the public callback
 * receives TRUE from agree and FALSE from quit.
 */
package com.velrovo.ebocode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.velrovo.ebocode.databinding.DialogConnectFailedTipsBinding;
import com.zenlero.ebo.intl.R;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectFailedTipsDialog extends Dialog {
    public final kotlin.Lazy binding$delegate;
    public kotlin.jvm.functions.Function2<? super ConnectFailedTipsDialog, ? super Boolean, kotlin.Unit> callback;

    public ConnectFailedTipsDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.binding$delegate = LazyKt.lazy(new ConnectFailedTipsBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        kotlin.Lazy lazy = this.binding$delegate;
        // Each lazy.getValue() call returns the same binding instance, so the casts below all
        // refer to the views installed here.
        super.setContentView(((DialogConnectFailedTipsBinding) lazy.getValue()).rootView);
        ((DialogConnectFailedTipsBinding) lazy.getValue()).quitBt.setSelected(true);
        TextView textView = ((DialogConnectFailedTipsBinding) lazy.getValue()).agreeBt;
        textView.setOnClickListener(new ConnectFailedButtonListener(textView, this, 0));
        TextView textView2 = ((DialogConnectFailedTipsBinding) lazy.getValue()).quitBt;
        textView2.setOnClickListener(new ConnectFailedButtonListener(textView2, this, 1));
    }

}
