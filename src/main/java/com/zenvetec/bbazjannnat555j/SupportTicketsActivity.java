/*
 * Shows the user's support tickets screen. onCreate wires the back, start-call and refresh buttons
 * to TicketClickListener with indexes 0 to 2, then calls loadTickets. loadTickets needs a stored
 * support token: without one it only shows a hint, and otherwise it shows a loading message and
 * posts an empty JSON body through requestTickets, whose reply reaches a ResponseConsumer.
 * createLabel, dpToPx and hideKeyboard are view helpers.
 */
package com.zenvetec.bbazjannnat555j;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.PrefsStore;

import h.BaseScreen;

import java.util.function.Consumer;

import org.json.JSONObject;

import app.callback.ResponseCallback;

import app.handlers.ResponseConsumer;
import app.handlers.RequestUtils;
import app.handlers.TicketClickListener;
import app.handlers.StringResourceTable;

public class SupportTicketsActivity extends BaseScreen {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Looked up in onCreate. loadTickets writes into statusView, so onCreate must assign it before
     * calling loadTickets.
     */
    public LinearLayout ticketsContainer;
    public TextView statusView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_tickets);
        PrefsStore.applyInsets(this, findViewById(android.R.id.content));
        ticketsContainer = findViewById(R.id.ticketsContainer);
        statusView = findViewById(R.id.statusView);
        findViewById(R.id.back).setOnClickListener(new TicketClickListener(this, 0));
        findViewById(R.id.startCallButton).setOnClickListener(new TicketClickListener(this, 1));
        findViewById(R.id.refreshButton).setOnClickListener(new TicketClickListener(this, 2));
        loadTickets();
    }

    public void loadTickets() {
        // TextUtils.isEmpty treats a null token as empty as well.
        if (TextUtils.isEmpty(PrefsStore.supportToken(this))) {
            statusView.setText(StringResourceTable.get("Open Live Support first to connect."));
            return;
        }
        statusView.setText(StringResourceTable.get("Loading tickets…"));
        JSONObject payload = new JSONObject();
        requestTickets(new ResponseConsumer(this,2), payload);
    }

    public void requestTickets(Consumer listener, JSONObject payload) {
        java.util.HashMap<String, String> headers = new java.util.HashMap<>();
        String token = PrefsStore.supportToken(this);
        // The same token goes into both the bearer Authorization header and X-Support-Token.
        headers.put("Authorization", "Bearer " + token);
        headers.put("X-Support-Token", token);
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        // The listener is wrapped in ResponseCallback with index 24, and the request is tagged
        // "support_tickets".
        RequestUtils.send(getApplicationContext(), 1, "user/tickets.php", payload, headers,"support_tickets", true, new ResponseCallback(24,listener));
    }

    public TextView createLabel(String text) {
        TextView label = new TextView(this);
        // Null or empty text becomes "Unknown", which also keeps substring(0, 1) from failing on
        // an empty string.
        String value = TextUtils.isEmpty(text) ? "Unknown" : text;
        // Only the first character is uppercased, so "open" becomes "Open". Locale.US keeps the
        // result independent of the device locale.
        label.setText(value.substring(0, 1).toUpperCase(java.util.Locale.US) + value.substring(1));
        label.setTextSize(11f);
        label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        label.setGravity(Gravity.CENTER);
        label.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dpToPx(5), 0, 0, 0);
        label.setLayoutParams(params);
        return label;
    }

    public int dpToPx(int dp) {
        // Scales by screen density and rounds; for example, 10 dp at density 2.75 gives 27.5,
        // which rounds to 28 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Both the manager and the view are null-checked, and any exception is swallowed, so
            // this never throws.
            if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }


}
