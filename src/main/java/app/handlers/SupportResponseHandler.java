/*
 * Handles JSON replies for the Support screen, with one behavior per kind given at construction: 0
 * for the reply to starting a voice call, 1 for presence, 2 for an attachment upload, 3 for a
 * voice note, and any other for call status polling. Each branch casts the argument to JSONObject
 * and writes back into the Support activity's fields and views. Most branches end by reloading
 * messages or refreshing buttons so the screen reflects the result.
 */
package app.handlers;

import android.content.Intent;

import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.SupportCallActivity;
import com.zenvetec.bbazjannnat555j.UserIncomingCallActivity;

import toast.ToastHelper;
import app.net.NotificationHelper;
import java.io.File;
import java.util.Locale;
import java.util.function.Consumer;

import org.json.JSONObject;

public final class SupportResponseHandler implements Consumer {
    public final int kind;
    public final Support support;
    public SupportResponseHandler(Support support, int i) {
        this.kind = i;
        this.support = support;
    }
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        boolean inForeground;
        Boolean bool = null;
        switch (this.kind) {
            case 0:
                Support support = this.support;
                JSONObject jSONObject3 = (JSONObject) obj;
                // Cleared before the result is checked, so every outcome allows a new attempt.
                support.callStarting = false;
                if (jSONObject3.optBoolean("ok")) {
                    support.busyOnCall = false;
                    support.busyUntil = 0L;
                    support.updateCallButtons(true);
                    long jOptLong = jSONObject3.optLong("call_id");
                    // optLong gives 0 when call_id is missing, so a success reply without an id
                    // ends in the "Invalid call session" toast.
                    if (jOptLong <= 0) {
                        support.showToast("Invalid call session");
                    } else {
                        Intent intent = new Intent(support, (Class<?>) SupportCallActivity.class);
                        intent.putExtra("call_id", jOptLong);
                        intent.putExtra("call_type", "audio");
                        intent.putExtra("call_direction", "outgoing");
                        intent.putExtra("support_server_index", ConnectionHelper.getServerIndex(support));
                        support.startActivity(intent);
                    }
                    support.loadMessages(false);
                    return;
                }
                // A reply counts as busy when the busy or admin_busy flag is set, or when code,
                // status, error and message joined and lowercased contain "busy", "another call"
                // or "on call"; a message of "Admin is on call" takes the busy path.
                if (!Support.parseFlag(jSONObject3, "busy") && !Support.parseFlag(jSONObject3, "admin_busy")) {
                    String lowerCase = (jSONObject3.optString("code", "") + " " + jSONObject3.optString("status", "") + " " + jSONObject3.optString("error", "") + " " + jSONObject3.optString("message", "")).toLowerCase(Locale.US);
                    if (!lowerCase.contains("busy") && !lowerCase.contains("another call") && !lowerCase.contains("on call")) {
                        support.updateCallButtons(true);
                        // Every other failure re-enables the call buttons and shows the server's
                        // error text, or a default message when it has none.
                        support.showToast(jSONObject3.optString("error", "Unable to start voice call"));
                        return;
                    }
                }
                support.setBusy(true, true);
                support.showToast("Support is busy on another call. Please try again shortly.");
                support.loadMessages(false);
                return;
            case 1:
                Support support2 = this.support;
                inForeground = Support.inForeground;
                support2.getClass();
                // A reply without a presence object changes nothing.
                JSONObject jSONObject4 = ((JSONObject) obj).optJSONObject("presence");
                if (jSONObject4 != null) {
                    support2.setTypingInput(jSONObject4.optInt("admin_typing", 0) == 1 ? "Support is typing…" : "");
                    if (jSONObject4.has("admin_busy")) {
                        // bool stays null when admin_busy is absent, so updateStatus can tell a
                        // missing value apart from false.
                        bool = Boolean.valueOf(Support.parseFlag(jSONObject4, "admin_busy"));
                    }
                    support2.updateStatus(jSONObject4.optInt("admin_online", 0) == 1, jSONObject4.optString("admin_last_seen", ""), bool);
                    return;
                }
                return;
            case 2:
                Support support3 = this.support;
                JSONObject jSONObject5 = (JSONObject) obj;
                // The upload flag and the attach button's alpha are reset before the result is
                // checked, so either outcome restores the controls.
                support3.uploading = false;
                support3.attachButton.setAlpha(1.0f);
                if (jSONObject5.optBoolean("ok")) {
                    support3.messageInput.setText("");
                    try {
                        File file = support3.cameraPhotoFile;
                        // Any exception while deleting the camera photo is ignored, and the file
                        // and its Uri are cleared in every case.
                        if (file != null && file.exists()) {
                            support3.cameraPhotoFile.delete();
                        }
                    } catch (Exception unused) {
                    }
                    support3.cameraPhotoFile = null;
                    support3.cameraPhotoUri = null;
                    support3.loadMessages(false);
                } else {
                    // The message shown falls back from message to error to "Upload failed".
                    support3.showToast(jSONObject5.optString("message", jSONObject5.optString("error", "Upload failed")));
                }
                support3.updateSendButtons();
                return;
            case 3:
                Support support4 = this.support;
                JSONObject jSONObject6 = (JSONObject) obj;
                support4.uploading = false;
                if (jSONObject6.optBoolean("ok")) {
                    support4.loadMessages(false);
                } else {
                    support4.showToast(jSONObject6.optString("error", "Voice note not sent"));
                }
                // The voice file is deleted whether or not the send succeeded.
                support4.deleteVoiceFile();
                support4.updateSendButtons();
                return;
            default:
                Support support5 = this.support;
                JSONObject jSONObject7 = (JSONObject) obj;
                inForeground = Support.inForeground;
                if (jSONObject7.has("admin_busy")) {
                    support5.setBusy(Support.parseFlag(jSONObject7, "admin_busy"), false);
                }
                JSONObject jSONObject8 = jSONObject7.optJSONObject("call");
                // With no call object, any stored incoming call id above 0 has its active mark and
                // notification cleared and the banner is hidden.
                if (jSONObject8 == null) {
                    long j = ToastHelper.getPrefs(support5).getLong("active_incoming_call_id", 0L);
                    if (j > 0) {
                        NotificationHelper.clearActiveCall(support5, j);
                        NotificationHelper.cancelCallNotification(support5, j);
                    }
                    support5.updateCallBanner(null);
                    return;
                }
                long jOptLong2 = jSONObject8.optLong("id");
                String strOptString = jSONObject8.optString("status", "");
                support5.updateCallBanner(jSONObject8);
                // A new call started by the admin opens the incoming call screen once
                if ("admin".equals(jSONObject8.optString("initiator")) && "ringing".equals(strOptString) && jOptLong2 > 0 && support5.lastTypingSentTime != jOptLong2) {
                    // lastTypingSentTime keeps the id of the last ringing call handled here, so
                    // later polls reporting the same ringing call do not open the screen again.
                    support5.lastTypingSentTime = jOptLong2;
                    NotificationHelper.markIncomingCall(support5, jOptLong2);
                    Intent intent2 = new Intent(support5, (Class<?>) UserIncomingCallActivity.class);
                    intent2.putExtra("call_id", jOptLong2);
                    intent2.putExtra("call_type", "audio");
                    intent2.addFlags(872415232);
                    support5.startActivity(intent2);
                    return;
                }
                // A positive id with any status other than ringing cancels that call's
                // notification; a ringing call that was already handled, or one with no valid id,
                // is left alone.
                if (jOptLong2 <= 0 || "ringing".equals(strOptString)) {
                    return;
                }
                NotificationHelper.cancelCallNotification(support5, jOptLong2);
                return;
        }
    }
}
