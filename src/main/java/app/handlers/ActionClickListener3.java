package app.handlers;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

/**
 * Shared click handler whose fields change meaning with action: 0 cancels and 1 joins a challenge,
 * the default removes one bid row from the doublepanna screen.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    public final int action;
    public final h.BaseScreen host;
    public final Object tag;
    public final android.view.View target;
    public final KeyEvent.Callback callback;
    public final Object extra;
    @Override
    public final void onClick(View v) {
        Object extra = this.extra;
        KeyEvent.Callback callback = this.callback;
        View target = this.target;
        Object tag = this.tag;
        h.BaseScreen host = this.host;
        switch (action) {
            case 0: {
                final ChallengeData challenge = (ChallengeData) tag;
                final android.widget.Button cancelButton = (android.widget.Button) target;
                final h.AppDialog dialog = (h.AppDialog) callback;
                final android.widget.TextView descriptionView = (android.widget.TextView) extra;
                com.zenvetec.bbazjannnat555j.ChallengeActivity challengeActivity = (com.zenvetec.bbazjannnat555j.ChallengeActivity) host;
                try {
                    // This object is the request body sent to the server.
                    JSONObject response = new JSONObject();
                    response.put("action", "cancel");
                    response.put("challenge_id", challenge.id);
                    // Disabled before posting so it cannot be pressed twice; the catch restores it
                    // if building the body or starting the post throws.
                    cancelButton.setEnabled(false);
                    cancelButton.setText(Strings.localize("CANCELLING\u2026"));
                    challengeActivity.postToServer(new ChallengeActionCallback(challengeActivity, cancelButton, dialog, challenge, descriptionView), response);
                } catch (Exception ignored) {
                    cancelButton.setEnabled(true);
                    cancelButton.setText(Strings.localize("CANCEL CHALLENGE"));
                }
                break;
            }
            case 1: {
                final ChallengeData challenge = (ChallengeData) tag;
                final android.widget.Button joinButton = (android.widget.Button) target;
                final h.AppDialog dialog = (h.AppDialog) callback;
                final android.view.View streakView = (android.view.View) extra;
                com.zenvetec.bbazjannnat555j.ChallengeActivity challengeActivity = (com.zenvetec.bbazjannnat555j.ChallengeActivity) host;
                try {
                    JSONObject response = new JSONObject();
                    response.put("action", "join");
                    response.put("challenge_id", challenge.id);
                    joinButton.setEnabled(false);
                    joinButton.setText(Strings.localize("JOINING\u2026"));
                    // The argument order differs from the cancel case; keep it matched to the
                    // constructor it calls.
                    challengeActivity.postToServer(new ChallengeActionCallback(challengeActivity, joinButton, dialog, streakView, challenge), response);
                } catch (Exception ignored) {
                    joinButton.setEnabled(true);
                    joinButton.setText(Strings.localize("JOIN CHALLENGE"));
                }
                break;
            }
            default: {
                final com.zenvetec.bbazjannnat555j.doublepanna doublePannaScreen = (com.zenvetec.bbazjannnat555j.doublepanna) host;
                // bidDigits and bidPoints are parallel comma-separated lists, and entries equal to
                // tag leave both at the same index. Example: "12,34," and "10,20," with tag "12"
                // become "34," and "20,".
                if (!android.text.TextUtils.isEmpty(doublePannaScreen.bidDigits)) {
                    // split drops trailing empty entries, so the trailing comma each rebuild
                    // leaves adds no blank item.
                    String[] bidNumbers = doublePannaScreen.bidDigits.split(",");
                    String[] bidAmounts = doublePannaScreen.bidPoints.split(",");
                    StringBuilder updatedNumbers = new StringBuilder();
                    StringBuilder updatedAmounts = new StringBuilder();
                    for (int index = 0; index < bidNumbers.length; index++) {
                        // Every entry equal to tag is removed, not just the first.
                        if (!bidNumbers[index].equals((String) tag)) {
                            updatedNumbers.append(bidNumbers[index]).append(",");
                            updatedAmounts.append(bidAmounts[index]).append(",");
                        }
                    }
                    doublePannaScreen.bidDigits = updatedNumbers.toString();
                    doublePannaScreen.bidPoints = updatedAmounts.toString();
                }
                // The row's two views are removed even when the lists were already empty.
                doublePannaScreen.digitsLayout.removeView((android.widget.LinearLayout) target);
                doublePannaScreen.pointsLayout.removeView((android.widget.LinearLayout) callback);
                // extra is the removed bid's amount text; its parsed value comes off the total,
                // and the count drops by one.
                int parsedAmount = app.parse.AmountParser.parse(-1, (String) extra);
                doublePannaScreen.totalPoints = doublePannaScreen.totalPoints - parsedAmount;
                doublePannaScreen.bidCount = doublePannaScreen.bidCount - 1;
                // Header and footer show the same values and are updated together.
                doublePannaScreen.bidCountText.setText(String.valueOf(doublePannaScreen.bidCount));
                doublePannaScreen.totalPointsText.setText(String.valueOf(doublePannaScreen.totalPoints));
                doublePannaScreen.bidCountFooterText.setText(String.valueOf(doublePannaScreen.bidCount));
                doublePannaScreen.totalPointsFooterText.setText(String.valueOf(doublePannaScreen.totalPoints));
                doublePannaScreen.refreshTotals();
                break;
            }
        }
    }

    public ActionClickListener3(h.BaseScreen host, Object tag, View target, KeyEvent.Callback callback, Object extra, int action) {
        this.action = action;
        this.host = host;
        this.tag = tag;
        this.target = target;
        this.callback = callback;
        this.extra = extra;
    }
}
