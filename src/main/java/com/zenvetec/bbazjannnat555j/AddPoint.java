/*
 * Runs a deposit screen. onCreate fills the balance, name, deposit-limit text, optional notices
 * and an optional embedded video from PrefsStore, then attaches numbered click listeners, touch
 * feedback and staggered entrance animations, and preselects the first amount chip with 100. The
 * amount, amountInput and pointsInput fields all refer to one EditText, which selectAmount writes
 * and which validateAmount and reportPayment read. validateAmount checks that value against the
 * "MD" and "MDA" limits read through readIntSetting. A payment result comes either through
 * onActivityResult with request code 0 or through the ScreenListener callbacks; both paths end in
 * handleResponse, which parses a key=value response into a toast, and the listener path also sends
 * the deposit to the server.
 */
package com.zenvetec.bbazjannnat555j;

import listeners.ScreenListener;

import runnables.ChallengeData;

import Q.ViewAction;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.callback.ResponseCallback;
import app.click.ClickRouter;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.api.api;

import h.BaseScreen;

import java.util.ArrayList;

import animation.ViewAnimator;

import toast.ToastHelper;

import app.handlers.AddPointClickListener;
import app.handlers.PressFeedbackTouchListener;
import app.handlers.StringResourceTable;

import network.ApiClient;

public class AddPoint extends BaseScreen implements ScreenListener {
    /**
     * After onCreate, amount, amountInput and pointsInput hold the same EditText, so text set
     * through one is read through the others.
     */
    public EditText amount, amountInput, pointsInput;

    public TextView quantity1;
    public TextView quantity2;
    public TextView quantity3;
    public TextView quantity4;
    public TextView quantity5;
    public TextView quantity6;

    /**
     * userName and token are read once in onCreate and become the first two identity arguments of
     * the ADDFUND call in reportPayment.
     */
    public String userName;
    public String token;
    public String storedValue;

    /**
     * NONE + 1 evaluates to 1, the code given to the ClickRouter on the buy button.
     */
    public static final int NONE = 0, DEFAULT_INT = 0;

    @Override
    public final void
    onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.parseColor("#064D2A"));

        getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));

        setContentView(R.layout.activity_add_points);

        // The chained assignment binds all three EditText fields to the single updateAmount view.
        amountInput = pointsInput = amount = findViewById(R.id.updateAmount);

        quantity1 = findViewById(R.id.textView10);
        quantity2 = findViewById(R.id.textView13);
        quantity3 = findViewById(R.id.textView14);

        quantity4 = findViewById(R.id.textView15);
        quantity5 = findViewById(R.id.textView16);
        quantity6 = findViewById(R.id.textView17);

        // These two values are loaded before any listener is attached, so reportPayment always
        // finds them set, though either may be empty.
        token = PrefsStore.getString(
                this,
                "TOKEN"
        );

        userName = PrefsStore.getString(
                this,
                "USERNAME"
        );

        RelativeLayout layout =
                findViewById(R.id.layoutOne);

        LinearLayout layou1 =
                findViewById(R.id.layoutThreee);

        LinearLayout layou2 =
                findViewById(R.id.layoutTwo);

        // layoutThreee is always shown; layoutTwo is hidden only when the "extra1" preference
        // holds non-empty text.
        layou1.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(
                PrefsStore.getString(this, "extra1")
        )) {

            layou2.setVisibility(View.GONE);
        }

        TextView wallet =
                findViewById(R.id.walletamountOne);

        TextView wallet1 =
                findViewById(R.id.walletamountTwo);

        TextView name =
                findViewById(R.id.YourName);

        TextView yourusername =
                findViewById(R.id.yourUsername);

        String yourWallet =
                PrefsStore.getString(this, "wallet");

        // A missing or empty "wallet" preference is shown as 0, so both balance views read "₹ 0"
        // rather than a bare prefix.
        if (TextUtils.isEmpty(yourWallet)) {

            yourWallet = "0";
        }

        // Both balance views get the same text: the translated currency prefix followed by the
        // stored string as-is, with no number formatting.
        wallet.setText(
                StringResourceTable.translateWithAppContext("₹ ")
                        + yourWallet
        );

        wallet1.setText(
                StringResourceTable.translateWithAppContext("₹ ")
                        + yourWallet
        );

        String yourName =
                PrefsStore.getString(this, "name");

        if (TextUtils.isEmpty(yourName)) {

            yourName = "User";
        }

        String yourUsername =
                PrefsStore.getString(this, "USERNAME");

        // TextUtils.isEmpty also returns true for null, so this replacement keeps setText from
        // receiving null.
        if (TextUtils.isEmpty(yourUsername)) {

            yourUsername = "";
        }

        name.setText(yourName);

        yourusername.setText(yourUsername);

        TextView amounts =
                findViewById(R.id.TotalAmount);

        // The minimum falls back to 100 when "MD" is missing or not an integer.
        int minimumAmount =
                readIntSetting(100, "MD");

        // Worked cases: with "MDA" absent the text ends "Maximum is unlimited."; with "MDA" =
        // "5000" and "MD" absent it reads "Minimum deposit amount is ₹100 and Maximum is ₹5000."
        if (TextUtils.isEmpty(
                PrefsStore.getString(this, "MDA")
        )) {

            amounts.setText(
                    StringResourceTable.translateWithAppContext(
                            "Minimum deposit amount is ₹"
                    )
                            + minimumAmount
                            + " and Maximum is unlimited."
            );

        } else {

            int maximumAmount =
                    readIntSetting(0, "MDA");

            // A maximum of 0, which is also what a non-numeric "MDA" yields, or any value of
            // 999999 or more, is described as unlimited; only 1 to 999998 is printed as a number.
            if (maximumAmount > 0
                    && maximumAmount < 999999) {

                amounts.setText(
                        StringResourceTable.translateWithAppContext(
                                "Minimum deposit amount is ₹"
                        )
                                + minimumAmount
                                + " and Maximum is ₹"
                                + maximumAmount
                                + "."
                );

            } else {

                amounts.setText(
                        StringResourceTable.translateWithAppContext(
                                "Minimum deposit amount is ₹"
                        )
                                + minimumAmount
                                + " and Maximum is unlimited."
                );
            }
        }

        // The "notification123" preference is rendered as HTML in the notification1 TextView,
        // which is hidden when that preference is empty.
        String notification123 =
                PrefsStore.getString(this, "notification123");

        TextView notification1 =
                findViewById(R.id.notification1);

        if (TextUtils.isEmpty(notification123)) {

            notification1.setVisibility(View.GONE);

        } else {

            notification1.setText(
                    Html.fromHtml(notification123)
            );

            notification1.setVisibility(View.VISIBLE);
        }

        // The "notification1" preference key drives the notification3 card and its notification4
        // text, not the notification1 TextView above.
        String notification2 =
                PrefsStore.getString(this, "notification1");

        CardView notification3 =
                findViewById(R.id.notification);

        TextView notification4 =
                findViewById(R.id.notification2);

        if (TextUtils.isEmpty(notification2)) {

            notification3.setVisibility(View.GONE);

        } else {

            notification3.setVisibility(View.VISIBLE);

            notification4.setVisibility(View.VISIBLE);

            notification4.setText(
                    Html.fromHtml(notification2)
            );
        }

        String videoId =
                PrefsStore.getString(this, "yvideo");

        // Only embed values that look like a plain video id
        if (!TextUtils.isEmpty(videoId)
                && videoId.matches(
                "[A-Za-z0-9_-]{6,20}"
        )) {

            WebView webView =
                    findViewById(R.id.webView);

            webView.setVisibility(View.VISIBLE);

            // The embedded iframe player needs JavaScript, while file access, content-provider
            // access and mixed http content remain off for this WebView.
            webView.getSettings()
                    .setJavaScriptEnabled(true);

            webView.getSettings()
                    .setAllowFileAccess(false);

            webView.getSettings()
                    .setAllowContentAccess(false);

            webView.getSettings()
                    .setMixedContentMode(
                            WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    );

            // A plain WebViewClient keeps any link the player follows inside this WebView instead
            // of handing it to another app.
            webView.setWebViewClient(
                    new WebViewClient()
            );

            // videoId goes into a single-quoted src attribute; the pattern check above lets only
            // letters, digits, underscores and hyphens through, so no quote or angle bracket can
            // reach the markup.
            String html =
                    "<iframe width='100%' "
                            + "height='100%' "
                            + "src='https://www.youtube.com/embed/"
                            + videoId
                            + "'></iframe>";

            // The youtube.com base URL gives the inline document that origin for the embed
            // request; null means no history URL is recorded.
            webView.loadDataWithBaseURL(
                    "https://www.youtube.com",
                    html,
                    "text/html",
                    "utf-8",
                    null
            );
        }

        CardView card =
                findViewById(R.id.cardOne);

        CardView card1 =
                findViewById(R.id.cardTwo);

        // Each AddPointClickListener receives this activity and a distinct code: 5 and 6 for the
        // two cards, 7 to 10 and then 0 and 1 for the six chips, 2 for layoutOne, 3 for howtoadd1
        // and 4 for upi, so the codes 0 through 10 are each used once.
        findViewById(R.id.cardOne)
                .setOnClickListener(
                        new AddPointClickListener(
                                this,
                                5
                        )
                );

        findViewById(R.id.cardTwo)
                .setOnClickListener(
                        new AddPointClickListener(
                                this,
                                6
                        )
                );

        quantity1.setOnClickListener(
                new AddPointClickListener(
                        this,
                        7
                )
        );

        quantity2.setOnClickListener(
                new AddPointClickListener(
                        this,
                        8
                )
        );

        quantity3.setOnClickListener(
                new AddPointClickListener(
                        this,
                        9
                )
        );

        quantity4.setOnClickListener(
                new AddPointClickListener(
                        this,
                        10
                )
        );

        quantity5.setOnClickListener(
                new AddPointClickListener(
                        this,
                        0
                )
        );

        quantity6.setOnClickListener(
                new AddPointClickListener(
                        this,
                        1
                )
        );

        // Preselecting the first chip puts 100 into the amount field, which matches the default
        // minimum read from "MD".
        selectAmount(quantity1, "100");

        layout.setOnClickListener(
                new AddPointClickListener(
                        this,
                        2
                )
        );

        findViewById(R.id.howtoadd1)
                .setOnClickListener(
                        new AddPointClickListener(
                                this,
                                3
                        )
                );

        findViewById(R.id.upi)
                .setOnClickListener(
                        new AddPointClickListener(
                                this,
                                4
                        )
                );

        // The "upi" preference string is handed to the ClickRouter on the buy button together with
        // code 1.
        String upi =
                PrefsStore.getString(this, "upi");

        AppCompatButton btn =
                findViewById(R.id.buyPin);

        btn.setOnClickListener(
                new ClickRouter(
                        NONE + 1,
                        this,
                        upi
                )
        );

        // The delays step from 80 to 590 ms so the blocks appear one after another; offsets are in
        // pixels, and any id not found in the layout is skipped by the null check in
        // animateEntrance.
        animateEntrance(
                findViewById(2131297744),
                80,
                35f
        );

        animateEntrance(
                findViewById(R.id.textView7),
                180,
                25f
        );

        animateEntrance(
                findViewById(2131296400),
                280,
                30f
        );

        animateEntrance(
                findViewById(R.id.buyPin),
                390,
                25f
        );

        animateEntrance(
                findViewById(R.id.how11),
                490,
                25f
        );

        animateEntrance(
                findViewById(R.id.upi123),
                590,
                25f
        );

        // Each call replaces any earlier touch listener on that view, since a view keeps only one
        // OnTouchListener.
        addTouchFeedback(
                findViewById(R.id.buyPin)
        );

        addTouchFeedback(
                findViewById(R.id.upi)
        );

        addTouchFeedback(
                findViewById(R.id.howtoadd1)
        );

        addTouchFeedback(
                findViewById(R.id.cardOne)
        );

        addTouchFeedback(
                findViewById(R.id.cardTwo)
        );
    }

    // Reads an integer setting, falling back to the default when missing or not a number
    public final int readIntSetting(
            int defaultValue,
            String key
    ) {

        // An empty or missing value returns defaultValue without parsing, and any parse failure is
        // swallowed by the catch. For example, readIntSetting(100, "MD") returns 250 for "250" but
        // 100 for "12.5", "abc" or an empty value.
        try {

            String value =
                    PrefsStore.getString(this, key);

            if (!TextUtils.isEmpty(value)) {

                return Integer.parseInt(
                        value
                );
            }

        } catch (Exception ignored) {
        }

        return defaultValue;
    }

    /**
     * Writes value into the shared amount field, then resets all six chips to the plain style
     * before styling the chosen one, so at most one chip looks selected afterwards.
     */
    public final void selectAmount(
            TextView selectedTextView,
            String value
    ) {

        amount.setText(value);

        // Moving the cursor to value.length() puts it after the inserted text, for example at
        // position 3 for "100".
        amount.setSelection(
                value.length()
        );

        TextView[] items = {
                quantity1,
                quantity2,
                quantity3,
                quantity4,
                quantity5,
                quantity6
        };

        for (TextView item : items) {

            item.setBackgroundResource(
                    R.drawable.bg_chip
            );

            item.setTextColor(
                    Color.parseColor("#0B6B3A")
            );
        }

        selectedTextView.setBackgroundResource(
                R.drawable.bg_chip_selected
        );

        selectedTextView.setTextColor(
                Color.WHITE
        );

        // The chip shrinks to 92% over 80 ms, and the ChallengeData runnable runs when that shrink
        // ends.
        selectedTextView.animate()
                .scaleX(0.92f)
                .scaleY(0.92f)
                .setDuration(80)
                .withEndAction(
                        new ChallengeData(
                                16,
                                selectedTextView
                        )
                )
                .start();
    }

    /**
     * Only request code 0 is handled. RESULT_OK or 11 with an Intent passes its "response" extra,
     * which is null when that extra is absent; every other case passes "nothing". handleResponse
     * shows "nothing" as the cancelled toast because it contains no '='.
     */
    @Override
    public final void
    onActivityResult(
            int requestCode,
            int resultCode,
            Intent data
    ) {

        super.onActivityResult(
                requestCode,
                resultCode,
                data
        );

        if (requestCode == 0) {

            if (resultCode == RESULT_OK
                    || resultCode == 11) {

                if (data != null) {

                    ArrayList<String>
                            listObject =
                            new ArrayList<>();

                    listObject.add(
                            data.getStringExtra(
                                    "response"
                            )
                    );

                    handleResponse(
                            listObject
                    );

                } else {

                    ArrayList<String>
                            listObject =
                            new ArrayList<>();

                    listObject.add(
                            "nothing"
                    );

                    handleResponse(
                            listObject
                    );
                }

            } else {

                ArrayList<String>
                        listObject =
                        new ArrayList<>();

                listObject.add(
                        "nothing"
                );

                handleResponse(
                        listObject
                );
            }
        }
    }

    // Parses the payment app's "key=value&key=value" response and reports the outcome
    public final void
    handleResponse(
            ArrayList<String> list
    ) {

        // Connectivity is checked first: with no ConnectivityManager or no connected active
        // network, only the connection toast is shown and the response is never parsed.
        ConnectivityManager
                connectionManager =
                (ConnectivityManager)
                        getSystemService(
                                CONNECTIVITY_SERVICE
                        );

        if (connectionManager != null) {

            NetworkInfo
                    networkInformation =
                    connectionManager
                            .getActiveNetworkInfo();

            if (networkInformation != null
                    && networkInformation
                    .isConnected()) {

                // A null entry becomes "discard", which like "nothing" has no '=' and therefore
                // ends in the cancelled toast.
                String response =
                        list.get(0) == null
                                ? "discard"
                                : list.get(0);

                String[] params =
                        response.split("&");

                String
                        status = "",
                        message = "",
                        response1 = "",
                        response2 = "";

                // Worked example: "Status=SUCCESS&txnRef=AB12&ApprovalRefNo=9" sets status to
                // "success", response1 to "ab12" and response2 to "9". A piece such as "Status="
                // splits to one element because String.split drops trailing empty strings, so it
                // sets the cancel message instead; "a=b=c" yields data[1] = "b".
                for (String param
                        : params) {

                    String[] data =
                            param.split("=");

                    if (data.length >= 2) {

                        if (data[0]
                                .equalsIgnoreCase(
                                        "Status"
                                )) {

                            status =
                                    data[1]
                                            .toLowerCase();
                        }

                        if (data[0]
                                .equalsIgnoreCase(
                                        "txnRef"
                                )) {

                            response1 =
                                    data[1]
                                            .toLowerCase();

                        } else if (data[0]
                                .equalsIgnoreCase(
                                        "ApprovalRefNo"
                                )) {

                            response2 =
                                    data[1];
                        }

                    } else {

                        message =
                                "Payment cancelled by user.";
                    }
                }

                // Status is checked first, so a success status wins even if another piece set the
                // cancel message; any other status, such as "failure", gives the failure toast
                // unless a piece without '=' was seen.
                if (status.equals(
                        "success"
                )) {

                    ToastHelper.make(
                            this,
                            "Transaction successful.",
                            Toast.LENGTH_SHORT
                    ).show();

                } else if ("Payment cancelled by user."
                        .equals(
                                message
                        )) {

                    ToastHelper.make(
                            this,
                            "Payment cancelled by user.",
                            Toast.LENGTH_SHORT
                    ).show();

                } else {

                    ToastHelper.make(
                            this,
                            "Transaction failed. Please try again",
                            Toast.LENGTH_SHORT
                    ).show();
                }

            } else {

                ToastHelper.make(
                        this,
                        "Internet connection is not available. "
                                + "Please check and try again",
                        Toast.LENGTH_SHORT
                ).show();
            }

        } else {

            ToastHelper.make(
                    this,
                    "Internet connection is not available. "
                            + "Please check and try again",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Returns true only when the field holds an integer of at least "MD" (default 100) and, when
     * "MDA" is between 1 and 999999998, no larger than "MDA"; each failed check shows a single
     * toast and returns false.
     */
    public final boolean
    validateAmount() {

        String amt =
                ViewAnimator.textOf(
                        amount
                );

        if (TextUtils.isEmpty(amt)) {

            ToastHelper.make(
                    this,
                    "Enter deposit amount",
                    Toast.LENGTH_SHORT
            ).show();

            return false;
        }

        // This local int hides the amount EditText field for the rest of the method.
        int amount;

        try {

            // parseInt rejects decimals, spaces and values outside the int range, so "100.5" or
            // "99999999999" lead to "Enter valid amount".
            amount =
                    Integer.parseInt(
                            amt
                    );

        } catch (Exception e) {

            ToastHelper.make(
                    this,
                    "Enter valid amount",
                    Toast.LENGTH_SHORT
            ).show();

            return false;
        }

        int minimumDepositAmount =
                readIntSetting(
                        100,
                        "MD"
                );

        // The 999999999 default fails the "< 999999999" test below, so a missing "MDA" means no
        // upper limit. Example: "MDA" = "5000" rejects 6000, while "0" or "abc" give 0 and impose
        // no cap.
        int maximumDepositAmount =
                readIntSetting(
                        999999999,
                        "MDA"
                );

        if (amount < minimumDepositAmount) {

            ToastHelper.make(
                    this,
                    "Minimum Deposit amount is ₹"
                            + minimumDepositAmount,
                    Toast.LENGTH_SHORT
            ).show();

            return false;
        }

        if (maximumDepositAmount > 0
                && maximumDepositAmount
                < 999999999
                && amount
                > maximumDepositAmount) {

            ToastHelper.make(
                    this,
                    "Maximum Deposit amount is ₹"
                            + maximumDepositAmount,
                    Toast.LENGTH_SHORT
            ).show();

            return false;
        }

        return true;
    }

    public static void
    addTouchFeedback(
            View view
    ) {

        // Null views are ignored, so ids missing from the layout cause no crash.
        if (view == null) {

            return;
        }

        view.setOnTouchListener(
                new PressFeedbackTouchListener(
                        0
                )
        );
    }

    public static void
    animateEntrance(
            View view,
            long delayMs,
            float startOffsetY
    ) {

        // A null view is ignored; otherwise the start state is set right away, so the view stays
        // invisible, offset and at 97% size during the start delay instead of showing at full
        // opacity. Example: delay 180 ms and offset 25 keep the view hidden 25 px lower until 180
        // ms, and it reaches its normal state at 630 ms.
        if (view == null) {

            return;
        }

        view.setAlpha(0f);

        view.setTranslationY(
                startOffsetY
        );

        view.setScaleX(
                0.97f
        );

        view.setScaleY(
                0.97f
        );

        ObjectAnimator
                alpha =
                ObjectAnimator.ofFloat(
                        view,
                        View.ALPHA,
                        0f,
                        1f
                );

        ObjectAnimator
                slide =
                ObjectAnimator.ofFloat(
                        view,
                        View.TRANSLATION_Y,
                        startOffsetY,
                        0f
                );

        ObjectAnimator
                scaleX =
                ObjectAnimator.ofFloat(
                        view,
                        View.SCALE_X,
                        0.97f,
                        1f
                );

        ObjectAnimator
                scaleY =
                ObjectAnimator.ofFloat(
                        view,
                        View.SCALE_Y,
                        0.97f,
                        1f
                );

        AnimatorSet
                set =
                new AnimatorSet();

        // Fade, slide and both scale animators share one start delay, the 450 ms duration and a
        // decelerating curve, so they finish together.
        set.playTogether(
                alpha,
                slide,
                scaleX,
                scaleY
        );

        set.setStartDelay(
                delayMs
        );

        set.setDuration(
                450
        );

        set.setInterpolator(
                new DecelerateInterpolator()
        );

        set.start();
    }

    public static void
    animatePress(
            View view
    ) {

        // Shrinks the view to 94% over 70 ms through ViewAnimator.animateScale, and ViewAction
        // with code 2 runs when the shrink ends.
        ViewAnimator
                .animateScale(
                        view,
                        0.94f,
                        0.94f,
                        70
                )
                .withEndAction(
                        new ViewAction(
                                view,
                                2
                        )
                )
                .start();
    }

    @Override
    public final void
    onBackPressed() {

        Intent intent =
                new Intent(
                        this,
                        Main_Screen.class
                );

        // CLEAR_TOP with SINGLE_TOP reuses a Main_Screen already in the task and removes the
        // activities above it rather than stacking a new copy; finish() then closes this screen.
        intent.setFlags(

                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        |

                        Intent.FLAG_ACTIVITY_SINGLE_TOP
        );

        startActivity(
                intent
        );

        finish();
    }

    /**
     * The UPI payment screen's answer is reported like an app result, and the deposit order (its
     * id, with the app's response as its reference, empty when cancelled) goes to the server.
     */
    @Override
    public final void onTransactionCompleted(String response) {
        reportPayment(response, response);
    }

    @Override
    public final void onTransactionCancelled() {
        // handleResponse shows "nothing" as the cancelled toast because it contains no '='.
        reportPayment("nothing", "");
    }

    /**
     * The toast from handleResponse comes first, then ADDFUND is always sent, whatever the payment
     * outcome or connectivity, with the amount text as it stands at that moment; ResponseCallback
     * with code 5 receives the server reply.
     */
    public final void reportPayment(String response, String reference) {
        ArrayList<String> list = new ArrayList<>();
        list.add(response);
        handleResponse(list);
        ApiClient.getClient().create(api.class)
                .ADDFUND(token, userName, getString(R.string.userApp), amountInput.getText().toString(), storedValue, reference)
                .enqueue(new ResponseCallback(5, this));
    }
}
