package app.handlers;

import com.zenvetec.bbazjannnat555j.Profile;

/**
 * Delayed steps of the profile screen's intro: 0 bounces the avatar once it has loaded, any other
 * mode pulses the edit button (the pulse chain posts mode 1 again, so it repeats).
 */
public final class ProfileRunnable implements Runnable {
    public final Profile profile;
    public final int mode;

    public ProfileRunnable(Profile profile, int mode) {
        this.profile = profile;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (!profile.isFinishing()) Profile.pressScale(profile.avatarView);
                break;
            default:
                Profile.pulseEditButton(profile);
                break;
        }
    }
}
