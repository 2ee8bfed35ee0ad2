package listeners;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.Profile;

import toast.ToastHelper;

/**
 * Notifications switch of the profile screen (mode 1): keeps the choice in the screen's own
 * preferences under "profile_notifications", where onCreate reads it back.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final Profile profile;
    public final int mode;

    public CheckedChangeHandler(Profile profile, int mode) {
        this.profile = profile;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        profile.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("profile_notifications", isChecked).apply();
        ToastHelper.makeText(profile, isChecked ? "Notification ON" : "Notification OFF", Toast.LENGTH_SHORT).show();
    }
}
