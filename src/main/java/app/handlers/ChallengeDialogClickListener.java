/*
 * Closes a challenge game's dialog and then acts on its activity: action 0 ends the activity, and
 * any other action value restarts the game. In both branches the dialog is dismissed first.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;

import h.AppDialog;

public final class ChallengeDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ChallengeGameActivity activity;
    public final AppDialog dialog;

    public ChallengeDialogClickListener(ChallengeGameActivity activity, AppDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 takes the restart branch, so 1 and -1 both restart the game.
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                this.activity.finish();
                break;
            default:
                this.dialog.dismiss();
                this.activity.restartGame();
                break;
        }
    }
}
