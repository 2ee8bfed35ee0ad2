/*
 * Acts as both a ResultCallback and a JsonCallback for the Support screen, with mode picking the
 * reaction. onResult hands the string and flag to SupportConnectRunnable on the UI thread, with
 * variant 1 for mode 0 and 2 for every other mode. onResponse shows a queue status dialog for mode
 * 2, clears the selection and reloads messages after a reaction for mode 3, and shows a toast with
 * the diagnostics or feedback outcome for mode 4 and every other mode.
 */
package app.handlers;

import com.zenvetec.bbazjannnat555j.Support;

import org.json.JSONObject;

import p0.StringUtils;
import p2.TextHelpers;

public final class SupportHandler implements ResultCallback, JsonCallback {
    // Selects which support request this handler answers
    public final int mode;
    public final Support activity;

    public SupportHandler(Support support, int i) {
        this.mode = i;
        this.activity = support;
    }

    @Override
    public void onResult(final String str, final boolean z) {
        switch (this.mode) {
            case 0:
                final Support activity = this.activity;

                // runOnUiThread lets the runnable touch Support's views whichever thread delivered
                // the result.
                activity.runOnUiThread(new SupportConnectRunnable(activity, z, str, 1));
                break;
            default:
                final Support activity2 = this.activity;

                activity2.runOnUiThread(new SupportConnectRunnable(activity2, z, str, 2));
                break;
        }
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        String optString;
        switch (this.mode) {
            case 2:
                Support queueSupport = this.activity;
                if (!jSONObject.optBoolean("ok")) {
                    queueSupport.showToast("Unable to load queue status");
                    break;
                } else {
                    // Underscores become spaces, so "in_progress" shows as "Status: in progress";
                    // a missing status reads "open".
                    String replace = jSONObject.optString("status", "open").replace('_', ' ');
                    int optInt = jSONObject.optInt("queue_position", 0);
                    int optInt2 = jSONObject.optInt("ahead", 0);
                    optString = StringUtils.concat("Status: ", replace);
                    // An assigned agent replaces the queue line; otherwise the position appears
                    // only when above 0, so 3 and 2 give "Queue position: 3  •  2 ahead".
                    if (jSONObject.optBoolean("assigned")) {
                        optString = TextHelpers.concat(optString, "\nA support agent is handling your conversation.");
                    } else if (optInt > 0) {
                        optString = optString + "\nQueue position: " + optInt + "  •  " + optInt2 + " ahead";
                    }
                    // isNull is true for a missing key and for JSON null, so the wait line appears
                    // only when the server sends a value.
                    if (!jSONObject.isNull("estimated_wait_minutes")) {
                        optString = optString + "\nEstimated wait: about " + jSONObject.optInt("estimated_wait_minutes") + " min";
                    }
                }
                // The title and message are written straight into the builder's params, cast to
                // h.DialogParams, before the OK button is added and the dialog shown.
                K1.AlertDialogBuilder builder = new K1.AlertDialogBuilder(queueSupport);
                h.DialogParams params = (h.DialogParams) builder.params;
                params.title = "Support queue";
                params.message = optString;
                builder.setPositiveButton("OK", null);
                builder.show();
                return;
            case 3:

                Support reactionSupport = this.activity;
                if (jSONObject.optBoolean("ok")) {
                    // After a successful reaction the selection is cleared before the messages
                    // reload.
                    reactionSupport.clearSelection();
                    reactionSupport.loadMessages(true);
                } else {
                    reactionSupport.showToast(jSONObject.optString("error", "Reaction failed"));
                }
                break;
            case 4:

                Support diagnosticsSupport = this.activity;
                diagnosticsSupport.showToast(jSONObject.optBoolean("ok") ? "Diagnostics sent to support" : "Unable to send diagnostics");
                break;
            default:
                Support feedbackSupport = this.activity;

                feedbackSupport.showToast(jSONObject.optBoolean("ok") ? "Feedback sent. Thank you" : "Unable to send feedback");
                break;
        }
    }
}
