package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.Logins;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.SupportRealtimeService;
import com.zenvetec.bbazjannnat555j.Timetable;
import com.zenvetec.bbazjannnat555j.ZoomableImageView;
import com.zenvetec.bbazjannnat555j.chartsss;
import com.zenvetec.bbazjannnat555j.singledigitbulk;

import java.util.HashMap;

import toast.ToastHelper;

/**
 * Steps posted after an animation, a delay or on a schedule; the mode picks the step and the
 * target's type: 0 Splash's hand-off, 1 SupportRealtimeService's poll, 2 and 4 hide the loading
 * overlay of Timetable and chartsss once it has faded, 3 fits a ZoomableImageView's image, 5, 6
 * and 7 close doublepanna, dpmotor and singledigit once their back button has sprung back, 8
 * repeats singledigitbulk's idle swing, 9 settles the session spinner of SpinnerStateListener's
 * singledigitbulk after its pulse.
 */
public final class PostRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public PostRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // Signed-in users (a stored TOKEN) go to the dashboard, everyone else to sign-in,
                // with Splash left out of the back stack.
                Activity splash = (Activity) target;
                boolean signedIn = !TextUtils.isEmpty(PrefsStore.getString(splash, "TOKEN"));
                Intent intent = new Intent(splash, signedIn ? Main_Screen.class : Logins.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                splash.startActivity(intent);
                splash.finish();
                return;
            }
            case 1:
                poll((SupportRealtimeService) target);
                return;
            case 2:
                hideOverlay(((Timetable) target).rootLayout);
                return;
            case 3:
                ((ZoomableImageView) target).fitToView();
                return;
            case 4:
                hideOverlay(((chartsss) target).overlayLayout);
                return;
            case 5:
            case 6:
            case 7:
                ((Activity) target).finish();
                return;
            case 8:
                ((singledigitbulk) target).startIdleAnimation();
                return;
            default:
                singledigitbulk screen = (singledigitbulk) ((SpinnerStateListener) target).target;
                screen.sessionSpinner.animate().scaleX(1f).scaleY(1f).setDuration(90L).start();
        }
    }

    /** Gone, and opaque again for the next time it shows. */
    private static void hideOverlay(View overlay) {
        overlay.setVisibility(View.GONE);
        overlay.setAlpha(1f);
    }

    /**
     * One tick of the realtime service: without a support token it asks for one; otherwise, unless
     * the last poll is still open, it asks for posters, social notifications and direct messages
     * newer than the last ones seen (PollResponseHandler shows them and clears connected).
     */
    private static void poll(SupportRealtimeService service) {
        String token = PrefsStore.supportToken(service);
        if (TextUtils.isEmpty(token)) {
            service.connectSupport();
            return;
        }
        if (service.connected) {
            return;
        }
        service.connected = true;
        SharedPreferences seen = ToastHelper.getPrefs(service);
        long posterId = seen.getLong("last_poster_id", 0L);
        long socialId = seen.getLong("last_social_id", 0L);
        long dmId = seen.getLong("last_dm_id", 0L);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        headers.put("X-Support-Token", token);
        headers.put("Accept", "application/json");
        RequestUtils.send(service, 0, "user/realtime.php?after_poster_id=" + posterId + "&after_social_id=" + socialId
                + "&after_dm_id=" + dmId, null, headers, "support_realtime", false, new PollResponseHandler(service, posterId, socialId, dmId));
    }
}
