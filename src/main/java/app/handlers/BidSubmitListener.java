/*
 * Validates a single bid from the GameFinal screen and, once every check passes, posts it through
 * the api GAMES call. onClick reads the digit, panna, point and session fields and checks them in
 * a fixed order: the entries for the game type, that a point is present, the point range from
 * saved preferences, the cutoff time for the session, and the stored login. It stops at the first
 * failure with a toast. Only after all checks does it build a GameResultSendData, show the
 * activity's loading view and hand the input fields to a BidResultCallback for the asynchronous
 * result.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import bidding.BidResultCallback;
import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.GameFinal;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.GameResultSendData;

import input.InputUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import network.ApiClient;
import parsing.AmountParser;
import retrofit2.Call;
import toast.ToastHelper;

/**
 * Submit button click — validates panna/digit by game type, validates point
 * within configured min/max, then checks the current time against the open
 * time for the "Open" session and the close time otherwise, before building
 * the request payload and calling the API.
 */
public final class BidSubmitListener implements View.OnClickListener {
    private final GameFinal game;
    private final String gameType;
    private final Spinner sessionSpinner;
    private final AutoCompleteTextView digitField;
    private final AutoCompleteTextView pannaField;
    private final EditText pointField;
    /**
     * Cutoff times are "HH:mm" strings. Both are parsed on every click, so an unparseable
     * closeTime also blocks Open bids.
     */
    private final String openTime;
    private final String closeTime;
    private final String marketId;

    public BidSubmitListener(
            GameFinal game,
            String gameType,
            Spinner sessionSpinner,
            AutoCompleteTextView digitField,
            AutoCompleteTextView pannaField,
            EditText pointField,
            String openTime,
            String closeTime,
            String marketId
    ) {
        this.game = game;
        this.gameType = gameType;
        this.sessionSpinner = sessionSpinner;
        this.digitField = digitField;
        this.pannaField = pannaField;
        this.pointField = pointField;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.marketId = marketId;
    }

    @Override
    public void onClick(View view) {
        GameFinal activity = game;
        EditText digitText = digitField;
        String enteredDigit = digitText.getText().toString().trim();
        EditText pannaText = pannaField;
        String enteredPanna = pannaText.getText().toString().trim();
        EditText pointText = pointField;
        String enteredPointStr = InputUtils.textOf(pointText);
        // The session is compared to the exact text "Open". Any other selection counts as the
        // close session, both for the time check and for the payload.
        String sessionLabel = sessionSpinner.getSelectedItem().toString();

        // Game type "6" needs a single digit from 0 to 9 and a valid panna. Type "7" needs two
        // pannas, with the digit field carrying the open panna and the panna field the close one.
        // Other types skip entry validation.
        if (gameType.trim().equals("6")) {
            if (enteredDigit.isEmpty()) {
                ToastHelper.makeText(activity, "Fill Digit Properly", Toast.LENGTH_SHORT).show();
                return;
            }
            // The whole string must match, so "05" or "10" is rejected.
            List<String> digitPool = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
            if (!digitPool.contains(enteredDigit)) {
                ToastHelper.makeText(activity, "Fill Digit Properly", Toast.LENGTH_SHORT).show();
                return;
            }
            if (enteredPanna.isEmpty() || !GameFinal.isValidPanna(enteredPanna)) {
                ToastHelper.makeText(activity, "Fill Panna Properly", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (gameType.trim().equals("7")) {
            if (enteredDigit.isEmpty() || !GameFinal.isValidPanna(enteredDigit)) {
                ToastHelper.makeText(activity, "Fill Open Panna Properly", Toast.LENGTH_SHORT).show();
                return;
            }
            if (enteredPanna.isEmpty() || !GameFinal.isValidPanna(enteredPanna)) {
                ToastHelper.makeText(activity, "Fill Close Panna Properly", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (enteredPointStr.isEmpty()) {
            ToastHelper.makeText(activity, "Fill Point", Toast.LENGTH_SHORT).show();
            return;
        }

        int enteredPointAmount;
        try {
            // A NumberFormatException here ends the click with a format toast before any range
            // check.
            enteredPointAmount = AmountParser.parseOrDefault(-1, enteredPointStr);
        } catch (NumberFormatException exception) {
            ToastHelper.makeText(activity, "Invalid amount format", Toast.LENGTH_SHORT).show();
            return;
        }

        // Limits come from the saved "MB" and "MAB" strings, with 1 and Integer.MAX_VALUE passed
        // as defaults. Example: with MB "10" and MAB "5000", a point of 5 shows "Minimum Point Bid
        // is 10 Rs", 6000 shows the maximum toast, and both 10 and 5000 pass.
        int minimumBid = AmountParser.parseOrDefault(1, PrefsStore.getString(activity, "MB"));
        int maximumBid = AmountParser.parseOrDefault(Integer.MAX_VALUE, PrefsStore.getString(activity, "MAB"));
        if (enteredPointAmount < minimumBid) {
            ToastHelper.makeText(activity, "Minimum Point Bid is " + minimumBid + " Rs", Toast.LENGTH_SHORT).show();
            return;
        } else if (enteredPointAmount > maximumBid) {
            ToastHelper.makeText(activity, "Maximum Point Bid is " + maximumBid + " Rs", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean isTimeAllowed = false;
        try {
            // The current time is formatted to HH:mm and parsed back so that, like the cutoffs, it
            // carries only hours and minutes, and before() compares clock times alone. Example: at
            // 14:30 with openTime "15:00", an Open bid is allowed. At 15:00 before() is false and
            // "Time Up !" shows.
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String currentTime = timeFormat.format(new Date());
            Date now = timeFormat.parse(currentTime);
            Date openCutoff = timeFormat.parse(openTime);
            Date closeCutoff = timeFormat.parse(closeTime);
            if (sessionLabel.equals("Open")) {
                isTimeAllowed = now.before(openCutoff);
            } else {
                isTimeAllowed = now.before(closeCutoff);
            }
        } catch (ParseException exception) {
            // A ParseException leaves isTimeAllowed false, so an unparseable cutoff ends in "Time
            // Up !".
            exception.printStackTrace();
        }

        if (!isTimeAllowed) {
            ToastHelper.makeText(activity, "Time Up !", Toast.LENGTH_SHORT).show();
            return;
        }

        // Login data is checked only after the time check. If either value is empty, the click
        // stops with a login toast.
        String apkToken = PrefsStore.getString(activity, "TOKEN");
        String username = PrefsStore.getString(activity, "USERNAME");
        if (TextUtils.isEmpty(apkToken) || TextUtils.isEmpty(username)) {
            ToastHelper.makeText(activity, "User data not available. Please login again.", Toast.LENGTH_SHORT).show();
            return;
        }

        GameResultSendData gameResultSendData;
        // For type "6" the session decides the argument slots. Open puts the panna and digit in
        // the seventh and ninth arguments with "open". Close puts them in the eighth and tenth
        // with "close". Every other type sends an empty session, with the digit field seventh and
        // the panna field eighth.
        if (gameType.trim().equals("6")) {
            if (sessionLabel.equals("Open")) {
                gameResultSendData = new GameResultSendData(apkToken, username, enteredPointStr, gameType, marketId, "open", enteredPanna, "", enteredDigit, "", activity.gameInfo);
            } else {
                gameResultSendData = new GameResultSendData(apkToken, username, enteredPointStr, gameType, marketId, "close", "", enteredPanna, "", enteredDigit, activity.gameInfo);
            }
        } else {
            gameResultSendData = new GameResultSendData(apkToken, username, enteredPointStr, gameType, marketId, "", enteredDigit, enteredPanna, "", "", activity.gameInfo);
        }

        // The loading view is shown before the call. This method hides it again only if creating
        // or enqueueing the call throws.
        activity.loadingView.setVisibility(View.VISIBLE);
        try {
            Call gameResult = ApiClient.getClient().create(api.class).GAMES(gameResultSendData);
            // The callback gets the activity and the same three input views the values were read
            // from.
            BidResultCallback callback = new BidResultCallback();
            callback.game = activity;
            callback.digitField = digitText;
            callback.pannaField = pannaText;
            callback.pointField = pointText;
            gameResult.enqueue(callback);
        } catch (Exception exception) {
            activity.loadingView.setVisibility(View.GONE);
            ToastHelper.makeText(activity, "Error: " + exception.getMessage(), Toast.LENGTH_LONG).show();
            exception.printStackTrace();
        }
    }
}
