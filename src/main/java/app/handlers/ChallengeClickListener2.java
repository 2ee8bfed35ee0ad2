/*
 * One click listener serves several ChallengeActivity controls, chosen by mode. Modes 0 to 2
 * select a tab and reload only when the tab changes, so tapping the tab that is already active
 * does nothing. Mode 3 closes the activity. Modes 4, 5 and the default play the press animation on
 * the clicked view and then, after 110 ms, run ChallengeTask with codes 0, 2 and 1.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;

public final class ChallengeClickListener2 implements View.OnClickListener {
    public final ChallengeActivity challenge;
    public final int mode;

    public ChallengeClickListener2(ChallengeActivity challenge, int mode) {
        this.mode = mode;
        this.challenge = challenge;
    }

    @Override
    public final void onClick(View p) {
        ChallengeActivity challenge = this.challenge;
        switch (this.mode) {
            case 0:
                // currentTab is assigned before updateTabs and loadChallenges are called.
                if (challenge.currentTab != 0) {
                    challenge.currentTab = 0;
                    challenge.updateTabs();
                    challenge.loadChallenges();
                    break;
                }
                break;
            case 1:
                if (challenge.currentTab != 1) {
                    challenge.currentTab = 1;
                    challenge.updateTabs();
                    challenge.loadChallenges();
                    break;
                }
                break;
            case 2:
                if (challenge.currentTab != 2) {
                    challenge.currentTab = 2;
                    challenge.updateTabs();
                    challenge.loadChallenges();
                    break;
                }
                break;
            case 3:
                challenge.finish();
                break;
            case 4:
                // The task is posted on the clicked view 110 ms after the press animation starts,
                // not run at once.
                challenge.animatePress(p);
                p.postDelayed(new ChallengeTask(challenge, 0), 110L);
                break;
            case 5:
                challenge.animatePress(p);
                p.postDelayed(new ChallengeTask(challenge, 2), 110L);
                break;
            default:
                challenge.animatePress(p);
                p.postDelayed(new ChallengeTask(challenge, 1), 110L);
                break;
        }
    }
}
