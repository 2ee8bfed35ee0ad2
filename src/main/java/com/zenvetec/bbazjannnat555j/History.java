/*
 * Shows one kind of history list for the logged-in user (bids, winnings, deposits or withdrawals)
 * and requests it from the server through a Retrofit service. onCreate binds the views, reads the
 * history kind and the stored token and username, builds the API service, fills the game filter
 * and wires the click and check listeners, then calls loadHistory with no filters. loadHistory
 * packs those shared fields and the filter values into a PaymentSendData and enqueues one of two
 * calls, leaving the response to a ResponseCallback. historyType, token and username must be set
 * before the spinner is filled or any request is sent.
 */
package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.DashboardGame;
import com.zenvetec.bbazjannnat555j.model.PaymentSendData;

import h.BaseScreen;

import java.util.List;

import retrofit2.Call;

import app.callback.ResponseCallback;

import u0.AnimatedItemAnimator;

import app.handlers.EmptySelectionListener;
import app.handlers.HistoryCheckListener;
import app.handlers.HistoryClickListener;
import app.handlers.StringResourceTable;

import app.images.PaymentListAdapter;

import network.ApiClient;

public class History extends BaseScreen {

    public static final int DEFAULT_INT = 0;

    public RecyclerView recyclerView, paymentList;
    public android.view.View emptyView;
    public ProgressBar progressBar;
    public RelativeLayout contentLayout;
    public RelativeLayout headerLayout;

    // Filter UI
    public LinearLayout filterLayout;
    public Spinner gameSpinner;
    public CheckBox bidCheckBox;
    public CheckBox winCheckBox;
    public CheckBox depositCheckBox;
    public CheckBox withdrawCheckBox;
    public AppCompatButton filterButton;
    public AppCompatButton clearButton;

    public api apiService;

    public String token = "";
    public String username = "";
    /**
     * Default history kind; readIntentExtras overwrites it from the extra "types" and falls back
     * to "bid" when that is empty.
     */
    public String historyType = "bid";
    /**
     * Taken from the extra "para" and reset to "0" when that extra is missing.
     */
    public String historyParam = "0";
    /**
     * Spinner labels: "All Games" first, then the stored game names; setupGameSpinner clears and
     * rebuilds it on each call.
     */
    public final java.util.ArrayList gameNames = new java.util.ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any setup failure lands in the outer catch and shows a toast instead of crashing; views
        // and listeners set before the failure stay in place.
        try {
            setContentView(R.layout.activity_history);
            bindViews();

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            // Rows change with each response, so the list is not treated as fixed size.
            recyclerView.setHasFixedSize(false);
            recyclerView.setItemAnimator(new AnimatedItemAnimator());

            // Must run before setupGameSpinner and loadHistory, since both depend on historyType,
            // and the request also needs the token and username read here.
            readIntentExtras();
            try {
                // If there is no Retrofit instance, apiService stays null and loadHistory then
                // shows an empty list instead of sending anything.
                if (ApiClient.getRetrofit() == null) throw new IllegalStateException("Retrofit instance is null");
                apiService = ApiClient.getRetrofit().create(api.class);
            } catch (Exception e) {
                e.printStackTrace();
                apiService = null;
            }
            setupHeader();
            setupGameSpinner();
            setupCheckListeners();
            // Each listener gets this screen and its own code: 1 for the filter button, 2 for the
            // header, 3 for the clear button.
            if (filterButton != null) filterButton.setOnClickListener(new HistoryClickListener(this, 1));
            if (headerLayout != null) headerLayout.setOnClickListener(new HistoryClickListener(this, 2));
            if (clearButton != null) clearButton.setOnClickListener(new HistoryClickListener(this, 3));
            // First load, with no game and no date range.
            loadHistory("", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to open history", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the views once. recyclerView and progressBar are required, and a missing one
     * throws, which onCreate turns into the toast. The filter views may be null and are checked
     * before use.
     */
    public final void bindViews() {
        // Both fields refer to the same RecyclerView.
        paymentList = recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress);
        contentLayout = findViewById(2131297332);
        headerLayout = findViewById(2131296764);
        filterLayout = findViewById(2131297693);
        gameSpinner = findViewById(2131297524);
        bidCheckBox = findViewById(2131296594);
        winCheckBox = findViewById(2131296592);
        depositCheckBox = findViewById(2131296595);
        withdrawCheckBox = findViewById(2131296593);
        filterButton = findViewById(2131296489);
        clearButton = findViewById(2131296491);
        if (recyclerView == null) {
            throw new IllegalStateException("recycler_view missing from activity_history.xml");
        }
        if (progressBar == null) {
            throw new IllegalStateException("progress missing from activity_history.xml");
        }
    }

    /**
     * Sends one history request, where empty strings mean no filter and a null toDate is sent as
     * an empty string. Each failure before enqueue hides the progress bar and shows an empty list,
     * so the progress bar is never left on without a pending call.
     */
    public final void loadHistory(String selectedGame, String fromDate, String toDate) {
        if (apiService == null) {
            showEmptyList();
            return;
        }

        setProgressVisible(true);
        PaymentSendData sendData;
        try {
            // Arguments in order: token, username, three empty fields, a string resource, another
            // empty field, the history kind, the game and the date range.
            sendData = new PaymentSendData(
                    token,
                    username,
                    "",
                    "",
                    "",
                    getString(2131821883),
                    "",
                    historyType,
                    selectedGame,
                    fromDate,
                    toDate == null ? "" : toDate
            );
        } catch (Exception ignored) {
            setProgressVisible(false);
            showEmptyList();
            return;
        }

        Call call;
        try {
            // The bid kinds "bid", "sbid" and "gbid" use the filter endpoint, and every other kind
            // uses the payment endpoint. For example, "gbid" goes to Filter_RESPONSE_CALL and
            // "deposit" to PAYMENTT_RESPONSE_CALL.
            call = ("bid".equals(historyType) || "sbid".equals(historyType) || "gbid".equals(historyType))
                    ? apiService.Filter_RESPONSE_CALL(sendData)
                    : apiService.PAYMENTT_RESPONSE_CALL(sendData);
        } catch (Exception ignored) {
            setProgressVisible(false);
            showEmptyList();
            return;
        }
        if (call == null) {
            setProgressVisible(false);
            showEmptyList();
            return;
        }

        // Runs asynchronously, so this returns before any data arrives and the progress bar shown
        // above is still visible; the callback gets this screen to handle the result.
        call.enqueue(new ResponseCallback(9, this));
    }

    /**
     * The check boxes get codes 0 to 3 in the order bid, win, deposit, withdraw; any that are
     * missing are skipped.
     */
    public final void setupCheckListeners() {
        if (bidCheckBox != null) {
            bidCheckBox.setOnCheckedChangeListener(new HistoryCheckListener(this, 0));
        }

        if (winCheckBox != null) {
            winCheckBox.setOnCheckedChangeListener(new HistoryCheckListener(this, 1));
        }

        if (depositCheckBox != null) {
            depositCheckBox.setOnCheckedChangeListener(new HistoryCheckListener(this, 2));
        }

        if (withdrawCheckBox != null) {
            withdrawCheckBox.setOnCheckedChangeListener(new HistoryCheckListener(this, 3));
        }
    }

    /**
     * Chooses the stored game list by historyType: "bid" reads "gamelist", "gbid" reads
     * "gamelist2" and "sbid" reads "gamelist3". Any other kind, or a read error, leaves only "All
     * Games".
     */
    public final void setupGameSpinner() {
        gameNames.clear();
        gameNames.add("All Games");
        List games = null;
        try {
            if ("bid".equals(historyType)) {
                games = PrefsStore.getList("gamelist", this);
            } else if ("gbid".equals(historyType)) {
                games = PrefsStore.getList("gamelist2", this);
            } else if ("sbid".equals(historyType)) {
                games = PrefsStore.getList("gamelist3", this);
            }
        } catch (Exception ignored) {
        }
        if (games != null) {
            for (DashboardGame game : (List<DashboardGame>) games) {
                // Null games, and names that are null, empty or throw when read, are skipped, so
                // every spinner entry has text.
                if (game != null) {
                    String name = null;
                    try {
                        name = game.getGame_name();
                    } catch (Exception ignored) {
                    }
                    if (!TextUtils.isEmpty(name)) {
                        gameNames.add(name);
                    }
                }
            }
        }

        // Names are collected even when there is no spinner; only the adapter setup needs one.
        if (gameSpinner == null) return;
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                gameNames
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameSpinner.setAdapter(adapter);
        gameSpinner.setOnItemSelectedListener(new EmptySelectionListener());
    }

    /**
     * Takes the history kind from "types". When that is empty, it maps the title extra "type" to a
     * kind, so "Winning History" gives "winning" and an unknown or missing title gives "bid".
     */
    public final void readIntentExtras() {
        String screenType = null;
        // Without an intent, historyParam keeps its "0" default.
        if (getIntent() != null) {
            historyType = getIntent().getStringExtra("types");
            historyParam = getIntent().getStringExtra("para");
            screenType = getIntent().getStringExtra("type");
        }

        if (TextUtils.isEmpty(historyType)) {
            if ("Bid History".equals(screenType)) {
                historyType = "bid";
            } else if ("Winning History".equals(screenType)) {
                historyType = "winning";
            } else if ("Add Fund History".equals(screenType)) {
                historyType = "deposit";
            } else if ("Withdraw History".equals(screenType)) {
                historyType = "withdraw";
            } else {
                historyType = "bid";
            }
        }

        if (historyParam == null) {
            historyParam = "0";
        }

        // If reading fails or a value is not stored, token and username fall back to empty
        // strings, so PaymentSendData never receives null for them.
        try {
            token = PrefsStore.getString(this, "TOKEN");
            username = PrefsStore.getString(this, "USERNAME");
        } catch (Exception ignored) {
        }
        if (token == null) token = "";
        if (username == null) username = "";

        // The "sbid" kind hides the whole filter area. This depends on bindViews having already
        // set filterLayout.
        if ("sbid".equals(historyType) && filterLayout != null) {
            filterLayout.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * The title comes from the "type" extra and defaults to "Bid History". That title is shown as
     * a translated "Market History" and makes the header layout visible; any other title is shown
     * as given.
     */
    public final void setupHeader() {
        TextView headerText = findViewById(2131297186);
        ImageView backImage = findViewById(2131296440);
        String title = getIntent() != null ? getIntent().getStringExtra("type") : null;
        if (TextUtils.isEmpty(title)) {
            title = "Bid History";
        }
        if (headerText != null) {
            if ("Bid History".equals(title)) {
                try {
                    headerText.setText(StringResourceTable.translateWithAppContext("Market History"));
                } catch (Exception ignored) {
                    headerText.setText("Market History");
                }
                if (headerLayout != null) headerLayout.setVisibility(android.view.View.VISIBLE);
            } else {
                headerText.setText(title);
            }
        }
        if (backImage != null) {
            // The back image uses code 0, separate from the three codes set in onCreate.
            backImage.setOnClickListener(new HistoryClickListener(this, 0));
        }
    }

    /**
     * Swaps in an adapter over an empty list instead of emptying the old one, so no stale rows
     * remain.
     */
    public final void showEmptyList() {
        if (recyclerView != null) {
            try {
                recyclerView.setAdapter(new PaymentListAdapter(this, java.util.Collections.emptyList()));
            } catch (Exception ignored) {
            }
        }
    }

    public final void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            // GONE also frees the bar's layout space, unlike INVISIBLE.
            progressBar.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

}
