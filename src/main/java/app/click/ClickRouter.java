/*
 * Sends each click in the app's screens and list rows through one listener class: a constructor
 * stores an int kind plus a target and payload, and onClick switches on kind to run that branch's
 * work. Each branch casts target and payload to the types it expects, so the code that creates a
 * router must pass matching objects. Most branches either start a short press animation and let
 * the screen's end action do the work, or check input and then start an activity or a network
 * request. The longest branch checks the amount and closing time, turns the filled fields into one
 * bid string, splits it into three parts by mode and queues the request. Some branches also read
 * or write shared preferences, such as the notification switch, locally hidden support messages
 * and the payment route keys.
 */
package app.click;

import app.runnables.ActionRunnable;

import Q.ViewAction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.AddPoint;
import com.zenvetec.bbazjannnat555j.GGameFinal;
import com.zenvetec.bbazjannnat555j.GGameStage;
import com.zenvetec.bbazjannnat555j.GameFinal;
import com.zenvetec.bbazjannnat555j.LanguageActivity;
import com.zenvetec.bbazjannnat555j.LeaderboardActivity;
import com.zenvetec.bbazjannnat555j.Login;
import com.zenvetec.bbazjannnat555j.Logins;
import com.zenvetec.bbazjannnat555j.MainActivity;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.Mainforget;
import com.zenvetec.bbazjannnat555j.NewGameFinal;
import com.zenvetec.bbazjannnat555j.PointView;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.SocialDirectMessageActivity;
import com.zenvetec.bbazjannnat555j.SocialInboxActivity;
import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.SupportRealtimeService;
import com.zenvetec.bbazjannnat555j.WebViewActivityes;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.chartsss;
import com.zenvetec.bbazjannnat555j.doublepanabulk;
import com.zenvetec.bbazjannnat555j.doublepanna;
import com.zenvetec.bbazjannnat555j.dpmotor;
import com.zenvetec.bbazjannnat555j.jodidigit;
import com.zenvetec.bbazjannnat555j.model.DashboardGame;
import com.zenvetec.bbazjannnat555j.model.GameResultSendData;
import com.zenvetec.bbazjannnat555j.model.MessageModel;
import com.zenvetec.bbazjannnat555j.singlepanna;
import com.zenvetec.bbazjannnat555j.spdptp;
import com.zenvetec.bbazjannnat555j.spdptp2;
import com.zenvetec.bbazjannnat555j.spmotor;
import com.zenvetec.bbazjannnat555j.triplepanna;

import dev.shreyaspatil.easyupipayment.ui.PaymentUiActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Random;

import app.callback.ResponseCallback;

import app.handlers.AnimationEndRunnable;
import app.handlers.AnimationRunnable2;
import app.handlers.CallbackRunnable;
import app.handlers.ClickAnimationRunnable;
import app.handlers.EntryRecord;
import app.handlers.ItemRecord;
import app.handlers.ListItemData;
import app.handlers.MixedListAdapter;
import app.handlers.NumberGridAdapter;
import app.handlers.PanelAnimRunnable;
import app.handlers.PanelRevealRunnable;
import app.handlers.StringResourceTable;
import app.handlers.ViewRevealRunnable;
import app.handlers.ViewRevealTask;

import app.images.GameListAdapter;
import app.billing.PaymentCallback;

import h.AppDialog;

import app.ui.NotificationPrefs;
import toast.ToastHelper;

import network.ApiClient;
import app.numbers.AmountParser;

import app.anim.PressAnimator;
import app.payment.PaymentInit;
import app.upi.PaymentRequestBuilder;
import app.paymentdata.PaymentPayload;
import app.session.PaymentSession;

/**
 * One listener type stands in for many; the three final fields fix the behaviour at construction,
 * so one instance always takes the same branch on every click.
 */
public final class ClickRouter implements android.view.View.OnClickListener {

    /**
     * Chooses the switch branch in onClick; values 0 to 28 have their own case and any other value
     * falls to the default game-list branch.
     */
    public final int kind;
    /**
     * Usually the activity, adapter or list the branch acts on; its runtime type must match the
     * cast in the chosen case or onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Extra data for the branch, such as a dialog, a view, a number string or a model; some
     * press-animation branches accept null and fall back to the clicked view.
     */
    public final Object payload;

    /**
     * Stores the values without checks, so a wrong pairing of kind and object types is only found
     * when the view is clicked.
     */
    public ClickRouter(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // Every case ends with return, so no branch falls through into the next.
        switch (kind) {
            // Wraps another router, so routers can be chained: the payload must be a ClickRouter
            // and the target a StepTracker.
            case 0: {
                // Run the wrapped click first, then report step 1
                StepListener listener = (StepTracker) target;
                ((ClickRouter) payload).onClick(view);
                // The step is reported after the inner click returns, so an exception in the
                // wrapped handler stops the report.
                listener.onStep(1);
                return;
            }
            case 1: {
                // AddPoint: add money through the point screen, the web page or a UPI app
                AddPoint point = (AddPoint) target;
                // The press animation starts before validation, so the button reacts even when the
                // amount is rejected.
                AddPoint.animatePress(view);
                // Every route below needs a valid amount; on failure nothing else happens here.
                if (point.validateAmount()) {
                    // A non-empty "extra1" preference takes precedence over the payload, so the
                    // point screen is chosen even when a UPI id was passed in.
                    if (!TextUtils.isEmpty(PrefsStore.getString(point, "extra1"))) {
                        // The radio state is sent as a string code: "2" when the UPI radio is
                        // checked, otherwise "1".
                        String screenRoute = ((RadioButton) point.findViewById(R.id.radio_button_upi)).isChecked() ? "2" : "1";
                        Intent i = new Intent(point, PointView.class);
                        i.putExtra("amount", point.amountInput.getText().toString());
                        i.putExtra("sssss", screenRoute);
                        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing PointView
                        // instead of stacking another copy.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        point.startActivity(i);
                    } else if (TextUtils.isEmpty(((String) payload))) {
                        Intent i = new Intent(point, WebViewActivityes.class);
                        i.putExtra("amount", point.amountInput.getText().toString());
                        i.putExtra("username", point.userName);
                        point.startActivity(i);
                    } else {
                        // Transaction id: "TID", the current millisecond times 216000, then 11 random digits
                        StringBuilder requestId = new StringBuilder("TID")
                                .append(Calendar.getInstance().get(Calendar.MILLISECOND) * 216000);
                        // SecureRandom fills the random part of the id. For example, millisecond 5
                        // gives "TID1080000" before the digits are added; the largest prefix
                        // value, 999 × 216000 = 215784000, still fits in an int.
                        Random rand = new SecureRandom();
                        char[] digits = new char[11];
                        // The first digit is drawn from 1 to 9, so Long.parseLong keeps all 11
                        // digits rather than dropping a leading zero.
                        digits[0] = (char) (rand.nextInt(9) + '1');
                        for (int ii = 1; ii < 11; ii++) {
                            digits[ii] = (char) (rand.nextInt(10) + '0');
                        }
                        // The id is kept on the screen in storedValue and reused as transaction
                        // id, reference id and description.
                        point.storedValue = requestId.append(Long.parseLong(new String(digits))).toString();
                        // The builder is filled field by field; build() below may throw, and the
                        // catch turns that into a toast.
                        PaymentRequestBuilder payWithBuilder = new PaymentRequestBuilder(point);
                        payWithBuilder.vpa = PrefsStore.getString(point, "upi");
                        payWithBuilder.name = point.getResources().getString(R.string.app_name);
                        // The merchant code is a fixed "001" for every request.
                        payWithBuilder.merchantCode = "001";
                        payWithBuilder.transactionId = point.storedValue;
                        payWithBuilder.transactionRefId = point.storedValue;
                        payWithBuilder.description = point.storedValue;
                        // The typed whole number gets ".00" appended, so "500" is sent as
                        // "500.00"; an amount already typed with decimals would come out as, for
                        // example, "500.5.00".
                        payWithBuilder.amount = point.amountInput.getText().toString() + ".00";
                        try {
                            PaymentInit paymentInit = payWithBuilder.build();
                            // The screen is set as the static payment listener before the payment
                            // activity starts, so it is in place when results arrive.
                            PaymentSession.listener = point;
                            // The payment UI is started from the activity held by the built
                            // request, not directly from this screen.
                            Activity payActivity = (Activity) paymentInit.activity;
                            Intent intent = new Intent(payActivity, PaymentUiActivity.class);
                            intent.putExtra("payment", (PaymentPayload) paymentInit.payment);
                            payActivity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // String.valueOf turns a null exception message into the text "null"
                            // instead of throwing while showing the toast.
                            ToastHelper.makeText(point, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
            // The payload adapter must be the one that draws the target list, or the grid will not
            // show the cleared state.
            case 2: {
                // GGameFinal: clear button empties the list and updates the grid
                GGameFinal.reset(view);
                ((ArrayList) target).clear();
                ((NumberGridAdapter) payload).notifyDataSetChanged();
                return;
            }
            // Like the other press branches, the GGameStage screen's work runs in the end action
            // after a 70 ms shrink to 0.88, not in this click.
            case 3: {
                // GGameStage: press animation, then the screen's action
                GGameStage activity = (GGameStage) target;
                View button = (View) payload;
                // A null payload makes the clicked view both the one animated and the one passed
                // to the end action.
                if (button == null) {
                    button = view;
                }

                // withEndAction runs only when the animation finishes; if it is cancelled, the
                // screen action does not run.
                PressAnimator.scale(button, 0.88f, 0.88f, 70L)
                        .withEndAction(new ActionRunnable(16, activity, button))
                        .start();
                return;
            }
            case 4: {
                // GameFinal follows the same press pattern with a slightly deeper shrink, 0.86
                // over 80 ms.
                GameFinal gameScreen = (GameFinal) target;
                View animationTarget = (View) payload;
                // Falls back to the clicked view when no separate target view was supplied.
                if (animationTarget == null) {
                    animationTarget = view;
                }

                PressAnimator.scale(animationTarget, 0.86f, 0.86f, 80L)
                        .withEndAction(new ActionRunnable(17, gameScreen, animationTarget))
                        .start();
                return;
            }
            // Language rows pass their language string as the payload.
            case 5: {
                String language = (String) payload;
                LanguageActivity activity = (LanguageActivity) target;
                // The choice is stored on the activity before updateSelection, so the refresh
                // reads the new value.
                activity.selectedLanguage = language;
                activity.updateSelection();

                // The slight 0.97 scale over 90 ms is only visual; the choice is already stored
                // before it starts.
                view.animate()
                        .scaleX(0.97f)
                        .scaleY(0.97f)
                        .setDuration(90)
                        .withEndAction(new ViewAction(view, 6))
                        .start();
                return;
            }
            // The payload row supplies the id, so each row needs its own router instance.
            case 6: {
                // LeaderboardActivity: open the selected profile
                LeaderboardActivity activity = (LeaderboardActivity) target;
                ListItemData listItemData = (ListItemData) payload;
                // Opening the profile is left to the activity; this branch only passes the row's
                // id.
                activity.openProfile(listItemData.id);
                return;
            }
            // Reaches the activity through the adapter's source field, which must hold a
            // LeaderboardActivity.
            case 7: {
                // Leaderboard list row: open the selected profile
                MixedListAdapter adapter = (MixedListAdapter) target;
                ListItemData data = (ListItemData) payload;
                ((LeaderboardActivity) adapter.source).openProfile(data.id);
                return;
            }
            // The dialog is dismissed before finish so it is not left attached to a finishing
            // activity.
            case 8: {
                // Login: dismiss the dialog and finish
                Login activity = (Login) target;
                ((AppDialog) payload).dismiss();
                activity.finish();
                return;
            }
            // The payload number is placed in the link as given, with no digit cleanup or country
            // code added.
            case 9: {
                // Login: open a WhatsApp support chat
                String number = (String) payload;
                // The context is the Login screen held by the callback's host field.
                Context ctx = ((Login) ((PaymentCallback) target).host);
                try {
                    String message = "Hello, I want support";
                    // Uri.encode escapes the spaces and comma of the fixed message for the query
                    // string.
                    String url = "https://api.whatsapp.com/send?phone=" + number + "&text="
                            + android.net.Uri.encode(message);
                    android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse(url));

                    // Try WhatsApp, then WhatsApp Business
                    android.content.pm.PackageManager pm = ctx.getPackageManager();
                    // Each check below treats a thrown NameNotFoundException as "not installed".
                    boolean isWAInstalled = false;
                    try {
                        pm.getPackageInfo("com.whatsapp", android.content.pm.PackageManager.GET_ACTIVITIES);
                        isWAInstalled = true;
                    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    }
                    // WhatsApp is tried first and the Business app second; if neither is found the
                    // intent keeps no package, so the system picks any app that can open the link.
                    if (isWAInstalled) {
                        intent.setPackage("com.whatsapp");
                    } else {
                        boolean isWABInstalled = false;
                        try {
                            pm.getPackageInfo("com.whatsapp.w4b", android.content.pm.PackageManager.GET_ACTIVITIES);
                            isWABInstalled = true;
                        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                        }
                        if (isWABInstalled) {
                            intent.setPackage("com.whatsapp.w4b");
                        }
                    }
                    // A failure to start, such as no app able to handle the link, lands in the
                    // outer catch and shows a toast.
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    ToastHelper.makeText(ctx, "Unable to open WhatsApp", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Same dismiss-then-finish order as the other dialog branches, here for Logins.
            case 10: {
                // Logins: dismiss the dialog and finish
                Logins activity = (Logins) target;
                ((AppDialog) payload).dismiss();
                activity.finish();
                return;
            }
            // Same dismiss-then-finish order, here for MainActivity.
            case 11: {
                // MainActivity: dismiss the dialog and finish
                MainActivity activity = (MainActivity) target;
                ((AppDialog) payload).dismiss();
                activity.finish();
                return;
            }
            // The payload is the TextView that shows the switch state.
            case 12: {
                // Main_Screen: switch all notifications on or off
                Main_Screen screen = (Main_Screen) target;
                // The current value is read before it is flipped; the branches below act on this
                // old value.
                boolean enabled = NotificationPrefs.isEnabled(screen);
                android.content.Context ctx = screen.getApplicationContext();
                // The inverted value goes to the "enabled" key of "master_notification_settings";
                // apply() writes it in the background.
                ctx.getSharedPreferences("master_notification_settings", android.content.Context.MODE_PRIVATE)
                        .edit().putBoolean("enabled", !enabled).apply();
                // The refresh runs after the new value is written.
                NotificationPrefs.refresh(ctx);
                android.app.NotificationManager nm = (android.app.NotificationManager) ctx
                        .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                // Old value true means the switch is now off: all shown notifications are cleared
                // and the realtime support service is stopped.
                if (enabled) {
                    if (nm != null)
                        nm.cancelAll();
                    try {
                        // Any failure to stop the service is ignored, so turning off always
                        // finishes with the label update and toast.
                        ctx.stopService(new android.content.Intent(ctx, SupportRealtimeService.class));
                    } catch (Exception e) {
                    }
                } else {
                    // Turning on starts the realtime service in the background.
                    SupportRealtimeService.startInBackground(ctx);
                }
                // The label update comes after the service change and before the permission
                // requests.
                screen.updateNotificationToggle((TextView) payload);
                // Permissions, full-screen access and profile refresh are asked for only when
                // notifications are turned on.
                if (!enabled) {
                    screen.requestNotificationPermission();
                    screen.checkFullScreenPermission();
                    screen.refreshUserProfile();
                    ToastHelper.makeText(screen, "All notifications ON",
                            Toast.LENGTH_SHORT).show();
                } else {
                    ToastHelper.makeText(screen, "All notifications OFF",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 13: {
                // Main_Screen: open a WhatsApp support chat
                Main_Screen ctx = (Main_Screen) target;
                // The bounce runs even when the number is missing.
                Main_Screen.pressBounce(view);
                String waNumber = (String) payload;
                // A null or empty payload stops with a toast before any link is built.
                if (android.text.TextUtils.isEmpty(waNumber)) {
                    ToastHelper.makeText(ctx, "WhatsApp number not available", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every non-digit is removed. For example "012-345-6789" becomes "0123456789";
                // with 10 digits it gets "91" in front and becomes "910123456789".
                String digits = waNumber.replaceAll("[^0-9]", "");
                // Numbers of any length other than 10 are used unchanged, so "+91 0123456789"
                // keeps its own 12 digits.
                if (digits.length() == 10)
                    digits = "91" + digits;
                try {
                    String message = "Hello, I want support";
                    // URLEncoder turns the message spaces into "+"; the UTF-8 name always exists,
                    // so the declared exception is only handled by the broad catch below.
                    String encoded = java.net.URLEncoder.encode(message, "UTF-8");
                    android.content.Intent intent = new android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse("https://api.whatsapp.com/send?phone=" + digits + "&text=" + encoded));
                    android.content.pm.PackageManager pm = ctx.getPackageManager();
                    boolean waInstalled = false;
                    try {
                        // Flags 0 is enough here, since only the package's presence is checked.
                        pm.getPackageInfo("com.whatsapp", 0);
                        waInstalled = true;
                    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    }
                    if (waInstalled) {
                        intent.setPackage("com.whatsapp");
                    } else {
                        boolean wabInstalled = false;
                        try {
                            pm.getPackageInfo("com.whatsapp.w4b", 0);
                            wabInstalled = true;
                        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                        }
                        // If neither app is present the intent has no package and the system
                        // chooses a handler.
                        if (wabInstalled)
                            intent.setPackage("com.whatsapp.w4b");
                    }
                    // Start failures fall to the catch below and show "Unable to open WhatsApp".
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    ToastHelper.makeText(ctx, "Unable to open WhatsApp", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 14: {
                // Main_Screen: dismiss the dialog and finish
                Main_Screen activity = (Main_Screen) target;
                ((AppDialog) payload).dismiss();
                activity.finish();
                return;
            }
            // The number is expected without a country code, since "+91" is put before it in the
            // link.
            case 15: {
                // Mainforget: open a WhatsApp chat with the given number
                String waNumber = (String) payload;
                // The context comes from the response callback's target field, which must hold a
                // Mainforget screen.
                Context ctx = ((Mainforget) ((ResponseCallback) target).target);
                try {
                    // The short message is URL-encoded before being put into the link.
                    String message = URLEncoder.encode("Hii", "UTF-8");
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://api.whatsapp.com/send?phone=+91" + waNumber + "&text=" + message));
                    PackageManager pm = ctx.getPackageManager();
                    boolean isWAInstalled;
                    try {
                        pm.getPackageInfo("com.whatsapp", 0);
                        isWAInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        isWAInstalled = false;
                    }
                    // When WhatsApp is absent the Business package is set, with no third choice.
                    if (isWAInstalled) {
                        intent.setPackage("com.whatsapp");
                    } else {
                        intent.setPackage("com.whatsapp.w4b");
                    }
                    // Only UnsupportedEncodingException is caught around this call.
                    ctx.startActivity(intent);
                } catch (UnsupportedEncodingException e) {
                }
                return;
            }
            // The payload is the amount field; the activity supplies the mode, the close time and
            // the per-column field ids.
            case 16: {
                // NewGameFinal: check amount and closing time, then send the bids
                NewGameFinal activity = (NewGameFinal) target;
                EditText editText = (EditText) payload;

                // The layout is shown at the start and hidden again on each failure path; once the
                // request is queued it stays visible.
                activity.rootLayout.setVisibility(View.VISIBLE);

                // Validate amount
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    // An empty amount stops before the number parse.
                    activity.rootLayout.setVisibility(View.GONE);
                    ToastHelper.makeText(activity, "Add Game Amount", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Check if amount is valid
                try {
                    // The parsed value is used only for this check; the request later sends the
                    // heading text, not this number.
                    int amount = Integer.parseInt(editText.getText().toString());
                    // Zero and negative amounts are refused, for example "0" or "-5".
                    if (amount <= 0) {
                        activity.rootLayout.setVisibility(View.GONE);
                        ToastHelper.makeText(activity, "Amount must be greater than 0", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (NumberFormatException e) {
                    // Text that is not an int, such as "12a" or a value past Integer.MAX_VALUE, is
                    // refused here.
                    activity.rootLayout.setVisibility(View.GONE);
                    ToastHelper.makeText(activity, "Invalid amount format", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Validate time
                boolean isBeforeCloseTimee = false;
                // Both times are parsed with the same "HH:mm" pattern, so they share one date and
                // only hour and minute are compared.
                try {
                    // A new formatter is made per click; SimpleDateFormat instances are not shared
                    // between threads.
                    java.text.SimpleDateFormat timeFormat = new java.text.SimpleDateFormat("HH:mm");
                    Calendar cal = Calendar.getInstance();
                    // The current time is rebuilt as zero-padded "HH:mm" text so it parses with
                    // the same pattern as the close time.
                    String currentTime = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)) + ":"
                            + String.format("%02d", cal.get(Calendar.MINUTE));
                    Date currentTimeDate = timeFormat.parse(currentTime);
                    // closeTime must be "HH:mm" text; unparseable text raises ParseException,
                    // which leaves the flag false and shows "Time Up !".
                    Date closeTimee = timeFormat.parse(activity.closeTime);

                    // If close time is midnight (00:00), treat as end of day (24:00)
                    Calendar closeCal = Calendar.getInstance();
                    closeCal.setTime(closeTimee);
                    // A close time of "00:00" would be before every time of day, so it is moved to
                    // hour 24.
                    if (closeCal.get(Calendar.HOUR_OF_DAY) == 0 && closeCal.get(Calendar.MINUTE) == 0) {
                        // The default lenient Calendar turns hour 24 into 00:00 on the next day.
                        // For example, current 23:59 is then before the close, while with a close
                        // of "22:30" a current 22:30 is not, because before() is strict.
                        closeCal.set(Calendar.HOUR_OF_DAY, 24);
                        closeTimee = closeCal.getTime();
                    }

                    isBeforeCloseTimee = currentTimeDate.before(closeTimee);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Equal to or after the close time counts as too late.
                if (!isBeforeCloseTimee) {
                    activity.rootLayout.setVisibility(View.GONE);
                    ToastHelper.makeText(activity, "Time Up !", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Build the bid string from the filled fields; any invalid bid leaves it empty
                StringBuilder biddingData = new StringBuilder();
                // The label lets a failed bid inside the column loops leave the whole switch with
                // an emptied builder.
                buildBids:
                switch (activity.splitMode) {
                    // Mode 1 reads three columns of fields; each filled field adds
                    // "column-position-amount", where position is the field's index plus 1.
                    case 1:
                        // Process first column (1)
                        for (int i = 0; i < activity.firstFieldIds.length; i++) {
                            // Ids that have no view in the layout give null and are skipped, just
                            // like empty fields.
                            EditText editText1 = activity.findViewById(activity.firstFieldIds[i]);
                            if (editText1 != null && !TextUtils.isEmpty(editText1.getText().toString())) {
                                String bidGiven = editText1.getText().toString();
                                // Positions are 1-based, so the first field of a column is "1".
                                String bidOnAtViewId = String.valueOf(i + 1);

                                // One bad amount wipes everything gathered so far, so a partly
                                // valid grid sends nothing and shows "No valid game data".
                                if (activity.validateBid(bidGiven)) {
                                    // The comma is written only between entries. For example,
                                    // filling column 1 field 3 with 50 and column 2 field 1 with
                                    // 20 gives "1-3-50,2-1-20".
                                    if (biddingData.length() == 0) {
                                        biddingData.append("1-").append(bidOnAtViewId).append("-").append(bidGiven);
                                    } else {
                                        biddingData.append(",").append("1-").append(bidOnAtViewId).append("-")
                                                .append(bidGiven);
                                    }
                                } else {
                                    // Validation failed, reset and stop
                                    biddingData.setLength(0);
                                    // Leaves the bid switch at once; later columns are not read.
                                    break buildBids;
                                }
                            }
                        }

                        // Process second column (2)
                        for (int i = 0; i < activity.secondFieldIds.length; i++) {
                            // The second column uses the same format with the prefix "2-".
                            EditText editText2 = activity.findViewById(activity.secondFieldIds[i]);
                            if (editText2 != null && !TextUtils.isEmpty(editText2.getText().toString())) {
                                String bidGiven = editText2.getText().toString();
                                String bidOnAtViewId = String.valueOf(i + 1);

                                if (activity.validateBid(bidGiven)) {
                                    if (biddingData.length() == 0) {
                                        biddingData.append("2-").append(bidOnAtViewId).append("-").append(bidGiven);
                                    } else {
                                        biddingData.append(",").append("2-").append(bidOnAtViewId).append("-")
                                                .append(bidGiven);
                                    }
                                } else {
                                    // Validation failed, reset and stop
                                    biddingData.setLength(0);
                                    break buildBids;
                                }
                            }
                        }

                        // Process third column (3)
                        for (int i = 0; i < activity.thirdFieldIds.length; i++) {
                            // The third column uses the prefix "3-".
                            EditText editText3 = activity.findViewById(activity.thirdFieldIds[i]);
                            if (editText3 != null && !TextUtils.isEmpty(editText3.getText().toString())) {
                                String bidGiven = editText3.getText().toString();
                                String bidOnAtViewId = String.valueOf(i + 1);

                                if (activity.validateBid(bidGiven)) {
                                    if (biddingData.length() == 0) {
                                        biddingData.append("3-").append(bidOnAtViewId).append("-").append(bidGiven);
                                    } else {
                                        biddingData.append(",").append("3-").append(bidOnAtViewId).append("-")
                                                .append(bidGiven);
                                    }
                                } else {
                                    // Validation failed, reset and stop
                                    biddingData.setLength(0);
                                    break buildBids;
                                }
                            }
                        }
                        // Mode 1 ends after the three columns; any mode other than 1, 2 or 3
                        // matches no case and leaves the builder empty.
                        break;

                    // Modes 2 and 3 read one number field and one amount field instead of a grid.
                    case 2:
                    // Mode 3 goes through the same path, with extra checks on the number and the
                    // radios.
                    case 3:
                        // Get the number and amount
                        EditText biddingNumberField = (EditText) activity.findViewById(R.id.display_bid_of);
                        // This amount field is separate from the payload field checked earlier,
                        // and it is the one used in the bids.
                        EditText biddingAmountField = (EditText) activity.findViewById(R.id.amount);

                        // If either field is missing or empty, nothing is added and the request is
                        // stopped later as having no data.
                        if (biddingNumberField != null && !TextUtils.isEmpty(biddingNumberField.getText().toString()) &&
                                biddingAmountField != null && !TextUtils.isEmpty(biddingAmountField.getText().toString())) {

                            String number = biddingNumberField.getText().toString();
                            String bidGiven = biddingAmountField.getText().toString();

                            // The shared amount is validated once and then used for every digit
                            // group.
                            if (activity.validateBid(bidGiven)) {
                                // Mode 3 needs an even number of digits
                                if (activity.splitMode == 3) {
                                    // An odd length such as "123" cannot be cut into pairs, so
                                    // mode 3 rejects it.
                                    if (number.length() % 2 != 0) {
                                        ToastHelper.makeText(activity, "Fill Digit Based on Even (2)", Toast.LENGTH_SHORT)
                                                .show();
                                        // Validation failed, reset and return
                                        biddingData.setLength(0);
                                        // This plain break leaves the bid switch, not just the if,
                                        // so the empty builder leads to "No valid game data" after
                                        // the toast.
                                        break;
                                    }

                                    // Mode 3 needs one of the two radio buttons selected
                                    if (activity.splitMode == 3) {
                                        // One of the two radio buttons must be checked before mode
                                        // 3 goes on.
                                        if (!activity.firstRadio.isChecked() && !activity.secondRadio.isChecked()) {
                                            ToastHelper.makeText(activity, "Select Pati", Toast.LENGTH_SHORT).show();
                                            // Validation failed, reset and return
                                            biddingData.setLength(0);
                                            // Also leaves the bid switch with nothing gathered.
                                            break;
                                        }
                                    }
                                }

                                // The step sets the group size: 1 digit in mode 2, 2 digits in
                                // mode 3.
                                int step = activity.splitMode == 2 ? 1 : 2;
                                // Math.min guards the end of the string, though in mode 3 the
                                // even-length check already means every pair is whole.
                                for (int i = 0; i < number.length(); i += step) {
                                    String singleNumber;
                                    if (activity.splitMode == 2) {
                                        // Mode 2: one digit at a time
                                        singleNumber = number.substring(i, Math.min(i + 1, number.length()));
                                    } else {
                                        // Mode 3: two digits at a time
                                        singleNumber = number.substring(i, Math.min(i + 2, number.length()));
                                    }

                                    // Entries here use the column code "0". For example, mode 2
                                    // with number "123" and amount 10 gives
                                    // "0-1-10,0-2-10,0-3-10", and mode 3 with "1234" gives
                                    // "0-12-10,0-34-10".
                                    if (biddingData.length() == 0) {
                                        biddingData.append("0-").append(singleNumber).append("-").append(bidGiven);
                                    } else {
                                        biddingData.append(",").append("0-").append(singleNumber).append("-")
                                                .append(bidGiven);
                                    }
                                }
                            } else {
                                // Validation failed, reset
                                biddingData.setLength(0);
                            }
                        }
                        // Control reaches the empty-data check from every path above.
                        break;
                }

                // Check if we have valid game data to submit
                String securityKalpDharaChitram = biddingData.toString();
                // Covers all failure paths at once: a bad bid, a missing field, a rejected mode 3
                // number or an unknown mode.
                if (securityKalpDharaChitram.isEmpty()) {
                    activity.rootLayout.setVisibility(View.GONE);
                    ToastHelper.makeText(activity, "No valid game data", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Get all required parameters for the request
                String token = PrefsStore.getString(activity, "TOKEN");
                String username = PrefsStore.getString(activity, "USERNAME");
                // The game name comes from the intent that opened this screen.
                String gameName = activity.getIntent().getStringExtra("gamename");
                // The type is the single_panna string for every mode.
                String type = activity.getString(R.string.single_panna);

                // Any exception while building or queuing the request hides the layout and shows a
                // toast.
                try {
                    // Amount shown in the heading, "0" if the view is missing
                    String gameAmount = "0";
                    // The sent amount is this heading text, or "0" when the view is missing.
                    TextView amountHeading = activity.findViewById(R.id.heading_amount);
                    if (amountHeading != null) {
                        gameAmount = amountHeading.getText().toString();
                    }

                    // Split the bid string into the request's three parts by mode
                    String flexibaltyVal = String.valueOf(activity.splitMode);
                    // Parts left empty are sent as empty strings, not null.
                    String firstPart = "";
                    String secondPart = "";
                    String thirdPart = "";

                    // The same three parts hold different data in each mode.
                    switch (activity.splitMode) {
                        case 1:
                            // Group the entries by column
                            String[] entries = securityKalpDharaChitram.split(",");
                            StringBuilder column1Bids = new StringBuilder();
                            StringBuilder column2Bids = new StringBuilder();
                            StringBuilder column3Bids = new StringBuilder();

                            // Each entry "column-number-amount" is cut on "-"; entries with fewer
                            // than three pieces are dropped.
                            for (String entry : entries) {
                                String[] parts = entry.split("-");
                                if (parts.length >= 3) {
                                    String column = parts[0];
                                    String number = parts[1];
                                    String bidAmount = parts[2];

                                    // Entries are sorted into the three column builders by their
                                    // prefix, keeping the order they were added.
                                    if ("1".equals(column)) {
                                        if (column1Bids.length() > 0)
                                            column1Bids.append(",");
                                        column1Bids.append(number).append("-").append(bidAmount);
                                    } else if ("2".equals(column)) {
                                        if (column2Bids.length() > 0)
                                            column2Bids.append(",");
                                        column2Bids.append(number).append("-").append(bidAmount);
                                    } else if ("3".equals(column)) {
                                        if (column3Bids.length() > 0)
                                            column3Bids.append(",");
                                        column3Bids.append(number).append("-").append(bidAmount);
                                    }
                                }
                            }

                            // The parts are not in column order. For example "1-3-50,2-1-20,3-2-5"
                            // gives first "1-20" (column 2), second "2-5" (column 3) and third
                            // "3-50" (column 1).
                            firstPart = column2Bids.toString();
                            secondPart = column3Bids.toString();
                            thirdPart = column1Bids.toString();
                            break;

                        // Mode 2 drops the "0" column code and keeps number-amount pairs.
                        case 2:
                            // Join the entries as number-amount pairs
                            entries = securityKalpDharaChitram.split(",");
                            StringBuilder combinedNumbers = new StringBuilder();

                            // Each entry becomes "number-amount", joined with commas.
                            for (String entry : entries) {
                                String[] parts = entry.split("-");
                                if (parts.length >= 3) {
                                    String number = parts[1];
                                    String bidAmount = parts[2];

                                    if (combinedNumbers.length() > 0)
                                        combinedNumbers.append(",");
                                    combinedNumbers.append(number).append("-").append(bidAmount);
                                }
                            }

                            firstPart = "";
                            secondPart = "";
                            // Mode 2 sends everything in the third part, for example
                            // "1-10,2-10,3-10".
                            thirdPart = combinedNumbers.toString();
                            break;

                        // Mode 3 builds the same pair list but places it in the first part.
                        case 3:
                            // Join the entries as number-amount pairs
                            entries = securityKalpDharaChitram.split(",");
                            combinedNumbers = new StringBuilder();

                            for (String entry : entries) {
                                String[] parts = entry.split("-");
                                if (parts.length >= 3) {
                                    String number = parts[1];
                                    String bidAmount = parts[2];

                                    if (combinedNumbers.length() > 0)
                                        combinedNumbers.append(",");
                                    combinedNumbers.append(number).append("-").append(bidAmount);
                                }
                            }

                            // For example, "0-12-10,0-34-10" becomes "12-10,34-10" in the first
                            // part.
                            firstPart = combinedNumbers.toString();
                            secondPart = "";
                            thirdPart = "";
                            break;
                    }

                    // The order of the arguments must match the constructor's parameters; the two
                    // "" values are placed in the sixth and tenth positions.
                    GameResultSendData gameResultData = new GameResultSendData(
                            token,
                            username,
                            gameAmount,
                            flexibaltyVal,
                            gameName,
                            "",
                            firstPart,
                            secondPart,
                            thirdPart,
                            "",
                            type
                    );

                    // The call is queued asynchronously and the result goes to ResponseCallback
                    // kind 15 with this activity, so nothing after this line waits for the server.
                    ApiClient.getInstance().create(api.class).GAMES_GALI(gameResultData).enqueue(new ResponseCallback(15, activity));

                } catch (Exception e) {
                    // Hides the layout so it does not stay shown after a failed preparation.
                    activity.rootLayout.setVisibility(View.GONE);
                    ToastHelper.makeText(activity, "Error preparing request", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // The click ends here whether the request was queued or failed.
                return;
            }
            // The payload row goes to the end action, which runs only after the 75 ms press
            // animation.
            case 17: {
                // SocialFollowListActivity: press animation, then the row's action
                MixedListAdapter adapter = (MixedListAdapter) target;
                // The action object is built first and then handed to ClickAnimationRunnable,
                // which runs at animation end.
                ActionRunnable action = new ActionRunnable(27, adapter, (ItemRecord) payload);
                // Only the clicked view is animated here; there is no fallback view to choose.
                PressAnimator.scale(view, 0.96f, 0.96f, 75L)
                        .withEndAction(new ClickAnimationRunnable(view, action, 0))
                        .start();
                return;
            }
            // The payload row supplies the user id for the chat screen.
            case 18: {
                // SocialInboxActivity: open the direct chat with the selected user
                MixedListAdapter adapter = (MixedListAdapter) target;
                // The adapter's source must be a SocialInboxActivity, which also serves as the
                // context that starts the chat.
                Context context = (SocialInboxActivity) adapter.source;
                // The id goes in the "other_user_id" extra.
                context.startActivity(new Intent(context, SocialDirectMessageActivity.class)
                        .putExtra("other_user_id", ((EntryRecord) payload).userId));
                return;
            }
            // The payload is the list of messages shown to the user.
            case 19: {
                // Support: bring back messages this user had hidden locally
                Support support = (Support) target;
                // The set of keys hidden for this user is loaded from preferences.
                HashSet<String> deleted = PrefsStore.messageMarks(support, "deleted_for_me");
                ArrayList<?> messages = (ArrayList<?>) payload;
                // The size is read once before the loop, so the list must not change while it
                // runs.
                int size = messages.size();
                for (int i = 0; i < size; i++) {
                    MessageModel model = (MessageModel) messages.get(i);
                    if (model != null) {
                        // Null entries are skipped; keys not in the set change nothing.
                        deleted.remove(model.stableKey());
                    }
                }
                // The set is saved under "deleted_for_me" in "support_message_local_state_v2", the
                // same key this branch read.
                support.getSharedPreferences("support_message_local_state_v2", Context.MODE_PRIVATE).edit()
                        .putStringSet("deleted_for_me", deleted).apply();
                // Messages are reloaded only when a first load has already happened.
                if (support.messagesLoaded) {
                    support.loadMessages(true);
                }
                return;
            }
            // doublepanabulk presses to 0.9 over 70 ms, then CallbackRunnable kind 4 runs the
            // screen action.
            case 20: {
                // doublepanabulk: press animation, then the screen's action
                doublepanabulk activity = (doublepanabulk) target;
                View button = (View) payload;
                if (button == null) {
                    button = view;
                }
                // The end action gets the same view that was animated.
                PressAnimator.scale(button, 0.9f, 0.9f, 70L)
                        .withEndAction(new CallbackRunnable(4, activity, button))
                        .start();
                return;
            }
            // doublepanna uses the deeper 0.86 press over 80 ms.
            case 21: {
                // doublepanna: press animation, then the screen's action
                doublepanna activity = (doublepanna) target;
                View button = (View) payload;
                if (button == null) {
                    button = view;
                }
                // The end action is built with mode value 1 for this screen.
                PressAnimator.scale(button, 0.86f, 0.86f, 80L)
                        .withEndAction(new PanelRevealRunnable(activity, button, 1))
                        .start();
                return;
            }
            // dpmotor shares the 0.86 and 80 ms values of doublepanna, with CallbackRunnable kind
            // 5.
            case 22: {
                // dpmotor: press animation, then the screen's action
                dpmotor activity = (dpmotor) target;
                View button = (View) payload;
                if (button == null) {
                    button = view;
                }
                // The end action runs only after the press animation finishes.
                PressAnimator.scale(button, 0.86f, 0.86f, 80L)
                        .withEndAction(new CallbackRunnable(5, activity, button))
                        .start();
                return;
            }
            // jodidigit uses 0.88 over 70 ms.
            case 23: {
                // jodidigit: press animation, then the screen's action
                jodidigit activity = (jodidigit) target;
                View button = (View) payload;
                if (button == null) {
                    button = view;
                }
                // PanelAnimRunnable is given the screen, the view and the value 0.
                PressAnimator.scale(button, 0.88f, 0.88f, 70L)
                        .withEndAction(new PanelAnimRunnable(activity, button, 0))
                        .start();
                return;
            }
            // The payload is the array of allowed panna strings.
            case 24: {
                // singlepanna: validate the panna and amount, then add the bid
                singlepanna activity = (singlepanna) target;
                // Both inputs are read as text; only the amount is turned into a number.
                String panna = activity.pannaInput.getText().toString();
                String amount = activity.amountInput.getText().toString();

                // The panna must be exactly three characters, checked before the list lookup.
                if (panna.length() != 3) {
                    ToastHelper.makeText(activity.getApplicationContext(), "Fill Panna Properly",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Arrays.asList gives a list view, and contains() compares with equals, so "123"
                // matches only an identical entry.
                if (!Arrays.asList((String[]) payload).contains(panna)) {
                    ToastHelper.makeText(activity.getApplicationContext(), "Invalid Panna", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty amount or exactly "0" is refused; other texts such as "00" go on to
                // parsing.
                if (!TextUtils.isEmpty(amount) && !amount.equals("0")) {
                    try {
                        // The fallback passed for the bid amount is -1; NumberFormatException from
                        // parsing is caught below.
                        int bidAmount = AmountParser.parseOrDefault(-1, amount);
                        // The balance is read from the "wallet" preference; when missing it stops
                        // with a toast.
                        String walletString = PrefsStore.getString(activity, "wallet");
                        if (TextUtils.isEmpty(walletString)) {
                            ToastHelper.makeText(activity.getApplicationContext(), "Wallet balance not available",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The wallet string is parsed with fallback 0.
                        int walletBalance = AmountParser.parseOrDefault(0, walletString);
                        // The wallet is checked before the limits. For example, wallet 500 and bid
                        // 600 shows "Wallet Balance is low".
                        if (bidAmount > walletBalance) {
                            ToastHelper.makeText(activity.getApplicationContext(), "Wallet Balance is low",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // The limits come from the "MB" and "MAB" preferences; if either is
                            // empty no bid is added.
                            String minBidStr = PrefsStore.getString(activity, "MB");
                            String maxBidStr = PrefsStore.getString(activity, "MAB");
                            if (TextUtils.isEmpty(minBidStr) || TextUtils.isEmpty(maxBidStr)) {
                                ToastHelper.makeText(activity.getApplicationContext(), "Bid limits not available",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // The fallbacks are 1 for the minimum and Integer.MAX_VALUE for
                                // the maximum.
                                int minBid = AmountParser.parseOrDefault(1, minBidStr);
                                int maxBid = AmountParser.parseOrDefault(Integer.MAX_VALUE, maxBidStr);
                                // The limits are inclusive. For example, with limits 10 and 1000,
                                // a bid of 5 shows "Minimum Point Bid is 10 Rs", and 10 or 1000
                                // pass.
                                if (bidAmount < minBid) {
                                    ToastHelper.makeText(activity, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT)
                                            .show();
                                } else if (bidAmount > maxBid) {
                                    ToastHelper.makeText(activity, "Maximum Point Bid is " + maxBid + " Rs", Toast.LENGTH_SHORT)
                                            .show();
                                } else {
                                    // The bid is added before the counters change, so addBid sees
                                    // the old count and total.
                                    activity.addBid(panna, amount, bidAmount);
                                    // The count and total are shown in two places, the bid views
                                    // and the header views, and all four are set here.
                                    activity.bidCount = activity.bidCount + 1;
                                    activity.bidTotal = activity.bidTotal + bidAmount;
                                    activity.bidCountView.setText(String.valueOf(activity.bidCount));
                                    activity.totalView.setText(String.valueOf(activity.bidTotal));
                                    activity.headerCountView.setText(String.valueOf(activity.bidCount));
                                    activity.headerTotalView.setText(String.valueOf(activity.bidTotal));
                                    // refreshTotals runs after the fields are set.
                                    activity.refreshTotals();
                                    // Both inputs are cleared only after a bid is added; on any
                                    // refusal the typed values stay.
                                    activity.pannaInput.setText(StringResourceTable.translateWithAppContext(""));
                                    activity.amountInput.setText(StringResourceTable.translateWithAppContext(""));
                                }
                            }
                        }
                    } catch (NumberFormatException e) {
                        // Parse failures of the amount or the stored numbers end here with a
                        // toast.
                        ToastHelper.makeText(activity.getApplicationContext(), "Invalid number format",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached for an empty amount or exactly "0".
                    ToastHelper.makeText(activity.getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // spdptp presses to 0.86 over 70 ms.
            case 25: {
                // spdptp: press animation, then the screen's action
                spdptp activity = (spdptp) target;
                View button = (View) payload;
                if (button == null) {
                    button = view;
                }
                // AnimationRunnable2 is given the screen, the view and the value 1.
                PressAnimator.scale(button, 0.86f, 0.86f, 70L)
                        .withEndAction(new AnimationRunnable2(activity, button, 1))
                        .start();
                return;
            }
            // spdptp2 uses the same press values as spdptp.
            case 26: {
                // spdptp2: press animation, then the screen's action
                spdptp2 activity = (spdptp2) target;
                View button = (View) payload;
                if (button == null) {
                    button = view;
                }
                // ViewRevealTask is given the value 1 for this screen.
                PressAnimator.scale(button, 0.86f, 0.86f, 70L)
                        .withEndAction(new ViewRevealTask(activity, button, 1))
                        .start();
                return;
            }
            // spmotor presses to 0.86 over 70 ms.
            case 27: {
                // spmotor: press animation, then the screen's action
                spmotor activity = (spmotor) target;
                View button = (View) payload;
                if (button == null) {
                    button = view;
                }
                // ViewRevealRunnable is given the value 0.
                PressAnimator.scale(button, 0.86f, 0.86f, 70L)
                        .withEndAction(new ViewRevealRunnable(activity, button, 0))
                        .start();
                return;
            }
            // triplepanna uses the same press values.
            case 28: {
                // triplepanna: press animation, then the screen's action
                triplepanna activity = (triplepanna) target;
                View button = (View) payload;
                if (button == null) {
                    button = view;
                }
                // AnimationEndRunnable is given the value 2.
                PressAnimator.scale(button, 0.86f, 0.86f, 70L)
                        .withEndAction(new AnimationEndRunnable(activity, button, 2))
                        .start();
                return;
            }
            // Any kind outside 0 to 28 comes here, so the target must be a GameListAdapter and the
            // payload a DashboardGame.
            default: {
                // The adapter's context starts the chart screen.
                GameListAdapter adapter = (GameListAdapter) target;
                Context context = adapter.context;
                DashboardGame game = (DashboardGame) payload;
                Intent nextIntent = new Intent(context, chartsss.class);
                // A null game name is sent as "".
                nextIntent.putExtra("gamename", game.getGame_name() != null ? game.getGame_name() : "");
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                if (!(context instanceof Activity)) {
                    nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // The chart screen is started directly, without the press animation used by the
                // other row branches.
                context.startActivity(nextIntent);
                return;
            }
        }
    }

    /**
     * Builds a clear-button router for GGameFinal with kind fixed at 2; the list is stored as the
     * target and the grid adapter as the payload.
     */
    public ClickRouter(GGameFinal screen, ArrayList target, NumberGridAdapter payload) {
        // Kind 2 is the clear branch, which calls GGameFinal.reset, empties the list and then
        // notifies the adapter.
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }
}
