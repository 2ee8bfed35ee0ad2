/*
 * Routes a tap on a challenge item to an action on the ChallengeActivity held by the adapter,
 * using the mode fixed at construction. Modes 0 and 1 open the creator's profile, and modes 2 and
 * 3 open the opponent's profile. Modes 4, 6 and 7 open the challenge game by its id, and mode 5 or
 * any other value shows the cancel dialog. One class serves several buttons, so the mode number
 * the caller passes decides what a given view does.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;

public final class ChallengeClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; values outside 0 to 7 fall through to the cancel dialog.
     */
    public final int mode;
    public final MixedListAdapter holder;
    public final ChallengeData challenge;

    public ChallengeClickListener(MixedListAdapter holder, ChallengeData challenge, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.challenge = challenge;
    }

    @Override
    public final void onClick(View view) {
        ChallengeData data = challenge;
        MixedListAdapter adapter = holder;
        switch (mode) {
            case 0: {
                // The cast assumes the adapter's source is a ChallengeActivity; any other source
                // throws ClassCastException when the view is tapped.
                ChallengeActivity.openProfile((ChallengeActivity)adapter.source, data.creatorUserId);
                break;
            }
            case 1: {
                ChallengeActivity.openProfile((ChallengeActivity)adapter.source, data.creatorUserId);
                break;
            }
            case 2: {
                ChallengeActivity.openProfile((ChallengeActivity)adapter.source, data.opponentUserId);
                break;
            }
            case 3: {
                ChallengeActivity.openProfile((ChallengeActivity)adapter.source, data.opponentUserId);
                break;
            }
            case 4: {
                adapter.getClass();
                // The challenge id is read at click time from the record given at construction, so
                // the listener must be rebuilt if the item is rebound to another challenge.
                long challengeId = data.id;
                ((ChallengeActivity)adapter.source).openChallengeGame(challengeId);
                break;
            }
            case 5: {
                ChallengeActivity.showCancelDialog((ChallengeActivity)adapter.source, data);
                break;
            }
            case 6: {
                adapter.getClass();
                long challengeId = data.id;
                ((ChallengeActivity)adapter.source).openChallengeGame(challengeId);
                break;
            }
            case 7: {
                adapter.getClass();
                long challengeId = data.id;
                ((ChallengeActivity)adapter.source).openChallengeGame(challengeId);
                break;
            }
            default: {
                ChallengeActivity.showCancelDialog((ChallengeActivity)adapter.source, data);
            }
        }
    }
}
