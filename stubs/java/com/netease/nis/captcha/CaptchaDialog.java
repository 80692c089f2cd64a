/*
 * Stand-in for the NetEase Yidun captcha SDK's captcha dialog (not served on Maven Central): the
 * web view the project's decompiled cancel code cleans up, read as c(). The stand-in shows no
 * captcha page, so no such dialog is ever made (Captcha.c returns null).
 */
package com.netease.nis.captcha;

import com.netease.nis.basesdk.webview.NisWebView;

public class CaptchaDialog {
    private final NisWebView webView;

    public CaptchaDialog(NisWebView webView) {
        this.webView = webView;
    }

    /** The captcha page's web view. */
    public NisWebView c() {
        return webView;
    }
}
