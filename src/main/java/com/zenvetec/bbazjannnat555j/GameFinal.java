package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import Q.ViewCompat;
import app.click.ClickRouter;
import app.handlers.BidSubmitListener;
import app.handlers.ResponseInsetsListener;
import app.handlers.SpinnerStateListener;
import app.handlers.TtsInitListener2;
import h.BaseScreen;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Half and full sangam bid screen (game "6" and "7"): a digit or open panna, a panna or close
 * panna and the points, sent through GAMES.
 */
public class GameFinal extends BaseScreen {

    public String gameInfo;
    public View loadingView;
    public TextToSpeech textToSpeech;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_final);
        String game = getIntent().getStringExtra("game");
        String gameName = getIntent().getStringExtra("gamename");
        gameInfo = "yes".equals(getIntent().getStringExtra("starlines")) ? "starline" : "";
        loadingView = findViewById(R.id.loadingOverlay);
        ((TextView) findViewById(R.id.tvTitle)).setText(TextUtils.isEmpty(gameName) ? "Market" : gameName);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentRoot), new ResponseInsetsListener(0, dpToPx(12),
                findViewById(R.id.mainContent), findViewById(R.id.mainCard)));
        Spinner sessionSpinner = findViewById(R.id.spinner);
        TextView digitLabel = findViewById(R.id.openTimeText);
        TextView pannaLabel = findViewById(R.id.closeTimeText);
        AutoCompleteTextView digitField = findViewById(R.id.Bid);
        AutoCompleteTextView pannaField = findViewById(R.id.panna);
        ArrayList<String> pannas = new ArrayList<>(Arrays.asList(BidRows.pannas(3)));
        pannas.addAll(Arrays.asList(BidRows.pannas(2)));
        pannas.addAll(Arrays.asList(BidRows.pannas(1)));
        pannaField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, pannas));
        if ("6".equals(game)) {
            // Half sangam: a digit of one session with the panna of the other.
            BidRows.sessions(this, sessionSpinner);
            sessionSpinner.setOnItemSelectedListener(new SpinnerStateListener(sessionSpinner, pannaLabel, digitLabel, 0));
            digitField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                    new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"}));
        } else {
            // Full sangam: open panna with close panna, taken only before the open time.
            sessionSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"Open"}));
            sessionSpinner.setVisibility(View.GONE);
            digitLabel.setText("Enter Open Panna");
            pannaLabel.setText("Enter Close Panna");
            digitField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, pannas));
        }
        EditText pointField = findViewById(R.id.Points);
        findViewById(R.id.ansBtn).setOnClickListener(new BidSubmitListener(this, game, sessionSpinner, digitField,
                pannaField, pointField, getIntent().getStringExtra("opentime"), getIntent().getStringExtra("closetime"), gameName));
        findViewById(R.id.backImg).setOnClickListener(new ClickRouter(4, this, null));
        textToSpeech = new TextToSpeech(getApplicationContext(), new TtsInitListener2(this, 0));
    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * A panna is three digits that never fall: each digit is at least the one before it, with 0
     * counting as ten ("127", "550", "190" are pannas, "721" is not).
     */
    public static boolean isValidPanna(String panna) {
        if (panna == null || panna.length() != 3) {
            return false;
        }
        int previous = 0;
        for (int i = 0; i < 3; i++) {
            char c = panna.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int value = c == '0' ? 10 : c - '0';
            if (value < previous) {
                return false;
            }
            previous = value;
        }
        return true;
    }
}
