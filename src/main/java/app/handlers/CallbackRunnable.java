/*
 * Runs one of several deferred actions chosen by mode, each casting target and payload to the
 * types that mode expects. The actions are: deciding a WebView media permission for the support
 * call page, turning a call-history JSON response into list rows, showing a toast, showing a
 * loaded photo, restoring pressed views and chaining the next step, and sending a bulk
 * single-digit bid. The constructor only stores the three values and run does all the work, so a
 * runnable built with a mismatched target or payload throws a ClassCastException when it runs.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.PermissionRequest;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.SupportCallActivity;
import com.zenvetec.bbazjannnat555j.SupportCallHistoryActivity;
import com.zenvetec.bbazjannnat555j.SupportPhotoViewerActivity;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.doublepanabulk;
import com.zenvetec.bbazjannnat555j.dpmotor;
import com.zenvetec.bbazjannnat555j.model.GameResultSendData;
import com.zenvetec.bbazjannnat555j.model.SupportCallHistoryItem;
import com.zenvetec.bbazjannnat555j.singledigit;
import com.zenvetec.bbazjannnat555j.singledigitbulk;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import anim.AnimUtils;
import network.ApiClient;
import toast.ToastHelper;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run; every value above 7 reaches the bulk-bid submission.
     */
    public final int mode;

    /**
     * The real types of target and payload depend on mode, for example a WebAlertChromeClient and
     * a PermissionRequest for mode 0.
     */
    public final Object target;
    public final Object payload;


    public CallbackRunnable(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                WebAlertChromeClient client = (WebAlertChromeClient) target;
                PermissionRequest request = (PermissionRequest) payload;
                Uri origin = request.getOrigin();
                // A request with no origin, or from a host that isSameSupportHost rejects, is
                // denied before its resources are looked at.
                if (origin == null || !SupportCallActivity.isSameSupportHost((SupportCallActivity) client.owner, origin)) {
                    request.deny();
                    return;
                }
                boolean wantsAudio = false;
                boolean wantsVideo = false;
                String[] resources = request.getResources();
                if (resources != null) {
                    // Any resource other than audio capture counts as video here, so a request
                    // that mixes audio with anything else ends up denied.
                    for (String str : resources) {
                        if ("android.webkit.resource.AUDIO_CAPTURE".equals(str)) {
                            wantsAudio = true;
                        } else {
                            wantsVideo = true;
                        }
                    }
                }
                // Only pure audio requests are granted, and only audio is granted. An empty or
                // null resource list leaves both flags false and is denied.
                if (wantsAudio && !wantsVideo) {
                    request.grant(new String[]{"android.webkit.resource.AUDIO_CAPTURE"});
                    return;
                }
                request.deny();
                return;
            }
            case 1: {
                SupportCallHistoryActivity supportCallHistoryActivity = (SupportCallHistoryActivity) target;
                // The spinner is hidden first, so it goes away on both the error path and the
                // success path.
                supportCallHistoryActivity.loadingIndicator.setVisibility(View.GONE);
                JSONObject response = (JSONObject) payload;
                if (!response.optBoolean("ok")) {
                    supportCallHistoryActivity.emptyText.setText(response.optString("error", "Unable to load call history"));
                    supportCallHistoryActivity.emptyText.setVisibility(View.VISIBLE);
                    return;
                }
                JSONArray messages = response.optJSONArray("messages");
                ArrayList items = new ArrayList();
                if (messages != null) {
                    // Walks the array from its last element to its first, so rows appear in the
                    // reverse of the server's order.
                    for (int index = messages.length() - 1; index >= 0; index--) {
                        JSONObject message = messages.optJSONObject(index);
                        // Entries whose message_type is not "call" are skipped.
                        if (message != null && "call".equalsIgnoreCase(message.optString("message_type", ""))) {
                            String status = message.optString("call_status", "unknown").trim().toLowerCase(Locale.US);
                            String senderType = message.optString("sender_type", "").trim().toLowerCase(Locale.US);
                            // The initiator falls back from "initiator" to "call_initiator" and
                            // then to the sender type.
                            String initiator = message.optString("initiator", message.optString("call_initiator", senderType)).trim().toLowerCase(Locale.US);
                            boolean outgoing = "user".equals(initiator) || (TextUtils.isEmpty(initiator) && "user".equals(senderType));
                            // "no_answer" also contains "answer", but the title choice tests
                            // missed and rejected before answered, so it still reads as missed.
                            boolean missed = status.contains("miss") || status.contains("no_answer") || status.contains("unanswered") || status.contains("timeout");
                            boolean rejected = status.contains("reject") || status.contains("declin");
                            boolean answered = status.contains("answer") || status.contains("connect") || status.contains("end") || status.contains("complete");
                            String direction = outgoing ? "outgoing" : (missed || rejected) ? "missed" : "received";
                            // Example: status "no_answer" from a non-user sender gives direction
                            // "missed" and "Missed voice call". "ended" gives "Received voice
                            // call". An unrecognised status from a non-user gives "Incoming voice
                            // call".
                            String title = outgoing ? "Outgoing voice call" : (missed || rejected) ? "Missed voice call" : answered ? "Received voice call" : "Incoming voice call";
                            int duration = message.optInt("call_duration", 0);
                            String detail = "Call";
                            // Example: "no_answer" becomes "No answer". An empty status or
                            // "unknown" keeps the plain "Call".
                            if (!TextUtils.isEmpty(status) && !"unknown".equals(status)) {
                                String trim = status.replace('_', ' ').trim();
                                if (!TextUtils.isEmpty(trim)) {
                                    detail = Character.toUpperCase(trim.charAt(0)) + trim.substring(1);
                                }
                            }
                            if (duration > 0) {
                                // Example: a call_duration of 125 seconds appends " · 02:05"; a
                                // zero or missing duration adds nothing.
                                detail = detail + " · " + String.format(Locale.US, "%02d:%02d", Integer.valueOf(duration / 60), Integer.valueOf(duration % 60));
                            }
                            items.add(new SupportCallHistoryItem(title, detail, message.optString("created_at", ""), direction));
                        }
                    }
                }
                // The list is replaced rather than appended to, so a reload does not duplicate
                // rows.
                supportCallHistoryActivity.entries.clear();
                supportCallHistoryActivity.entries.addAll(items);
                supportCallHistoryActivity.callHistoryAdapter.notifyDataSetChanged();
                // An ok response with no call entries shows the empty message instead of a blank
                // list.
                if (supportCallHistoryActivity.entries.isEmpty()) {
                    supportCallHistoryActivity.emptyText.setText("No call history yet");
                    supportCallHistoryActivity.emptyText.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 2:
                // Here target must be a Context and payload the message string.
                ToastHelper.make((Context) this.target, (String) this.payload, Toast.LENGTH_SHORT).show();
                break;
            case 3: {
                SupportPhotoViewerActivity supportPhotoViewerActivity = (SupportPhotoViewerActivity) target;
                // Hides the spinner and shows the bitmap in the same step; the follow-up action is
                // posted to the view's queue instead of running now.
                supportPhotoViewerActivity.progressBar.setVisibility(View.GONE);
                supportPhotoViewerActivity.photoView.setImageBitmap((Bitmap) payload);
                View view = supportPhotoViewerActivity.photoView;
                view.post(new PostRunnable(3, view));
                break;
            }
            case 4: {
                // The pressed view is scaled back over 100 ms, but the activity finishes at once
                // without waiting for that animation.
                Activity activity = (doublepanabulk) target;
                ((View) payload).animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                activity.finish();
                break;
            }
            case 5: {
                dpmotor dpmotorVar = (dpmotor) target;
                // PostRunnable mode 6 runs only after the 110 ms scale-back ends. Case 6 is the
                // same except for the target type and PostRunnable mode 7.
                AnimUtils.scale((View) payload, 1.0f, 1.0f, 110L).withEndAction(new PostRunnable(6, dpmotorVar)).start();
                break;
            }
            case 6: {
                singledigit singledigitVar = (singledigit) target;
                AnimUtils.scale((View) payload, 1.0f, 1.0f, 110L).withEndAction(new PostRunnable(7, singledigitVar)).start();
                break;
            }
            case 7: {
                // A 900 ms nudge down with a slight rotation, after which PostRunnable mode 8
                // carries on.
                singledigitbulk singledigitbulkVar = (singledigitbulk) target;
                ((View) payload).animate().translationY(2.0f).rotation(-3.0f).setDuration(900L).withEndAction(new PostRunnable(8, singledigitbulkVar)).start();
                break;
            }
            default: {
                singledigitbulk screen = (singledigitbulk) target;
                ((Dialog) payload).dismiss();
                // The dialog in payload is dismissed before the request is built.
                StringBuilder digits = new StringBuilder();
                StringBuilder amounts = new StringBuilder();
                // Digits and amounts are appended together, so the two lists line up position for
                // position. A box with an empty amount is left out of both lists.
                for (int i = 0; i < screen.digitBoxes.length; i++) {
                    String digit = ((TextView) screen.digitBoxes[i].getChildAt(0)).getText().toString();
                    String amount = screen.digitLabels[i].getText().toString();
                    if (!TextUtils.isEmpty(amount)) {
                        digits.append(digit).append(",");
                        amounts.append(amount).append(",");
                    }
                }
                String digitList = digits.toString();
                // Example: boxes "1", "2" and "3" with amounts "10", "" and "5" give digits "1,3"
                // and amounts "10,5" once the trailing comma is cut. With no amounts, both lists
                // are empty.
                if (digitList.endsWith(",")) {
                    digitList = digitList.substring(0, digitList.length() - 1);
                }
                String amountList = amounts.toString();
                if (amountList.endsWith(",")) {
                    amountList = amountList.substring(0, amountList.length() - 1);
                }
                // Makes the title layout visible and fades it in over 160 ms before the request is
                // sent.
                screen.titleLayout.setVisibility(View.VISIBLE);
                screen.titleLayout.setAlpha(0.0f);
                screen.titleLayout.animate().alpha(1.0f).setDuration(160L).start();
                // The session name is lowercased. The digit list fills the open slot when the
                // session is "open" and the close slot when it is "close", and the other slot is
                // sent empty. The reply goes to ResponseHandler mode 3 with this screen.
                ApiClient.getClient().create(api.class).GAMESS(new GameResultSendData(com.google.android.gms.internal.measurement.PrefsStore.getString(screen, "TOKEN"), com.google.android.gms.internal.measurement.PrefsStore.getString(screen, "USERNAME"), amountList, screen.gameId, screen.gameName, screen.sessionSpinner.getSelectedItem().toString().toLowerCase(Locale.ROOT), "", "", "open".equals(screen.sessionSpinner.getSelectedItem().toString().toLowerCase(Locale.ROOT)) ? digitList : "", "close".equals(screen.sessionSpinner.getSelectedItem().toString().toLowerCase(Locale.ROOT)) ? digitList : "", screen.mode)).enqueue(new ResponseHandler(3, screen));
                break;
            }
        }
    }
}
