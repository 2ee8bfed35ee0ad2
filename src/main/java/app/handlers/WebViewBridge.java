/*
 * Exposes closeWebView to JavaScript running in the WebView. JavascriptInterface methods are
 * called on a background thread, so the work is posted to the WebView's own thread as a PostedTask
 * that carries this bridge.
 */
package app.handlers;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.runnables.PostedTask;

public final class WebViewBridge {
    public final WebView webView;
    public final h.BaseScreen listener;

    public WebViewBridge(WebView webView, h.BaseScreen listener) {
        this.webView = webView;
        this.listener = listener;
    }

    @JavascriptInterface
    public void closeWebView() {
        this.webView.post(new PostedTask(25, this));
    }
}
