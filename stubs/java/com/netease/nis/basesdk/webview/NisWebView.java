/*
 * Stand-in for com.netease.nis.basesdk.webview.NisWebView of the NetEase Yidun SDK (not served on
 * Maven Central): a WebView whose chrome client is kept in field a (as the project's decompiled
 * webview.NisWebChromeClient reads it) behind a NisWebChromeClient that forwards JS prompts to it.
 */
package com.netease.nis.basesdk.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import webview.NisWebChromeClient;

public class NisWebView extends WebView {
    /** The chrome client set from outside. */
    public WebChromeClient a;

    public NisWebView(Context context) {
        super(context);
    }

    public NisWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        a = client;
        super.setWebChromeClient(new NisWebChromeClient(this));
    }
}
