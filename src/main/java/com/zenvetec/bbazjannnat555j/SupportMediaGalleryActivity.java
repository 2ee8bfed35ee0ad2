package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import h.BaseScreen;

/**
 * The photos, voice notes and files shared in the support chat, one row each.
 */
public class SupportMediaGalleryActivity extends BaseScreen {
    public ViewGroup mediaContainer;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
