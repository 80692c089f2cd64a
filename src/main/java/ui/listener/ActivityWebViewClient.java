package ui.listener;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrovo.ebocode.acty.accout.WebViewActivity;

/**
 * WebView client of WebViewActivity (mode 0): links inside the legal pages open in the same
 * WebView instead of an outside browser.
 */
public final class ActivityWebViewClient extends WebViewClient {
    public final WebViewActivity activity;
    public final int mode;

    public ActivityWebViewClient(WebViewActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
