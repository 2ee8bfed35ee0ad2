package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.model.SupportCallHistoryItem;

import h.BaseScreen;

import java.util.ArrayList;

/**
 * The support call history: the call entries of the support chat, newest first.
 */
public class SupportCallHistoryActivity extends BaseScreen {
    public static final int DEFAULT_FILTER = 0;
    public static final int DEFAULT_STATE = 0;

    public final ArrayList<SupportCallHistoryItem> entries = new ArrayList<>();
    public u0.y_2 callHistoryAdapter;
    public View loadingIndicator;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void loadCallHistory() {
    }
}
