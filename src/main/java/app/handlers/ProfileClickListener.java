/*
 * Turns taps on the social profile screen into a call to animatePress with the tapped view and a
 * SocialProfileAction. Each click mode maps to a different action code: 0 to 4, 1 to 5, 2 to 0, 3
 * to 2, 4 to 1, and any other mode to 3. The two numbering schemes differ, so changing either one
 * means updating this mapping.
 */
package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.SocialProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final SocialProfileActivity activity;

    public ProfileClickListener(SocialProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SocialProfileActivity profileActivity = activity;
        switch (mode) {
            case 0: {
                SocialProfileActivity.animatePress(view, new SocialProfileAction(profileActivity, 4));
                break;
            }
            case 1: {
                SocialProfileActivity.animatePress(view, new SocialProfileAction(profileActivity, 5));
                break;
            }
            case 2: {
                SocialProfileActivity.animatePress(view, new SocialProfileAction(profileActivity, 0));
                break;
            }
            case 3: {
                SocialProfileActivity.animatePress(view, new SocialProfileAction(profileActivity, 2));
                break;
            }
            case 4: {
                SocialProfileActivity.animatePress(view, new SocialProfileAction(profileActivity, 1));
                break;
            }
            default: {
                SocialProfileActivity.animatePress(view, new SocialProfileAction(profileActivity, 3));
            }
        }
    }
}
