/*
 * Builds the deposit screen from stored preferences: an optional embedded video, the wallet
 * balance, two notification texts rendered from HTML, and a cashback section switched by a stored
 * flag. The amount cards, amount labels, notification row and deposit button each get a
 * GatewayClickListener holding this activity and a different index. The amount field and the user
 * name are kept in public fields. Back navigation returns to an existing Main_Screen instead of
 * stacking a new one.
 */
package com.zenvetec.bbazjannnat555j;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.PrefsStore;

import h.BaseScreen;

import app.handlers.GatewayClickListener;

public class GatewayActivity extends BaseScreen {
    /**
     * Read from the "USERNAME" preference in onCreate.
     */
    public String username;
    public EditText inputField;

    public static final int INITIAL_FLAG = 0;

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(GatewayActivity.this, Main_Screen.class);
        // CLEAR_TOP with SINGLE_TOP removes any screens above an existing Main_Screen and hands it
        // the intent instead of creating another. finish then closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gateway);

        String yVideo = PrefsStore.getString(this, "yvideo");

        // The stored value goes into the HTML only if it is 6 to 20 letters, digits, underscores
        // or hyphens, so it cannot contain quotes or tags. Any other value leaves the WebView at
        // its layout visibility.
        if (!TextUtils.isEmpty(yVideo) && yVideo.matches("[A-Za-z0-9_-]{6,20}")) {

            WebView webView = findViewById(R.id.webView);

            webView.setVisibility(View.VISIBLE);

            // JavaScript is turned on for the embedded player, while file URLs, content URLs and
            // mixed HTTP content are refused.
            webView.getSettings().setJavaScriptEnabled(true);

            webView.getSettings().setAllowFileAccess(false);

            webView.getSettings().setAllowContentAccess(false);

            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());

            String escapedVideo = yVideo;

            String html =
                    "<iframe width='100%' height='100%' src='https://www.youtube.com/embed/"
                            + escapedVideo +
                            "'></iframe>";

            // Using the video host as the base URL gives the inline HTML that origin.
            webView.loadDataWithBaseURL(
                    "https://www.youtube.com",
                    html,
                    "text/html",
                    "utf-8",
                    null
            );
        }
        TextView txtBalance = findViewById(R.id.txtBalance);
        String wallet = PrefsStore.getString(this, "wallet");
        txtBalance.setText(wallet);

        String newNotification = PrefsStore.getString(this, "notification123");

        TextView txtNotification = findViewById(R.id.txtNotification);

        // Empty or missing text hides the view. Otherwise HTML tags in the stored text are shown
        // as formatting.
        if (TextUtils.isEmpty(newNotification)) {
            txtNotification.setVisibility(View.GONE);
        } else {
            txtNotification.setText(Html.fromHtml(newNotification));
        }

        inputField = findViewById(R.id.amount);

        CardView card500 = findViewById(R.id.card500);
        CardView card1000 = findViewById(R.id.card1000);

        TextView txt5000 = findViewById(R.id.txt5000);
        TextView txt10000 = findViewById(R.id.txt10000);
        TextView txt25000 = findViewById(R.id.txt25000);
        TextView txt50000 = findViewById(R.id.txt50000);
        TextView txt1lac = findViewById(R.id.txt1lac);
        TextView txt5lac = findViewById(R.id.txt5lac);

        card500.setOnClickListener(new GatewayClickListener(this, 1));
        card1000.setOnClickListener(new GatewayClickListener(this, 2));

        txt5000.setOnClickListener(new GatewayClickListener(this, 3));
        txt10000.setOnClickListener(new GatewayClickListener(this, 4));
        txt25000.setOnClickListener(new GatewayClickListener(this, 5));
        txt50000.setOnClickListener(new GatewayClickListener(this, 6));
        txt1lac.setOnClickListener(new GatewayClickListener(this, 7));
        txt5lac.setOnClickListener(new GatewayClickListener(this, 8));

        LinearLayout cashbackPopUp = (LinearLayout) findViewById(R.id.cashbackPopUp);
        LinearLayout LytCashBackSlct = (LinearLayout) findViewById(R.id.LytCashBackSlct);

        // A non-empty "extra1" value shows the selection layout and hides the popup. Otherwise
        // both keep the visibility set in the layout.
        if (!TextUtils.isEmpty(PrefsStore.getString(this, "extra1"))) {
            LytCashBackSlct.setVisibility(View.VISIBLE);
            cashbackPopUp.setVisibility(View.GONE);
        }

        String token = PrefsStore.getString(this, "TOKEN");
        username = PrefsStore.getString(this, "USERNAME");

        // The backImg view, cast to RelativeLayout, serves as the notification row's click target
        // (index 9).
        RelativeLayout layNotfy = (RelativeLayout) findViewById(R.id.backImg);
        CardView card = (CardView) findViewById(R.id.noticard1);
        // The second notification card appears only when "notification1" is non-empty. It stays as
        // the layout sets it otherwise.
        if (!TextUtils.isEmpty(PrefsStore.getString(this, "notification1"))) {

            card.setVisibility(View.VISIBLE);

            TextView txtnotification = findViewById(R.id.TxtNotiMsg);
            txtnotification.setText(Html.fromHtml(PrefsStore.getString(this, "notification1") + ""));
        }

        layNotfy.setOnClickListener(new GatewayClickListener(this, 9));

        AppCompatButton btndeposit = findViewById(R.id.btndeposit);
        // The deposit button uses index 0. The amount cards and labels use 1 to 8, and the
        // notification row uses 9.
        btndeposit.setOnClickListener(new GatewayClickListener(this, 0));

    }

}
