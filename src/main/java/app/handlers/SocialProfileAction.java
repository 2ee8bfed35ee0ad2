/*
 * Runs one of six actions on a SocialProfileActivity, picked by the mode fixed at construction,
 * and reads the activity's flags and fields at the moment run is called. Mode 0 opens the inbox,
 * opens a direct-message screen for the viewed user, or shows one of two messaging dialogs. Modes
 * 1 and 3 open the follower or following list, mode 2 builds and shows the image preview dialog,
 * and mode 4 finishes the activity. Any higher mode posts a follow or unfollow request whose
 * response goes to SocialProfileCallback.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.SocialDirectMessageActivity;
import com.zenvetec.bbazjannnat555j.SocialInboxActivity;
import com.zenvetec.bbazjannnat555j.SocialProfileActivity;

import java.util.HashMap;

import org.json.JSONObject;

import app.callback.RatingSelectListener;

/**
 * As a Runnable it can be posted and run later; because state is read inside run, the branch sees
 * the activity as it is then, not as it was when the action was built.
 */
public final class SocialProfileAction implements Runnable {
    public final SocialProfileActivity activity;
    public final int mode;

    public SocialProfileAction(SocialProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SocialProfileActivity activity = this.activity;
        switch (mode) {

            // The checks are ordered, so isFollowing wins over isBlocked, and the activation
            // dialog shows only when isFollowedBy is set and isPrivate is not; every other
            // combination gets the locked dialog.
            case 0: // messaging handler
                if (activity.isFollowing) {
                    activity.startActivity(new Intent(activity, SocialInboxActivity.class));
                } else if (activity.isBlocked) {
                    activity.startActivity(new Intent(activity, SocialDirectMessageActivity.class)
                            .putExtra("other_user_id", activity.userId));
                } else if (activity.isFollowedBy && !activity.isPrivate) {
                    // Title and message are written straight into the builder's params object
                    // rather than through setter calls.
                    dialogs.AlertDialogBuilder builder = new dialogs.AlertDialogBuilder(activity);
                    String title = Strings.localize("Activate Messaging");
                    alert.AlertParams params = (alert.AlertParams) builder.params;
                    params.title = title;
                    params.message = Strings.localize("Your 7-day Top 10 requirement is complete. Messaging will become active only after Customer Support reviews the account and an admin approves it.");
                    builder.setNegativeButton(Strings.localize("CANCEL"), null);
                    // The positive button hands the activity to a RatingSelectListener with code
                    // 3, and the negative button gets no listener.
                    builder.setPositiveButton(Strings.localize("CUSTOMER SUPPORT"), new RatingSelectListener(3, activity));
                    builder.show();
                } else {
                    dialogs.AlertDialogBuilder builder = new dialogs.AlertDialogBuilder(activity);
                    String title = Strings.localize("Messaging Locked");
                    alert.AlertParams params = (alert.AlertParams) builder.params;
                    params.title = title;
                    // Progress reads daysQualified over daysRequired. For example, 3 and 7 show
                    // "Progress: 3/7 days".
                    params.message = Strings.localize("Stay in the Daily Top 10 for 7 completed consecutive days first.\n\nProgress: ") + activity.daysQualified + "/" + activity.daysRequired + " days";
                    builder.setPositiveButton(Strings.localize("OK"), null);
                    builder.show();
                }
                return;

            case 1: { // followers handler
                activity.openFollowList("followers");
                return;
            }

            case 2: { // image preview dialog
                // The dialog has no title bar and can be cancelled.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.activity_social_profile_image_preview);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                // getWindow can return null; sizing is then skipped and the dialog keeps its
                // layout defaults.
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Width is 93% of the display width, cut to an int; on a 1080-pixel-wide
                    // display that is (int) 1004.4 = 1004 pixels, and the height wraps its
                    // content.
                    lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.93f);
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.dimAmount = 0.68f;
                    window.setAttributes(lp);
                    window.setGravity(Gravity.CENTER);
                }
                View overlay = dialog.findViewById(R.id.preview_overlay);
                dialog.findViewById(R.id.preview_container);
                View frameTop = dialog.findViewById(R.id.preview_frame_top);
                View frameBody = dialog.findViewById(R.id.preview_frame_body);
                View frameBottom = dialog.findViewById(R.id.preview_frame_bottom);
                View profileImage = dialog.findViewById(R.id.preview_profile_image);
                View emojiText = dialog.findViewById(R.id.preview_emoji_text);
                View closeButton = dialog.findViewById(R.id.btnClosePreview);
                View downloadButton = dialog.findViewById(R.id.btnDownloadPreview);
                View downloadProgress = dialog.findViewById(R.id.downloadPreviewProgress);
                View downloadText = dialog.findViewById(R.id.txtDownloadPreviewLabel);
                // Both buttons use DismissClickListener with the same dialog and tell their roles
                // apart by codes 3 and 4.
                closeButton.setOnClickListener(new DismissClickListener(activity, dialog, 3));
                downloadButton.setOnClickListener(new DismissClickListener(activity, dialog, 4));
                // The views go to the show listener so it can work on them once the dialog is
                // actually shown; it is attached before show so that it fires.
                dialog.setOnShowListener(new ProfileDialogShowListener(
                        activity, overlay, frameTop, frameBody, frameBottom, profileImage,
                        emojiText, closeButton, downloadProgress, downloadText, dialog));
                dialog.show();
                return;
            }

            case 3: // following handler
                activity.openFollowList("following");
                return;

            case 4: // finish handler
                activity.finish();
                return;

            default: {
                // follow/unfollow (mode 5+)
                if (!activity.isFollowing && activity.userId > 0) {
                    boolean isLoading = activity.isLoading;
                    // isLoading picks the action sent: true sends unfollow, false sends follow.
                    String action = isLoading ? "unfollow" : "follow";
                    try {
                        JSONObject body = new JSONObject();
                        body.put("action", action);
                        body.put("target_user_id", activity.userId);
                        // The button is disabled before the request to block repeat taps while it
                        // runs; nothing in this method enables it again.
                        activity.followButton.setEnabled(false);
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + RequestUtils.getAuthToken(activity));
                        headers.put("Content-Type", "application/json");
                        // Posts the JSON body with a bearer-token header and a JSON content type;
                        // the reply goes to SocialProfileCallback with code 1.
                        RequestUtils.post(activity, 1, "v17/user/social.php", body, headers, "social_follow", true, new SocialProfileCallback(activity, 1));
                    } catch (Exception e) {
                    }
                }
                return;
            }
        }
    }
}
