package ui.listener;

import android.content.Intent;
import android.view.View;
import android.text.style.ClickableSpan;

import com.velrovo.ebocode.acty.accout.WebViewActivity;

/**
 * Tappable legal link in a text: code 0 opens the privacy policy (WebViewActivity TYPE 1), any
 * other code the terms of use (TYPE 2). The colour is set by a separate span.
 */
public final class LinkSpan extends ClickableSpan {
    public final android.content.Context context;
    public final int code;

    public LinkSpan(android.content.Context context, int code) {
        this.context = context;
        this.code = code;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("TYPE", code == 0 ? 1 : 2);
        context.startActivity(intent);
    }
}
