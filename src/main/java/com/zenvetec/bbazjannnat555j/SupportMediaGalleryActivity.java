package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.PrefsStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.billing.ActionDispatcher;
import app.handlers.RequestUtils;

import h.BaseScreen;

/**
 * The photos, voice notes and files shared in the support chat, one row each, newest first.
 */
public class SupportMediaGalleryActivity extends BaseScreen {
    public ViewGroup mediaContainer;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_media_gallery);
        PrefsStore.applyInsets(this, findViewById(android.R.id.content));
        mediaContainer = findViewById(R.id.mediaContainer);
        statusText = findViewById(R.id.galleryStatusText);
        findViewById(R.id.galleryBack).setOnClickListener(v -> finish());
        try {
            RequestUtils.post(this, "user/messages.php", new JSONObject().put("action", "list").put("after_id", 0), new ActionDispatcher(25, this));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
