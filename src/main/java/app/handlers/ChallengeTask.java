/*
 * Runs one of three ChallengeActivity actions, chosen by mode. Mode 0 builds and shows a custom
 * input dialog, mode 1 opens SocialProfileActivity, and any other mode shows the progress bar and
 * requests the challenge help endpoint. The dialog's cancel, confirm and show handlers are all
 * wired before show() is called.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;
import com.zenvetec.bbazjannnat555j.SocialProfileActivity;

public final class ChallengeTask implements Runnable {
    public final int mode;
    public final ChallengeActivity activity;

    public ChallengeTask(ChallengeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChallengeActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // This is the same reference as activity above.
                ChallengeActivity challengeActivity = this.activity;
                View dialogView = challengeActivity.getLayoutInflater().inflate(2131492983, null, false);
                // Guards go onto every EditText in the inflated tree before the input is looked
                // up.
                InputSanitizer.applyInputGuards(dialogView);
                EditText input = dialogView.findViewById(2131296574);
                View cancelButton = dialogView.findViewById(2131296529);
                Button confirmButton = dialogView.findViewById(2131296638);
                K1.AlertDialogBuilder builder = new K1.AlertDialogBuilder(challengeActivity);
                // The inflated view becomes the whole dialog body.
                builder.params.view = dialogView;
                h.AppDialog dialog = builder.create();
                if (dialog.getWindow() != null) {
                    // The transparent window lets the layout's own background and shape show.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }

                cancelButton.setOnClickListener(new DismissClickListener2(dialog, 0));
                confirmButton.setOnClickListener(new MultiActionClickListener(challengeActivity, input, confirmButton, dialog, 0));
                // DialogShowAnimator2 is set before show() so it fires on the first display.
                dialog.setOnShowListener(new DialogShowAnimator2(challengeActivity, dialog, dialogView, 0));
                dialog.show();
                break;
            }
            case 1: {
                activity.startActivity(new Intent(activity, SocialProfileActivity.class));
                break;
            }
            default:
                activity.progressBar.setVisibility(View.VISIBLE);
                // ChallengeResponseConsumer with mode 0 receives the response; hiding the progress
                // bar is left to the response path.
                activity.requestApi("user/challenge-help.php", new ChallengeResponseConsumer(activity, 0));
        }
    }
}
