/*
 * Shows a how-to-play screen with up to four video buttons. Each button is made visible when its
 * stored link, "video1" to "video4", is non-empty. All four buttons and the back image get a
 * VideoLinkClickListener with their own code from 0 to 4.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import c.EdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.PrefsStore;

import h.BaseScreen;


import app.handlers.InsetsHandler;
import app.handlers.VideoLinkClickListener;

public class HowPlay extends BaseScreen {

    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before the layout is set, so the window draws behind the system bars and the
        // insets listener below receives those insets.
        EdgeToEdgeHelper.enable(this);
        setContentView(2131492914);
        // Reading the shared view map makes sure its holder class is initialised first.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(2131297101), new InsetsHandler(5));
        ImageView backImage = findViewById(2131296440);
        backImage.setOnClickListener(new VideoLinkClickListener(this, 0));
        Button video1Button = findViewById(2131297560);
        Button video2Button = findViewById(2131297561);
        Button video3Button = findViewById(2131297562);
        Button video4Button = findViewById(2131297563);
        // This only turns on buttons that have a stored link; it never hides any, so the others
        // keep the visibility set in the layout.
        if (!TextUtils.isEmpty(PrefsStore.getString(this, "video1"))) {
            video1Button.setVisibility(android.view.View.VISIBLE);
        }
        if (!TextUtils.isEmpty(PrefsStore.getString(this, "video2"))) {
            video2Button.setVisibility(android.view.View.VISIBLE);
        }
        if (!TextUtils.isEmpty(PrefsStore.getString(this, "video3"))) {
            video3Button.setVisibility(android.view.View.VISIBLE);
        }
        if (!TextUtils.isEmpty(PrefsStore.getString(this, "video4"))) {
            video4Button.setVisibility(android.view.View.VISIBLE);
        }
        // Listeners are attached to all four buttons, including any left hidden.
        video1Button.setOnClickListener(new VideoLinkClickListener(this, 1));
        video2Button.setOnClickListener(new VideoLinkClickListener(this, 2));
        video3Button.setOnClickListener(new VideoLinkClickListener(this, 3));
        video4Button.setOnClickListener(new VideoLinkClickListener(this, 4));
    }
}
