package app.handlers;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.billing.ActionDispatcher;
import network.NetworkError;
import app.images.ImageRequest;
import app.runnables.ScrollToEndRunnable;
import toast.ToastHelper;

import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.SocialDirectMessageActivity;

/**
 * Response callback for the direct-message screen. Mode 0 handles the conversation load, and any
 * other mode handles the reply to a send.
 */
public final class DirectMessageHandler implements ResponseCallback {
    public final int mode;
    public final SocialDirectMessageActivity activity;

    public DirectMessageHandler(SocialDirectMessageActivity activity, int i2) {
        this.mode = i2;
        this.activity = activity;
    }

    @Override
    public final void onError(NetworkError error) {
        // A failed load only changes the status text. A failed send re-enables the button from the
        // current messagingApproved flag so the user can retry.
        switch (this.mode) {
        case 0:
                activity.statusView.setText(StringResourceTable.translateWithAppContext("Reconnecting…"));
            return;
        default:
                activity.sendButton.setEnabled(activity.messagingApproved);
                ToastHelper.makeToast(activity, "Connection problem", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onResponse2(org.json.JSONObject jSONObject, int i2) {
        switch (this.mode) {
        case 0:
                if (!jSONObject.optBoolean("ok")) {
                    return;
                }
                org.json.JSONObject optJSONObject = jSONObject.optJSONObject("messaging");
                // "enabled" wins when present, otherwise "eligible" is used. A missing "messaging"
                // object disables sending.
                activity.messagingApproved = optJSONObject != null && optJSONObject.optBoolean("enabled", optJSONObject.optBoolean("eligible", false));
                activity.topTenComplete = optJSONObject != null && optJSONObject.optBoolean("rank_qualified", false);
                boolean adminApproved = optJSONObject != null && optJSONObject.optBoolean("admin_approved", false);
                activity.dayProgress = optJSONObject == null ? 0 : optJSONObject.optInt("days_qualified", 0);
                // When the server omits these, the defaults are 0 days qualified out of 7
                // required.
                activity.requiredDays = optJSONObject == null ? 7 : optJSONObject.optInt("days_required", 7);
                // The fields above must be written before updateMessagingState reads them.
                SocialDirectMessageActivity.updateMessagingState(activity);
                org.json.JSONObject optJSONObject2 = jSONObject.optJSONObject("other_user");
                if (optJSONObject2 != null) {
                    activity.titleView.setText(optJSONObject2.optString("display_name", "Player"));
                    String optString = optJSONObject2.optString("avatar_url", "");
                    if (TextUtils.isEmpty(optString)) {
                        activity.peerAvatarView.setImageResource(R.drawable.profile1);
                    } else {
                        SocialDirectMessageActivity socialDirectMessageActivity = activity;
                        // The avatar is requested at 500x500. On failure, AvatarImageCallback mode
                        // 0 falls back to the profile1 drawable.
                        socialDirectMessageActivity.requestManager.add(new ImageRequest(optString, new AvatarImageCallback(activity.peerAvatarView, 0), 500, 500, new ActionDispatcher(20, socialDirectMessageActivity)));
                    }
                }
                org.json.JSONArray optJSONArray = jSONObject.optJSONArray("messages");
                if (optJSONArray != null) {
                    for (int index = 0; index < optJSONArray.length(); index++) {
                        org.json.JSONObject optJSONObject3 = optJSONArray.optJSONObject(index);
                        if (optJSONObject3 != null) {
                            // A message counts as own whenever its sender differs from the other
                            // user, so a missing sender_user_id (0) shows as own unless
                            // otherUserId is also 0.
                            boolean isOwn = optJSONObject3.optLong("sender_user_id", 0L) != activity.otherUserId;
                            TextView textView = new TextView(activity);
                            textView.setText(optJSONObject3.optString("message", ""));
                            textView.setTextSize(15.0f);
                            textView.setTextColor(Color.parseColor("#111827"));
                            textView.setPadding(activity.dpToPx(13), activity.dpToPx(10), activity.dpToPx(13), activity.dpToPx(10));
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius((float) activity.dpToPx(16));
                            gradientDrawable.setColor(Color.parseColor(isOwn ? "#DCF8C6" : "#FFFFFF"));
                            gradientDrawable.setStroke(activity.dpToPx(1), Color.parseColor(isOwn ? "#CBEAB6" : "#ECEEF2"));
                            textView.setBackground(gradientDrawable);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                            layoutParams.gravity = isOwn ? Gravity.END : Gravity.START;
                            // Own bubbles sit at the end with a 56dp start margin and the peer's
                            // sit at the start with a 56dp end margin, so no bubble spans the full
                            // width.
                            layoutParams.setMargins(isOwn ? activity.dpToPx(56) : 0, activity.dpToPx(5), isOwn ? 0 : activity.dpToPx(56), activity.dpToPx(5));
                            textView.setLayoutParams(layoutParams);
                            // This handler only appends to messageList and never clears it.
                            activity.messageList.addView(textView);
                            SocialDirectMessageActivity socialDirectMessageActivity2 = activity;
                            // lastAfterId only grows, keeping the highest id seen; a message
                            // without an id counts as 0.
                            socialDirectMessageActivity2.lastAfterId = Math.max(socialDirectMessageActivity2.lastAfterId, optJSONObject3.optLong("id", 0L));
                        }
                    }
                    if (optJSONArray.length() > 0) {
                        // The scroll is posted so it runs after the new bubbles are laid out. It
                        // is skipped when no messages came back.
                        activity.messageScroll.post(new ScrollToEndRunnable(26, this));
                    }
                }
                return;
        default:
                // The button is re-enabled before the result is checked, so it recovers on both
                // success and failure.
                activity.sendButton.setEnabled(activity.messagingApproved);
                if (jSONObject.optBoolean("ok")) {
                    // The input is cleared and the conversation reloaded, so the sent message
                    // arrives from the server.
                    activity.messageInput.setText(StringResourceTable.translateWithAppContext(""));
                    SocialDirectMessageActivity.loadMessages(activity);
                } else {
                    String optString2 = jSONObject.optString("error", "Unable to send");
                    // Both codes turn messaging off locally. The toast names the remaining
                    // requirement based on rankQualified from the last load.
                    if ("messaging_not_active".equals(optString2) || "top10_required".equals(optString2)) {
                        activity.messagingApproved = false;
                        SocialDirectMessageActivity.updateMessagingState(activity);
                        String message = activity.topTenComplete ? "Customer Support admin approval is required" : "Complete 7 consecutive Top 10 days first";
                        ToastHelper.makeToast(activity, message, Toast.LENGTH_LONG).show();
                    } else if ("rate_limited".equals(optString2)) {
                        ToastHelper.makeToast(activity, "Too many messages. Try again in a minute.", Toast.LENGTH_LONG).show();
                    } else {
                        // Other error codes are shown as raw text, and "Unable to send" is used
                        // when the reply has no error field.
                        ToastHelper.makeToast(activity, optString2, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
        }
    }
}
