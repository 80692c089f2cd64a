package webview;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.netease.nis.basesdk.webview.NisWebView;

/**
 * 将 onJsPrompt 转发给 NisWebView 上设置的 WebChromeClient
 *
 */
public final class NisWebChromeClient extends WebChromeClient {

    public final NisWebView webView;

    public NisWebChromeClient(NisWebView webView) {
        this.webView = webView;
    }

    /**
     * 此方法需要原样转发给外部
     *
     * @param view         view
     * @param url          url
     * @param message      prompt中包含的内容
     * @param defaultValue defaultValue
     * @param result       result
     * @return 是否已处理
     */
    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The delegate is read on every prompt, so a client set later still takes effect.
        WebChromeClient chromeClient = webView.a;
        if (chromeClient != null) {
            return chromeClient.onJsPrompt(view, url, message, defaultValue, result);
        }
        // With no delegate set, the prompt gets the platform's default handling.
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

}
