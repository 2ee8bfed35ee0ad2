package app.handlers;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenvetec.bbazjannnat555j.Support;

import org.json.JSONObject;

import app.http.ApiClient;

/**
 * Dialog button handler that sends a rating, a helpful flag and a comment for the support chat.
 */
public final class SubmitFeedbackClickListener implements DialogInterface.OnClickListener {

    public final Support support;
    public final int rating;
    public final CheckBox checkbox;
    public final EditText comment;

    public SubmitFeedbackClickListener(Support support, int rating, CheckBox checkbox, EditText comment) {
        this.support = support;
        this.rating = rating;
        this.checkbox = checkbox;
        this.comment = comment;
    }

    /**
     * Any exception while building or posting the payload is swallowed, so the click never crashes
     * and a failed send is not reported.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // STEP 1: capture all values in local variables first

        final int ratingValue = rating;
        final CheckBox helpfulBox = checkbox;
        final EditText commentBox = comment;
        boolean inForeground = Support.inForeground;
        final Support activityRef = support;

        // STEP 2: build and send feedback request

        try {
            // creating json payload
            JSONObject payload = new JSONObject();
            payload.put("action", "submit");
            payload.put("rating", ratingValue);
            // helpful is sent as 1 or 0 and the comment is trimmed. Rating 4, a checked box and "
            // ok " give rating 4, helpful 1 and comment "ok".
            payload.put("helpful", helpfulBox.isChecked() ? 1 : 0);
            payload.put("comment", commentBox.getText().toString().trim());

            // sending request and handling response
            ApiClient.post(
                    activityRef,
                    "user/csat.php",
                    payload,
                    new SupportHandler(activityRef, 5)
            );

        } catch (Exception ignored) {
        }
    }
}
