/*
 * Handles the JSON reply to a rechallenge choice in ChallengeGameActivity: on "ok" it dismisses
 * the dialog and updates the wallet, then either opens the returned challenge or clears
 * rechallengeId and shows a toast; otherwise it shows the reply's error.
 */
package app.handlers;

import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;

import java.util.function.Consumer;

import org.json.JSONObject;

import h.AppDialog;
import toast.ToastHelper;

public final class ChallengeAcceptConsumer implements Consumer {
    public final ChallengeGameActivity activity;
    public final AppDialog dialog;
    public final boolean rechallenge;
    public final long challengeId;

    public ChallengeAcceptConsumer(ChallengeGameActivity activity, AppDialog dialog, boolean rechallenge, long challengeId) {
        this.activity = activity;
        this.dialog = dialog;
        this.rechallenge = rechallenge;
        this.challengeId = challengeId;
    }

    @Override
    public final void accept(Object obj) {
        ChallengeGameActivity activity = this.activity;
        AppDialog dialog = this.dialog;
        boolean rechallenge = this.rechallenge;
        long challengeId = this.challengeId;
        JSONObject response = (JSONObject) obj;
        if (response.optBoolean("ok")) {
            dialog.dismiss();
            // If the reply lacks wallet_balance, the current walletBalance is passed back
            // unchanged.
            activity.updateWallet(response.optString("wallet_balance", activity.walletBalance));
            if (rechallenge) {
                // Falls back to the challengeId given at construction when the reply has no
                // challenge_id.
                activity.openChallenge(response.optLong("challenge_id", challengeId));
                return;
            }
            activity.rechallengeId = 0L;
            ToastHelper.makeText(activity, "Rechallenge declined", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is not dismissed on this path.
        activity.showError(response.optString("error", "Unable to continue"));
    }
}
