/*
 * Sends link clicks inside the details page's WebView out to other apps. Each navigation the page
 * requests becomes an ACTION_VIEW intent started from the owning QADetailsActivity, and the
 * WebView never loads it itself. Resource loading and page-finished handling check their arguments
 * for null and then fall through to the default WebViewClient.
 */
package com.velrovo.ebocode.acty.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util2.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsWebViewClient extends WebViewClient {
    public final QADetailsActivity activity;

    public DetailsWebViewClient(QADetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        Logger2.info("   request.toString():" + webResourceRequest);
        Logger2.info("   request.getUrl():" + webResourceRequest.getUrl());
        // links are opened outside the app
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(webResourceRequest.getUrl().toString()));
        // When no installed app handles the URL, the exception is logged and swallowed, so the
        // click simply does nothing.
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.info("   no app can open:" + webResourceRequest.getUrl());
        }
        // Returning true in every case tells the WebView the load was handled, so the current page
        // stays displayed.
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(webView, url);
    }
}
