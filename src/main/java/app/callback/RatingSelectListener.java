package app.callback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.SupportPhotoViewerActivity;
import com.zenvetec.bbazjannnat555j.SupportRealtimeService;

import com.google.android.gms.internal.measurement.PrefsStore;

import java.util.HashSet;

/**
 * Dialog button and item handler, by mode: 2 logs out of the profile, 3 opens support from a
 * social profile, 4 keeps the chosen rating (1 to 5) in the int[] target, and 5 deletes the
 * viewed photo for this user.
 */
public final class RatingSelectListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public RatingSelectListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 2: {
                // The stored session goes with the support and social sessions that signing in
                // made, the realtime service stops polling for the user, and the app starts again
                // from its launcher screen.
                Activity profile = (Activity) target;
                PreferenceManager.getDefaultSharedPreferences(profile).edit().clear().apply();
                profile.getSharedPreferences("central_support", Context.MODE_PRIVATE).edit().clear().apply();
                profile.getSharedPreferences("demo_v17_social", Context.MODE_PRIVATE).edit().clear().apply();
                profile.stopService(new Intent(profile, SupportRealtimeService.class));
                Intent restart = profile.getPackageManager().getLaunchIntentForPackage(profile.getPackageName());
                profile.startActivity(restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                profile.finish();
                break;
            }
            case 3: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, Support.class));
                break;
            }
            case 4:
                ((int[]) target)[0] = which + 1;
                break;
            default: {
                SupportPhotoViewerActivity viewer = (SupportPhotoViewerActivity) target;
                HashSet<String> deleted = PrefsStore.messageMarks(viewer, "deleted_for_me");
                if (viewer.messageKey != null) {
                    deleted.add(viewer.messageKey);
                }
                viewer.getSharedPreferences("support_message_local_state_v2", Context.MODE_PRIVATE).edit().putStringSet("deleted_for_me", deleted).apply();
                viewer.finish();
                break;
            }
        }
    }
}
