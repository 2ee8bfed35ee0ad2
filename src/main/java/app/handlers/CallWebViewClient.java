/*
 * Keeps the support call WebView on its support host and drives the activity's retry and follow-up
 * logic from page events. The navigation checks return true, which stops the WebView loading the
 * URL, unless SupportCallActivity.isSameSupportHost accepts it. Main-frame load errors, HTTP 502,
 * 503 and 504 on the main frame, and every SSL error call SupportCallActivity.retryConnection. A
 * finished page, unless the activity has flagged a server failure, clears the retry flag, marks
 * the current server active and schedules SupportCallTask runs.
 */
package app.handlers;

import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvetec.bbazjannnat555j.SupportCallActivity;

/** WebView client for the support call page: keeps navigation on the support host, retries on main-frame, HTTP 502-504 and SSL errors, and schedules follow-up tasks once the page has loaded. */
public final class CallWebViewClient extends WebViewClient {
    private final SupportCallActivity callActivity;

    public CallWebViewClient(SupportCallActivity activity) {
        callActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request or a null URL is blocked rather than loaded.
        return request == null || request.getUrl() == null
                ? true
                : !SupportCallActivity.isSameSupportHost(callActivity, request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return true;
        }
        // Any exception while parsing or checking the URL also blocks the load.
        try {
            return !SupportCallActivity.isSameSupportHost(callActivity, Uri.parse(url));
        } catch (Exception ignored) {
            return true;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        SupportCallActivity activity = callActivity;
        // After a server failure, a late page finish must not mark that server active or hide the
        // status text.
        if (activity.serverFailed) {
            return;
        }
        activity.retryScheduled = false;
        ConnectionHelper.markServerActive(activity, activity.activeServerIndex);
        activity.statusText.setVisibility(View.GONE);
        // Clears every pending callback on the handler, not only earlier follow-ups, before
        // posting SupportCallTask at 180, 900 and 2200 ms.
        activity.timeoutHandler.removeCallbacksAndMessages(null);
        activity.timeoutHandler.postDelayed(new SupportCallTask(activity, 0), 180L);
        activity.timeoutHandler.postDelayed(new SupportCallTask(activity, 0), 900L);
        activity.timeoutHandler.postDelayed(new SupportCallTask(activity, 0), 2200L);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (request == null || !request.isForMainFrame() || errorResponse == null) {
            return;
        }
        // Only main-frame responses with these three statuses trigger a retry. A 404 or 500, or
        // any subresource error, is ignored.
        int statusCode = errorResponse.getStatusCode();
        if (statusCode == 502 || statusCode == 503 || statusCode == 504) {
            SupportCallActivity.retryConnection(callActivity);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request != null && request.isForMainFrame()) {
            SupportCallActivity.retryConnection(callActivity);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // cancel() abandons the load rather than proceeding past the certificate error, and a
        // retry follows.
        handler.cancel();
        SupportCallActivity.retryConnection(callActivity);
    }
}
