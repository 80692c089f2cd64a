package com.velrovo.ebocode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.velrovo.ebocode.databinding.DialogConnectFailedTipsBinding;
import com.zenlero.ebo.intl.R;
import com.google.firebase.messaging.p_2;

/**
 * Shown after a failed connection. The callback receives the dialog and true for agree or false
 * for quit.
 */
public final class ConnectFailedTipsDialog extends Dialog {
    public final i9.p_2 binding$delegate;
    public q9.c_2 callback;

    public ConnectFailedTipsDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.binding$delegate = p_2.R(new ConnectFailedTipsBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        i9.e_2 lazy = this.binding$delegate;
        super.setContentView(((DialogConnectFailedTipsBinding) lazy.getValue()).rootView);
        ((DialogConnectFailedTipsBinding) lazy.getValue()).quitBt.setSelected(true);
        TextView textView = ((DialogConnectFailedTipsBinding) lazy.getValue()).agreeBt;
        textView.setOnClickListener(new ConnectFailedButtonListener(textView, this, 0));
        TextView textView2 = ((DialogConnectFailedTipsBinding) lazy.getValue()).quitBt;
        textView2.setOnClickListener(new ConnectFailedButtonListener(textView2, this, 1));
    }

}
