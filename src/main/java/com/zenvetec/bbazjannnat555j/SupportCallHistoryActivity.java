package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.model.SupportCallHistoryItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.billing.ActionDispatcher;
import app.handlers.ActivityClickListener;
import app.handlers.MixedListAdapter;
import app.handlers.RequestUtils;

import h.BaseScreen;

import java.util.ArrayList;

/**
 * The support call history: the call entries of the support chat, newest first.
 */
public class SupportCallHistoryActivity extends BaseScreen {

    public final ArrayList<SupportCallHistoryItem> entries = new ArrayList<>();
    public final MixedListAdapter callHistoryAdapter = new MixedListAdapter(entries);
    public View loadingIndicator;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_call_history);
        PrefsStore.applyInsets(this, findViewById(android.R.id.content));
        loadingIndicator = findViewById(R.id.historyLoading);
        emptyText = findViewById(R.id.historyEmptyText);
        RecyclerView list = findViewById(R.id.callHistoryList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(callHistoryAdapter);
        findViewById(R.id.historyBack).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.historyRefresh).setOnClickListener(new ActivityClickListener(this, 1));
        loadCallHistory();
    }

    /** Lists the chat's messages; ActionDispatcher keeps the call entries. */
    public void loadCallHistory() {
        loadingIndicator.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        try {
            RequestUtils.post(this, "user/messages.php", new JSONObject().put("action", "list").put("after_id", 0), new ActionDispatcher(24, this));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
