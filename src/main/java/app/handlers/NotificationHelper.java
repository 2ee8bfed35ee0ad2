package app.handlers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.webkit.WebSettings;

import com.zenvetec.bbazjannnat555j.SupportCallActivity;
import com.zenvetec.bbazjannnat555j.UserIncomingCallActivity;

import calls.CallEventReceiver;

/**
 * NotificationChannel and AudioFocusRequest need API 26, so callers must reach these methods only
 * on such devices.
 */
public abstract class NotificationHelper {

    public static NotificationChannel createAppChannel() {
        // The channel id is the key the system stores user settings under. After the first
        // creation, a changed importance or sound is ignored for the same id. A new id makes a
        // separate channel.
        return new NotificationChannel("bbazjannnat555j", "Sunline Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setAppChannelDescription(NotificationChannel channel) {
        channel.setDescription("Channel for Sunline App");
    }

    public static void noOp() {}

    public static NotificationChannel createConnectionChannel() {
        // LOW importance shows the notice without sound or heads-up, which suits a long-lived
        // connection entry.
        return new NotificationChannel("ratan_support_connection_v6", "Live support connection", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createMessagesChannel() {
        return new NotificationChannel("ratan_support_messages_v6", "Support messages", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setCallsDescription(NotificationChannel channel) {
        channel.setDescription("Incoming voice calls from Harbor Play support");
    }

    public static void setMessagesDescription(NotificationChannel channel) {
        channel.setDescription("Messages from Harbor Play support");
    }

    public static void setCallStatusDescription(NotificationChannel channel) {
        channel.setDescription("Shows the active voice call and call duration");
    }

    public static void setDirectMessagesDescription(NotificationChannel channel) {
        channel.setDescription("Direct messages from leaderboard players");
    }

    public static void setAwardsDescription(NotificationChannel channel) {
        channel.setDescription("Follower, follow-back and leaderboard award notifications");
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void showBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void setLockscreenPrivate(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static void setLockscreenPublic(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void silenceChannel(NotificationChannel channel) {
        // Null sound and attributes make the channel silent, but only if this is applied before
        // the channel is first created.
        channel.setSound(null, null);
    }

    public static AudioFocusRequest.Builder createFocusRequestBuilder() {
        // Transient exclusive focus asks other apps to stop rather than duck for the duration.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
    }

    public static AudioFocusRequest.Builder disableDelayedFocusGain(AudioFocusRequest.Builder builder) {
        // With delayed gain off, a refused request fails at once instead of being granted later.
        return builder.setAcceptsDelayedFocusGain(false);
    }

    public static void abandonFocusRequest(AudioManager manager, AudioFocusRequest request) {
        manager.abandonAudioFocusRequest(request);
    }

    public static VibrationEffect createWaveformEffect(long[] pattern) {
        // Repeat index 0 loops the whole pattern until the vibration is cancelled.
        return VibrationEffect.createWaveform(pattern, 0);
    }

    public static void enableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(true);
    }

    public static void registerCallReceiver(SupportCallActivity activity, CallEventReceiver receiver, IntentFilter filter) {
        // As a non-exported receiver it accepts only broadcasts from this app.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerIncomingCallReceiver(UserIncomingCallActivity activity, CallEventReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
