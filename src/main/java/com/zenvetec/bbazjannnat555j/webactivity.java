/*
 * Loads a game page into a WebView for the game named in the launching intent and keeps in-WebView
 * browsing on that page's host. onCreate builds the address from a fixed encoded base plus the
 * URL-encoded "gamename" extra, falling back to "gamenames", stores the address's host in
 * allowedHost, then configures and loads the WebView. handleNavigation reads allowedHost, so until
 * onCreate sets it every http or https link is blocked.
 */
package com.zenvetec.bbazjannnat555j;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import h.BaseScreen;

import app.handlers.ResourceStrings;

import toast.ToastHelper;

import app.handlers.NotificationHelper;
import app.handlers.WebAlertChromeClient;
import app.handlers.WebNavigationClient;
import app.handlers.WebViewBridge;

public class webactivity extends BaseScreen {
   /**
    * Host of the built game URL; stays null until onCreate parses it, and is compared
    * case-insensitively.
    */
   public String allowedHost;

   // Hands non-web links to other apps; only the game host may load inside the WebView
   public static boolean handleNavigation(webactivity activity, Uri uri) {
      // A null URI returns true, so nothing is loaded for it.
      if (uri != null) {
         String scheme = uri.getScheme();
         // Any other scheme, including a missing one (equalsIgnoreCase on null is false), is
         // handed to an ACTION_VIEW intent.
         if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            try {
               Intent intent = new Intent("android.intent.action.VIEW", uri);
               activity.startActivity(intent);
               return true;
            } catch (ActivityNotFoundException e) {
               // Still returns true so the WebView does not try to load a scheme it could not
               // open.
               ToastHelper.makeText(activity, "Required app is not installed", Toast.LENGTH_SHORT).show();
               return true;
            }
         } else if (activity.allowedHost != null && activity.allowedHost.equalsIgnoreCase(uri.getHost())) {
            return false;
         } else {
            ToastHelper.makeText(activity, "Blocked untrusted link", Toast.LENGTH_SHORT).show();
            return true;
         }
      } else {
         return true;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.webactivity);
      RelativeLayout loaderLayout = (RelativeLayout)this.findViewById(R.id.loaderLayout);
      WebView webView = (WebView)this.findViewById(R.id.webviewScreen);
      // Type 1 is software rendering for this WebView.
      webView.setLayerType(1, null);
      String gameNameExtra;
      if (this.getIntent() != null) {
         gameNameExtra = this.getIntent().getStringExtra("gamename");
      } else {
         gameNameExtra = null;
      }

      String gameNamesExtra;
      if (this.getIntent() != null) {
         gameNamesExtra = this.getIntent().getStringExtra("gamenames");
      } else {
         gameNamesExtra = null;
      }

      String url;
      // "gamename" wins whenever it is non-empty; "gamenames" is read only as a fallback.
      if (!TextUtils.isEmpty(gameNameExtra)) {
         url = ResourceStrings.decodeChars(new int[]{253, 225, 225, 229, 230, 175, 186, 186, 255, 244, 251, 225, 244, 160, 160, 160, 187, 248, 225, 254, 247, 250, 250, 254, 187, 250, 251, 249, 252, 251, 240, 186, 255, 250, 241, 252, 165, 247, 173, 246, 187, 229, 253, 229, 170, 248, 244, 231, 254, 240, 225, 168}) + Uri.encode(gameNameExtra);
      } else {
         if (TextUtils.isEmpty(gameNamesExtra)) {
            ToastHelper.makeText(this, "Game details unavailable", Toast.LENGTH_SHORT).show();
            this.finish();
            // Returning here skips all WebView setup for a screen that is already finishing.
            return;
         }

         url = ResourceStrings.decodeChars(new int[]{253, 225, 225, 229, 230, 175, 186, 186, 255, 244, 251, 225, 244, 160, 160, 160, 187, 248, 225, 254, 247, 250, 250, 254, 187, 250, 251, 249, 252, 251, 240, 186, 229, 244, 251, 244, 165, 247, 173, 246, 187, 229, 253, 229, 170, 248, 244, 231, 254, 240, 225, 168}) + Uri.encode(gameNamesExtra);
      }

      // Taken from the built URL, so only the first page's host passes handleNavigation.
      this.allowedHost = Uri.parse(url).getHost();
      if (TextUtils.isEmpty(this.allowedHost)) {
         ToastHelper.makeText(this, "Invalid game URL", Toast.LENGTH_SHORT).show();
         this.finish();
      } else {
         WebSettings settings = webView.getSettings();
         settings.setJavaScriptEnabled(true);
         settings.setDomStorageEnabled(true);
         settings.setLoadWithOverviewMode(true);
         settings.setUseWideViewPort(true);
         settings.setBuiltInZoomControls(true);
         settings.setDisplayZoomControls(false);
         settings.setSupportZoom(true);
         settings.setDefaultTextEncodingName("utf-8");
         settings.setCacheMode(WebSettings.LOAD_DEFAULT);
         settings.setAllowFileAccess(false);
         settings.setAllowContentAccess(false);
         settings.setJavaScriptCanOpenWindowsAutomatically(false);
         settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

         if (Build.VERSION.SDK_INT >= 26) {
            NotificationHelper.enableSafeBrowsing(settings);
         }

         webView.setWebViewClient(new WebNavigationClient(this, loaderLayout, 1));
         webView.setWebChromeClient(new WebAlertChromeClient(this, 2));
         // Page scripts can call the bridge's exposed methods through the name AndroidInterface.
         webView.addJavascriptInterface(new WebViewBridge(webView, this), "AndroidInterface");
         webView.loadUrl(url);
      }
   }
}
