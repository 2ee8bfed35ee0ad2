/*
 * Customises WebView callbacks for three web screens, chosen by mode. Two of them show page alerts
 * as toasts, and one hands permission requests to the UI thread, while every other case keeps
 * WebChromeClient's default behaviour.
 */
package app.handlers;

import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.SupportCallActivity;
import com.zenvetec.bbazjannnat555j.WebViewActivityes;
import com.zenvetec.bbazjannnat555j.webactivity;

import h.BaseScreen;
import toast.ToastHelper;

public final class WebAlertChromeClient extends WebChromeClient {
    // Selects which web screen owns this client
    public final int mode;
    public final BaseScreen owner;

    public WebAlertChromeClient(BaseScreen screen, int mode) {
        super();
        this.mode = mode;
        this.owner = screen;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        switch (mode) {
            case 1:
                String alertMessage = message == null ? "" : message;
                ToastHelper.makeText((WebViewActivityes) owner, alertMessage, Toast.LENGTH_SHORT).show();
                // Confirming the result lets the page's alert() call return, and returning true
                // stops the WebView from showing its own dialog.
                result.confirm();
                return true;
            case 2:
                String competitionAlertMessage = message == null ? "" : message;
                ToastHelper.makeText((webactivity) owner, competitionAlertMessage, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            default:
                // Mode 0 and any value other than 1 or 2 keep the default alert handling.
                return super.onJsAlert(webView, url, message, result);
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        switch (mode) {
            case 0:
                SupportCallActivity activity = (SupportCallActivity) owner;
                // The request is passed to CallbackRunnable on the UI thread and gets no answer
                // here; other modes fall to the default, which denies the request.
                activity.runOnUiThread(new CallbackRunnable(0, this, request));

                break;
            default:
                super.onPermissionRequest(request);
                break;
        }
    }
}
