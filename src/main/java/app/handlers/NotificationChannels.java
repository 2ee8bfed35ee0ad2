package app.handlers;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Static helpers for notification channel setup and date conversion.
 */
public abstract class NotificationChannels {
    public static String formatDate(LocalDateTime localDateTime) {
        // Produces year-month-day with no time part.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static NotificationChannel createPosterChannel() {
        // Once a channel exists on a device, Android ignores later importance changes for that ID,
        // so a different behaviour needs a new ID.
        return new NotificationChannel("ratan777_poster_push_v7", "Poster Updates", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void describePosterChannel(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Poster announcements and important app updates");
    }

    public static NotificationChannel createSocialChannel() {
        return new NotificationChannel("ratan777_social_v12", "Followers and awards", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createDirectMessageChannel() {
        return new NotificationChannel("ratan777_direct_messages_v16", "Player messages", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Both call channels use IMPORTANCE_HIGH, which Android requires for heads-up alerts.
     */
    public static NotificationChannel createIncomingCallChannel() {
        return new NotificationChannel("ratan_support_calls_v8", "Incoming support calls", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createOngoingCallChannel() {
        return new NotificationChannel("ratan_support_ongoing_calls_v2", "Ongoing support calls", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void describeCallChannel(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Keeps support chat and call alerts ready");
    }

    public static void enableChannelLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static OffsetDateTime toUtcDateTime(Instant instant) {
        // Keeps the same instant at offset zero; no local time zone is applied.
        return instant.atOffset(ZoneOffset.UTC);
    }
}
