/*
 * A ClickableSpan tied to a SignLoginActivity. A tap starts WebViewActivity from that activity and
 * passes an int extra "TYPE" chosen by the span's type.
 */
package com.velrovo.ebocode.login;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velrovo.ebocode.acty.accout.WebViewActivity;

public final class AgreementSpan extends ClickableSpan {
    /**
     * Set once at construction; it picks which TYPE extra a tap sends.
     */
    public final int type;
    public final SignLoginActivity activity;

    public AgreementSpan(SignLoginActivity signLoginActivity, int i) {
        this.type = i;
        this.activity = signLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 sends TYPE 1, and every other type, such as 1 or -1, sends TYPE 2.
        switch (this.type) {
            case 0:
                SignLoginActivity signLoginActivity = this.activity;
                signLoginActivity.startActivity(new Intent(signLoginActivity, WebViewActivity.class).putExtra("TYPE", 1));
                return;
            default:
                SignLoginActivity signLoginActivity2 = this.activity;
                signLoginActivity2.startActivity(new Intent(signLoginActivity2, WebViewActivity.class).putExtra("TYPE", 2));
                return;
        }
    }
}
