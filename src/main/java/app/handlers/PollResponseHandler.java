/*
 * Handles one poll response for SupportRealtimeService. It runs three independent streams
 * (posters, social notifications and direct messages) through the same steps. Each stream compares
 * item ids against the last id captured at construction, notifies newer items, and saves the
 * highest id seen to the "support_realtime_v6" preferences. The service's connected flag is
 * cleared on every outcome. A 401 error wipes the "ratan_v17_social" preferences and reconnects.
 */
package app.handlers;

import android.content.Context;

import com.zenvetec.bbazjannnat555j.SupportRealtimeService;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.NotificationHelper;

public final class PollResponseHandler implements RetryHandler {
    public final SupportRealtimeService service;
    /**
     * These ids are a snapshot taken when the poll started; updates saved during this response do
     * not change them.
     */
    public final long lastPosterId;
    public final long lastSocialId;
    public final long lastDmId;

    public PollResponseHandler(SupportRealtimeService service, long lastPosterId, long lastSocialId, long lastDmId) {
        this.service = service;
        this.lastPosterId = lastPosterId;
        this.lastSocialId = lastSocialId;
        this.lastDmId = lastDmId;
    }

    @Override
    public final void onError(network.NetworkError error) {
        service.connected = false;
        network.RawNetworkResponse response = error.j;
        // A 401 response clears the whole social preferences file before connectSupport is called
        // again; other errors only mark the service disconnected.
        if (response != null && response.a == 401) {
            service.getSharedPreferences("ratan_v17_social", Context.MODE_PRIVATE).edit().clear().apply();
            service.connectSupport();
        }
    }

    @Override
    public final void onResponse2(JSONObject json, int code) {
        try {
            // A response without "ok" true is ignored, but the finally block still clears
            // connected.
            if (!json.optBoolean("ok")) {
                return;
            }
            // A stored id of zero means the first poll: only remember the latest id, without notifying.
            long latestPosterId = json.optLong("latest_poster_id", 0L);
            JSONArray posters = json.optJSONArray("posters");
            long posterMax = lastPosterId;
            // For example, with a stored 0 and latest_poster_id 57, 57 is saved and no poster from
            // the array is shown.
            if (posterMax == 0L) {
                if (latestPosterId > 0L) {
                    service.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE).edit().putLong("last_poster_id", latestPosterId).apply();
                }
            } else if (posters != null) {
                // Items may arrive in any order; every item newer than the snapshot is notified,
                // and only the maximum id is kept.
                for (int i = 0; i < posters.length(); i++) {
                    JSONObject item = posters.optJSONObject(i);
                    if (item != null) {
                        long posterId = item.optLong("id", 0L);
                        if (posterId > lastPosterId) {
                            NotificationHelper.notifyPosterAsync(posterId, service, item.optString("title", "Sample App"),
                                    item.optString("message", ""), item.optString("image_url", ""),
                                    item.optString("link_url", ""));
                            // For example, with a snapshot of 10 and ids 12, 9, 11, posters 12 and
                            // 11 are notified and 12 becomes the new maximum.
                            posterMax = Math.max(posterMax, posterId);
                        }
                    }
                }
                // The preference is written only when some newer id appeared, so an empty or stale
                // array writes nothing.
                if (posterMax > lastPosterId) {
                    service.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE).edit().putLong("last_poster_id", posterMax).apply();
                }
            }
            long latestSocialId = json.optLong("latest_social_id", 0L);
            JSONArray socialNotifications = json.optJSONArray("social_notifications");
            long socialMax = lastSocialId;
            if (socialMax == 0L) {
                if (latestSocialId > 0L) {
                    service.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE).edit().putLong("last_social_id", latestSocialId).apply();
                }
            } else if (socialNotifications != null) {
                for (int i = 0; i < socialNotifications.length(); i++) {
                    JSONObject item = socialNotifications.optJSONObject(i);
                    if (item != null) {
                        long socialId = item.optLong("id", 0L);
                        if (socialId > lastSocialId) {
                            // Only "follow" items produce a notification, but every newer item
                            // still advances socialMax, so other types are marked as seen.
                            if ("follow".equals(item.optString("notification_type", ""))) {
                                NotificationHelper.showFollowerNotification(service, socialId, item.optLong("actor_user_id", 0L),
                                        item.optString("actor_name", "Player"), item.optString("body", ""));
                            }
                            socialMax = Math.max(socialMax, socialId);
                        }
                    }
                }
                if (socialMax > lastSocialId) {
                    service.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE).edit().putLong("last_social_id", socialMax).apply();
                }
            }
            long latestDmId = json.optLong("latest_dm_id", 0L);
            JSONArray directMessages = json.optJSONArray("direct_messages");
            long dmMax = lastDmId;
            if (dmMax == 0L) {
                if (latestDmId > 0L) {
                    service.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE).edit().putLong("last_dm_id", latestDmId).apply();
                }
            } else if (directMessages != null) {
                for (int i = 0; i < directMessages.length(); i++) {
                    JSONObject item = directMessages.optJSONObject(i);
                    if (item != null) {
                        long dmId = item.optLong("id", 0L);
                        if (dmId > lastDmId) {
                            NotificationHelper.showDirectMessageNotification(service, dmId, item.optLong("sender_user_id", 0L),
                                    item.optString("sender_name", "Player"), item.optString("message", ""));
                            dmMax = Math.max(dmMax, dmId);
                        }
                    }
                }
                if (dmMax > lastDmId) {
                    service.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE).edit().putLong("last_dm_id", dmMax).apply();
                }
            }
        } finally {
            // connected is cleared here on every return path, including the early exit and any
            // exception.
            service.connected = false;
        }
    }
}
