package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.handlers.BidClickListener3;
import h.BaseScreen;

import java.util.ArrayList;

/**
 * Gali Desawar bid screen (game "8" left digit, "9" right digit, "10" jodi): digits picked from a
 * grid, one amount for each, sent through GAMES_GALI.
 */
public class GGameFinal extends BaseScreen {

    public String[] digitOptions;
    public String[] numbers;
    public String[] optionLabels;
    /** Grid positions picked so far; the picker edits a copy and hands it back on Done. */
    public ArrayList<Integer> selectedIndices = new ArrayList<>();
    public ArrayList selectedDigits = selectedIndices;
    public boolean[] selectedFlags;
    public TextView selectionView;
    public EditText amountField;
    public EditText digitsField;
    public String gameType;
    public String marketName;
    public View submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_final);
        gameType = getIntent().getStringExtra("game");
        marketName = getIntent().getStringExtra("gamename");
        // Left and right digit ("8", "9") pick from 0-9, jodi ("10") from 00-99.
        int count = "10".equals(gameType) ? 100 : 10;
        numbers = new String[count];
        for (int i = 0; i < count; i++) {
            numbers[i] = count == 100 ? String.format(java.util.Locale.ROOT, "%02d", i) : String.valueOf(i);
        }
        digitOptions = optionLabels = numbers;
        selectedFlags = new boolean[count];
        ((TextView) findViewById(R.id.tvTitle)).setText(TextUtils.isEmpty(marketName) ? "Market" : marketName);
        selectionView = digitsField = findViewById(R.id.Bid);
        amountField = findViewById(R.id.Points);
        submitButton = findViewById(R.id.ansBtn);
        digitsField.setFocusable(false);
        digitsField.setHint("Selected digits");
        findViewById(R.id.spinner).setVisibility(View.GONE);
        findViewById(R.id.openTimeText).setVisibility(View.GONE);
        findViewById(R.id.closeTimeText).setVisibility(View.GONE);
        findViewById(R.id.panna).setVisibility(View.GONE);
        findViewById(R.id.addBtn).setVisibility(View.VISIBLE);
        findViewById(R.id.addBtn).setOnClickListener(new BidClickListener3(this, 0));
        submitButton.setOnClickListener(new BidClickListener3(this, 1));
        findViewById(R.id.backImg).setOnClickListener(new BidClickListener3(this, 2));
    }

    /** Press feedback of the picker's Reset button. */
    public static void reset(View view) {
        pulse(view, 0.9f);
    }

    /** Press feedback of the picker's Done button. */
    public static void animateClick(View view) {
        pulse(view, 0.92f);
    }

    /** Press feedback of the picker's Cancel button. */
    public static void reWardedAds(View view) {
        pulse(view, 0.94f);
    }

    private static void pulse(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.animate().scaleX(1f).scaleY(1f).setDuration(120L).start();
    }
}
