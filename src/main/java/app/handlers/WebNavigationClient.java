/*
 * Routes a WebView's navigation and load events to one of two host screens by mode: 0 goes to
 * WebViewActivityes and any other value to webactivity. host must be of the matching type, since
 * each branch casts it.
 */
package app.handlers;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.WebViewActivityes;
import com.zenvetec.bbazjannnat555j.webactivity;

import h.BaseScreen;
import toast.ToastHelper;

public final class WebNavigationClient extends WebViewClient {

    private final int mode;

    private final RelativeLayout layout;

    private final BaseScreen host;

    public WebNavigationClient(BaseScreen host, RelativeLayout layout, int mode) {

        this.mode = mode;

        this.host = host;

        this.layout = layout;
    }

    /**
     * Both overloads parse the same URL and return the host's decision, where true stops the
     * WebView from loading it; the String form serves older WebView versions.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        switch (mode) {
            case 0:
                return WebViewActivityes.handleUrl(
                        (WebViewActivityes) host,
                        Uri.parse(url)
                );
            default:
                return webactivity.handleNavigation(
                        (webactivity) host,
                        Uri.parse(url)
                );
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        switch (mode) {
            case 0:
                return WebViewActivityes.handleUrl(
                        (WebViewActivityes) host,
                        request.getUrl()
                );
            default:
                return webactivity.handleNavigation(
                        (webactivity) host,
                        request.getUrl()
                );
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        // Mode 0 keeps the default error handling; other modes hide the layout and show a toast.
        switch (mode) {
            case 0:
                super.onReceivedError(
                        view,
                        errorCode,
                        description,
                        failingUrl
                );
                break;
            default:
                layout.setVisibility(View.GONE);

                ToastHelper.makeToast(
                        (webactivity) host,
                        "Failed to load page. Please try again.",
                        Toast.LENGTH_SHORT
                ).show();
                break;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        switch (mode) {
            case 0:
                // In mode 0 a DelayedLayoutHider for the layout runs on the main looper 300 ms
                // after the page finishes, while other modes hide the layout at once.
                new Handler(Looper.getMainLooper())
                        .postDelayed(

                                new DelayedLayoutHider(layout, 0),

                                300
                        );
                break;
            default:
                layout.setVisibility(View.GONE);
        }
    }
}
