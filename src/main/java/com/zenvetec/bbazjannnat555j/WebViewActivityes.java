/*
 * Loads a web page for a user name and amount taken from the launching intent, and keeps link
 * handling tied to one host. onCreate checks both extras, builds the address by appending them,
 * URL-encoded, to a base string produced by ResourceStrings.decodeChars, stores that address's
 * host in expectedHost, configures the WebView and loads it. The static handleUrl decides for a
 * given link: same-host http or https links are left to the WebView, other http or https links are
 * refused with a toast, and any other scheme is passed to the system as a view intent.
 */
package com.zenvetec.bbazjannnat555j;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import h.BaseScreen;

import app.handlers.ResourceStrings;

import toast.ToastHelper;

import app.handlers.NotificationHelper;
import app.handlers.WebAlertChromeClient;
import app.handlers.WebNavigationClient;
import app.handlers.WebViewBridge;

public class WebViewActivityes extends BaseScreen {

    /**
     * Host of the loaded address, set in onCreate; while it is null, handleUrl refuses every http
     * or https link.
     */
    public String expectedHost;

    /**
     * Returns true when the link is consumed here, either refused or sent to another app, and
     * false only when the WebView should load it itself; a null uri also counts as consumed.
     */
    public static boolean handleUrl(WebViewActivityes activity, Uri uri) {
        if (uri == null) return true;
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // Lock navigation to original host
            if (activity.expectedHost != null && activity.expectedHost.equalsIgnoreCase(uri.getHost())) {
                return false; // Allow in WebView
            }
            ToastHelper.make(activity, "Blocked untrusted link", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            // Other schemes open in whichever app handles them; if none is installed, the toast is
            // shown and true is still returned, so the WebView does not try the link itself.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(i);
                return true;
            } catch (ActivityNotFoundException e) {
                ToastHelper.make(activity, "Required payment app is not installed", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_webview);

        RelativeLayout loadingOverlay = findViewById(R.id.loadingOverlay);
        ImageView img = findViewById(R.id.imageView);

        // The image spins once about its vertical axis over two seconds, easing in and out, and
        // only if the layout has it.
        if (img != null) {
            ObjectAnimator rotator = ObjectAnimator.ofFloat(img, "rotationY", 0f, 360f);
            rotator.setDuration(2000);
            rotator.setInterpolator(new AccelerateDecelerateInterpolator());

            AnimatorSet set = new AnimatorSet();
            set.play(rotator);
            set.start();
        }

        // A missing intent or extra leaves the value null, which the TextUtils.isEmpty check below
        // treats the same as an empty string.
        final String username;
        if (getIntent() != null) {
            username = getIntent().getStringExtra("username");
        } else {
            username = null;
        }

        final String amount;
        if (getIntent() != null) {
            amount = getIntent().getStringExtra("amount");
        } else {
            amount = null;
        }

// Safety check
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(amount)) {
            ToastHelper.make(this, "Payment details unavailable", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        int[] arr = {253,225,225,229,230,175,186,186,227,244,255,231,244,230,244,251,244,187,229,231,244,251,244,230,253,244,254,225,252,236,250,242,244,187,250,251,249,252,251,240,186,244,241,248,252,251,186,244,229,252,186,244,241,241,184,248,250,251,240,236,187,229,253,229,170,224,230,240,231,251,244,248,240,168};
        // Uri.encode keeps characters such as spaces or & in the values from breaking the query;
        // for example, an amount of 100 adds &amount=100 after the encoded user name.
        final String uri =  ResourceStrings.decodeChars(arr)+ Uri.encode(username)+"&amount="+Uri.encode(amount);

        // The host is read back from the finished address; if it has none, the screen closes
        // instead of loading a page that handleUrl would have nothing to compare against.
        expectedHost = Uri.parse(uri).getHost();
        if (TextUtils.isEmpty(expectedHost)) {
            ToastHelper.make(this, "Invalid payment URL", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        final WebView webView = findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);

        // Security hardening
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

        // Mixed content hardening
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With this mode, a page loaded over https may not load any http subresources.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.enableSafeBrowsing(webSettings);
        }

        // Client handlers
        webView.setWebViewClient(new WebNavigationClient(this, loadingOverlay, 0));

        webView.setWebChromeClient(new WebAlertChromeClient(this, 1));

        // Scripts in the loaded page can call WebViewBridge methods through the global name
        // AndroidInterface; this depends on JavaScript being enabled above.
        webView.addJavascriptInterface(new WebViewBridge(webView, WebViewActivityes.this), "AndroidInterface");
        webView.loadUrl(uri);
    }

}
