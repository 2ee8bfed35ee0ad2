/*
 * Handles the direct-message screen's buttons. Mode 0 closes the activity. Any other mode sends
 * the typed text to the other user as a JSON "send" action through ApiClient, with a bearer token.
 * The reply is passed to a mode-1 DirectMessageHandler built with the activity.
 */
package app.handlers;

import android.view.View;

import app.text.Inputs;

import com.zenvetec.bbazjannnat555j.SocialDirectMessageActivity;

import java.util.HashMap;

import org.json.JSONObject;

public final class MessageSendClickListener implements View.OnClickListener {
    public final int mode;
    public final SocialDirectMessageActivity activity;

    public MessageSendClickListener(SocialDirectMessageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                break;
            default:
                SocialDirectMessageActivity socialDirectMessageActivity = this.activity;
                // Nothing is sent when the activity is no longer alive, when no other user id is
                // set (0 or less), or when the trimmed input text is empty.
                if (socialDirectMessageActivity.alive && socialDirectMessageActivity.otherUserId > 0) {
                    String message = Inputs.textOf(socialDirectMessageActivity.messageInput);
                    if (!message.isEmpty()) {
                        try {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("action", "send");
                            jSONObject.put("target_user_id", socialDirectMessageActivity.otherUserId);
                            jSONObject.put("message", message);
                            // The send button is disabled before the request is issued so repeated
                            // taps cannot start more sends. It is not re-enabled here.
                            socialDirectMessageActivity.sendButton.setEnabled(false);
                            HashMap hashMap = new HashMap();
                            hashMap.put("Authorization", "Bearer " + ApiClient.authToken(socialDirectMessageActivity));
                            hashMap.put("Content-Type", "application/json");
                            ApiClient.request(socialDirectMessageActivity, 1, "v17/user/direct-messages.php", jSONObject, hashMap, "social_dm_send", true, new DirectMessageHandler(socialDirectMessageActivity, 1));
                            break;
                        } catch (Exception e) {
                            break;
                        }
                    }
                }
                break;
        }
    }
}
