/*
 * Receives the JSON result of a challenge cancel or join request started from ChallengeActivity
 * and updates the dialog, the button and the activity to match. The constructor used fixes the
 * mode: the one ending in a cancel TextView sets cancel, and the one with a View before the
 * challenge sets join. In both modes the button is re-enabled and relabelled first. Then a true
 * "ok" closes the dialog and refreshes state, while error codes are mapped to messages.
 */
package app.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;

import app.runnables.ChallengeJoinTask;
import h.AppDialog;
import toast.ToastHelper;

import java.util.function.Consumer;

import org.json.JSONObject;

public final class ChallengeActionCallback implements Consumer {

    private final int mode;
    // 0 = cancel, 1 = join

    private final ChallengeActivity activity;
    /**
     * The action button; accept re-enables it whatever the outcome.
     */
    private final Button button;
    /**
     * Cancel mode casts it to the TextView that shows wait or refusal text; join mode passes it to
     * animateThenRun.
     */
    private final View view;
    private final AppDialog dialog;
    /**
     * Supplies fallbacks: cancelWaitSeconds when the server omits wait_seconds, and
     * challengePoints for the insufficient-coins dialog.
     */
    private final ChallengeData challenge;

    public ChallengeActionCallback(
            ChallengeActivity activity,
            Button button,
            AppDialog dialog,
            ChallengeData challenge,
            TextView cancelText) {

        mode = 0;

        this.activity = activity;
        this.button = button;
        this.dialog = dialog;
        this.challenge = challenge;
        this.view = cancelText;
    }

    public ChallengeActionCallback(
            ChallengeActivity activity,
            Button button,
            AppDialog dialog,
            View view,
            ChallengeData challenge) {

        mode = 1;

        this.activity = activity;
        this.button = button;
        this.dialog = dialog;
        this.view = view;
        this.challenge = challenge;
    }

    @Override
    public void accept(Object value) {

        switch (mode) {

            case 0: {

                // The value must be a JSONObject; anything else throws a ClassCastException.
                JSONObject result = (JSONObject) value;

                button.setEnabled(true);
                button.setText(StringResourceTable.translateWithAppContext("CANCEL CHALLENGE"));

                if (result.optBoolean("ok")) {

                    // The wallet is updated from this same result before the list is reloaded.
                    activity.updateWallet(result);

                    dialog.dismiss();

                    ToastHelper.makeToast(
                            activity,
                            "Challenge cancelled • coins refunded",
                            0
                    ).show();

                    activity.loadChallenges();

                    return;
                }

                // A missing "error" key is treated as cannot_cancel, which shows the generic
                // refusal text.
                String errorCode =
                        result.optString("error", "cannot_cancel");

                if ("cancel_wait".equals(errorCode)) {

                    int waitSeconds =
                            result.optInt(
                                    "wait_seconds",
                                    challenge.cancelWaitSeconds
                            );

                    // Rounds seconds up to whole minutes, never below one: 61 gives (61+59)/60 =
                    // 2, 120 gives 2, and 0 gives max(1, 0) = 1.
                    int minutes =
                            Math.max(
                                    1,
                                    (waitSeconds + 59) / 60
                            );

                    TextView cancelText =
                            (TextView) view;

                    cancelText.setText(
                            StringResourceTable.translateWithAppContext(
                                    "This joined challenge can be cancelled in about "
                            ) +
                                    minutes +
                                    " minute(s)."
                    );

                } else {

                    TextView cancelText =
                            (TextView) view;

                    cancelText.setText(
                            StringResourceTable.translateWithAppContext(
                                    "This challenge cannot be cancelled right now."
                            )
                    );
                }

                return;
            }
            case 1: {

                JSONObject result = (JSONObject) value;

                button.setEnabled(true);
                button.setText(StringResourceTable.translateWithAppContext("JOIN CHALLENGE"));

                if (result.optBoolean("ok")) {

                    dialog.dismiss();

                    // The dialog is already dismissed; the join task runs through animateThenRun
                    // with the view.
                    activity.animateThenRun(
                            view,
                            new ChallengeJoinTask(
                                    activity,
                                    result,
                                    challenge,
                                    3
                            )
                    );

                    return;
                }

                // With no default given, a missing "error" comes back as an empty string and falls
                // through to "no longer available".
                String errorCode =
                        result.optString("error");

                if ("insufficient_challenge_coins".equals(errorCode)) {

                    activity.showInsufficientCoinsDialog(
                            challenge.challengePoints
                    );

                } else if ("cannot_join_own".equals(errorCode)) {

                    // Toast length 1 here equals Toast.LENGTH_LONG; the cancel success toast
                    // passes 0, which is LENGTH_SHORT.
                    ToastHelper.makeToast(
                            activity,
                            "You cannot join your own challenge",
                            1
                    ).show();

                } else {

                    ToastHelper.makeToast(
                            activity,
                            "This challenge is no longer available",
                            1
                    ).show();
                }

                return;
            }
        }
    }
}
