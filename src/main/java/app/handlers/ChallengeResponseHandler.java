/*
 * Applies a challenge-status JSON response to the challenge screen. A response without "ok" only
 * changes the status text. Otherwise the wallet and the challenge are rebound, and an optional
 * "rechallenge" object is checked in a fixed order: an active joined or playing challenge opens
 * it, an incoming request shows an accept/decline dialog once per challenge id, a request the user
 * sent locks the rechallenge button, and a completed challenge re-enables it. A network error
 * shows a reconnecting message and schedules another refresh.
 */
package app.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;

import dialogs.AlertDialogBuilder;
import network.ErrorListener;
import network.NetworkError;
import network.ResponseListener;
import alert.AlertParams;
import h.AppDialog;

import org.json.JSONObject;

public final class ChallengeResponseHandler implements ResponseListener, ErrorListener {
    public final ChallengeGameActivity activity;

    public ChallengeResponseHandler(ChallengeGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object r) {
        JSONObject response = (JSONObject) r;
        ChallengeGameActivity g = this.activity;
        // A failed response leaves the wallet and challenge views untouched.
        if (!response.optBoolean("ok")) {
            g.statusText.setText(Strings.of("Challenge unavailable"));
            return;
        }
        // The current walletBalance is the fallback, so a response that has no balance keeps the
        // value already shown.
        g.updateWallet(response.optString("wallet_balance", g.walletBalance));
        JSONObject challenge = response.optJSONObject("challenge");
        if (challenge != null) {
            g.bindChallenge(challenge);
            // Rechallenge data is read only when a challenge object is present.
            JSONObject rechallenge = response.optJSONObject("rechallenge");
            if (rechallenge != null) {
                // A missing id gives 0, which fails every challengeId > 0 test below. Such a
                // response can only reach the pending_by_me or completed branches.
                long challengeId = rechallenge.optLong("challenge_id", 0);
                String status = rechallenge.optString("status", "");
                // Both "joined" and "playing" hand off to the challenge with the same id, and
                // neither one goes on to the prompt logic.
                if (challengeId > 0 && "joined".equals(status)) {
                    g.openChallenge(challengeId);
                    return;
                }
                if (challengeId > 0 && "playing".equals(status)) {
                    g.openChallenge(challengeId);
                    return;
                }
                // promptedRechallengeId is updated before the dialog is built, so repeated
                // refreshes carrying the same pending id do not open a second dialog. A new id
                // prompts again.
                if (rechallenge.optBoolean("pending_for_me", false) && challengeId > 0
                        && g.promptedRechallengeId != challengeId) {
                    g.promptedRechallengeId = challengeId;
                    String requesterName = rechallenge.optString("requester_name", "Opponent");
                    String points = rechallenge.optString("challenge_points", g.challengePoints);
                    android.view.LayoutInflater inflater = g.getLayoutInflater();
                    View dialogView = inflater.inflate(2131492988, null, false);
                    TextView messageView = dialogView.findViewById(2131297386);
                    Button okButton = dialogView.findViewById(2131296655);
                    Button cancelButton = dialogView.findViewById(2131296278);

                    // Shows the requester (default "Opponent") and the points, formatted by
                    // ChallengeGameActivity.formatPoints. The points fall back to the screen's
                    // current challengePoints.
                    messageView.setText(requesterName + " wants another " + ChallengeGameActivity.formatPoints(points) + " coin challenge.");

                    AlertDialogBuilder builder = new AlertDialogBuilder(g);
                    ((AlertParams) builder.params).view = dialogView;
                    ((AlertParams) builder.params).cancelable = false;
                    // The dialog is not cancelable, so it can only be closed through the two
                    // buttons.
                    AppDialog dialog = builder.create();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }

                    // Choice index 0 is attached to the OK button and 1 to the cancel button. Both
                    // listeners share the challenge id and the dialog instance.
                    View.OnClickListener clickListener = new ChallengeChoiceClickListener(g, challengeId, dialog, 0);
                    okButton.setOnClickListener(clickListener);

                    View.OnClickListener clickListenerNeg = new ChallengeChoiceClickListener(g, challengeId, dialog, 1);
                    cancelButton.setOnClickListener(clickListenerNeg);

                    dialog.setOnShowListener(new DialogShowAnimator(g, dialog, dialogView, 1));
                    dialog.show();
                    return;
                }
                // A request sent by this user disables the button so that a second request cannot
                // be sent while one is pending.
                if (rechallenge.optBoolean("pending_by_me", false)) {
                    g.rechallengeButton.setText(Strings.of("REQUEST SENT"));
                    g.rechallengeButton.setEnabled(false);
                    return;
                }
                // The button is restored only when the screen's challengeStatus is "completed". In
                // every other status it keeps its current text and enabled state.
                if ("completed".equals(g.challengeStatus)) {
                    g.rechallengeButton.setText(Strings.of("RECHALLENGE"));
                    g.rechallengeButton.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onError(NetworkError r) {
        ChallengeGameActivity g = this.activity;
        // After 1800 ms the screen refreshes again, so failures retry on a fixed delay without any
        // backoff.
        g.statusText.setText(Strings.of("Reconnecting…"));
        g.scheduleRefresh(1800L);
    }
}
