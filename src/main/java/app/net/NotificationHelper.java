/*
 * Static helpers post, update and cancel the app's notifications for support calls, support
 * messages, posters, followers, direct messages and missed calls. They also parse HTTP cache
 * headers, compute a certificate pin, adjust text layout, tooltips and theme colors, and look up a
 * class loader. The notification entry points check FeatureGate, call createNotificationChannels,
 * and then derive PendingIntent request codes and notification ids as a fixed offset plus id %
 * 9000, so any method that updates or cancels a notification must repeat the same formula. State
 * shared between methods includes the two static dynamite fields, the static player, vibrator and
 * handler in MediaFeedback, and the "active_incoming_call_id" preference, which markIncomingCall
 * writes and dismissIncomingCall clears. The abstract instance members and their default stubs are
 * left for subclasses to fill in.
 */
package app.net;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;
import androidx.emoji2.text.p_2;

import com.google.android.gms.internal.vision.n_2;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.SocialDirectMessageActivity;
import com.zenvetec.bbazjannnat555j.SocialProfileActivity;
import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.SupportCallActivity;
import com.zenvetec.bbazjannnat555j.UserCallActionReceiver;
import com.zenvetec.bbazjannnat555j.UserIncomingCallActivity;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import app.actionmode.ActionModeCallbackWrapper;
import app.anim.ViewAnimator;
import app.api.Client;
import app.api.ConnectionCallbacks;
import app.api.ConnectionFailedListener;
import app.arrays.ArrayUtils;
import app.bytes.Base64;
import app.bytes.ByteString;
import app.callbacks.Callback;
import app.charsets.Encodings;
import app.checks.IntArrayDecoder;
import app.color.ColorUtils;
import h.AppDialog;
import app.features.FeatureSet;
import app.fonts.FontRequest;
import app.handlers.ChannelSettings;
import app.handlers.DismissClickListener2;
import app.handlers.ImageLoadTask;
import app.handlers.MediaErrorListener;
import app.handlers.MediaFeedback;
import app.handlers.NetworkTaskRunner;
import app.handlers.NotificationChannels;
import app.handlers.PressFeedbackTouchListener;
import app.http.CacheEntry;
import app.http.Logger;
import network.RawNetworkResponse;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ConnectionListener;
import app.locale.LocaleApi;
import app.media.PlaybackTask;
import app.notify.BigPictureStyle;
import app.notify.BigTextStyle;
import app.notify.ChallengeJoinListener;
import app.notify.NotificationBuilder;
import app.notify.ResultListener;
import app.options.ClientOptions;
import app.prefs.FeatureGate;
import toast.ToastHelper;
import app.runnables.ConnectionOptions;
import app.signing.SignatureProvider;
import app.textcompat.TextViewApi;
import app.textlayout.TextLayoutParams;
import app.theme.AmountParser;
import app.widget.TooltipApi;
import app.widget.TooltipPopup;

public abstract class NotificationHelper {
    /**
     * Cached result of getDynamiteClassLoader; while it is null, every call runs the lookup again.
     */
    public static ClassLoader dynamiteClassLoader;
    /**
     * Thread that getDynamiteClassLoader found or started; keeping it lets later calls skip the
     * thread-group search and only re-read its context class loader.
     */
    public static Thread dynamiteLoaderThread;

    /**
     * Turns a raw response into a CacheEntry with expiry times in epoch milliseconds, or returns
     * null when the response has no header map or forbids caching.
     */
    public static CacheEntry parseCacheEntry(RawNetworkResponse response) {
        // Read once so that ttl and softTtl are measured from the same instant.
        long now = System.currentTimeMillis();
        Map headers = response.headers;
        if (headers == null) {
            return null;
        }
        String dateHeader = (String) headers.get("Date");
        // A result of 0 means the Date header is missing or unparseable (parseHttpDate returns 0),
        // and the serverDate > 0 test below then turns off the Expires fallback.
        long serverDate = dateHeader != null ? parseHttpDate(dateHeader) : 0L;
        String cacheControl = (String) headers.get("Cache-Control");
        boolean cacheControlFound = false;
        long lastModified = 0L;
        long maxAge = 0L;
        long staleWhileRevalidate = 0L;
        boolean mustRevalidate = false;
        if (cacheControl != null) {
            // Tokens are compared exactly and case-sensitively after trimming, so a token such as
            // "Max-Age=60" is not recognised and leaves maxAge at 0.
            String[] tokens = cacheControl.split(",", 0);
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                // Either directive rejects the whole response: no entry is built and the caller
                // receives null.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        // substring(8) skips the eight characters of "max-age="; a value that
                        // fails to parse is ignored and keeps whatever maxAge already held.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {}
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // 23 is the length of "stale-while-revalidate="; a value that fails to
                        // parse is ignored in the same way.
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e2) {}
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
            // Set even when no token was recognised, so the mere presence of Cache-Control
            // suppresses the Expires fallback, and without a max-age the ttl is simply now.
            cacheControlFound = true;
        }
        String expiresHeader = (String) headers.get("Expires");
        long expiresTime = expiresHeader != null ? parseHttpDate(expiresHeader) : 0L;
        String lastModifiedHeader = (String) headers.get("Last-Modified");
        if (lastModifiedHeader != null) {
            lastModified = parseHttpDate(lastModifiedHeader);
        }
        String eTag = (String) headers.get("ETag");
        long ttl;
        long softTtl;
        // Example at time N: "max-age=60, stale-while-revalidate=30" gives ttl N+60000 and softTtl
        // N+90000; adding must-revalidate makes both N+60000.
        if (cacheControlFound) {
            ttl = now + maxAge * 1000;
            if (mustRevalidate) {
                softTtl = ttl;
            } else {
                softTtl = ttl + staleWhileRevalidate * 1000;
            }
        } else if (serverDate > 0 && expiresTime >= serverDate) {
            ttl = (expiresTime - serverDate) + now;
            softTtl = ttl;
        } else {
            // Without usable headers the entry is already expired at creation.
            ttl = 0;
            softTtl = 0;
        }
        CacheEntry CacheEntry = new CacheEntry();
        CacheEntry.data = response.data;
        CacheEntry.etag = eTag;
        CacheEntry.ttl = ttl;
        CacheEntry.softTtl = softTtl;
        CacheEntry.serverDate = serverDate;
        CacheEntry.lastModified = lastModified;
        CacheEntry.responseHeaders = headers;
        CacheEntry.extraHeaders = response.extraHeaders;
        return CacheEntry;
    }

    /**
     * Returns the charset parameter of Content-Type, or defaultCharset. Example: "text/html;
     * charset=UTF-8" gives "UTF-8". The loop starts at 1 to skip the media type. A parameter must
     * split into exactly two pieces with a lowercase "charset" and no space before "=", so
     * "charset = utf-8" falls back to the default. A quoted value is returned with its quotes.
     */
    public static String parseCharset(String defaultCharset, Map headers) {
        if (headers != null) {
            String contentType = (String) headers.get("Content-Type");
            if (contentType != null) {
                String[] params = contentType.split(";", 0);
                for (int i = 1; i < params.length; i++) {
                    String[] pair = params[i].trim().split("=", 0);
                    if (pair.length == 2 && pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }
        return defaultCharset;
    }

    /**
     * Parses the fixed-format HTTP date pattern in GMT into epoch milliseconds and returns 0 on
     * failure. Locale.US makes day and month names parse whatever the device language is. A new
     * formatter is created on each call, so calls share no formatter state. Both callers in this
     * class check for null before calling.
     */
    public static long parseHttpDate(String dateStr) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return dateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            // The literal "0" and "-1" are logged at info level and other unparseable dates at
            // warn level; both cases return 0.
            if ("0".equals(dateStr) || "-1".equals(dateStr)) {
                Logger.info("Unable to parse dateStr: %s, falling back to 0", dateStr);
            } else {
                Logger.warn("Unable to parse dateStr: %s, falling back to 0", dateStr);
            }
            return 0;
        }
    }

    /**
     * Returns "sha256/" followed by the Base64 of the SHA-256 digest of the public key's encoded
     * form. The digest is always 32 bytes: 10 full triples plus 2 leftover bytes, so the text is
     * always 44 characters ending in a single "=".
     */
    public static String computeSha256Pin(X509Certificate certificate) throws NoSuchAlgorithmException {
        StringBuilder builder = new StringBuilder("sha256/");
        ByteString empty = ByteString.EMPTY;
        Key publicKey = certificate.getPublicKey();
        Intrinsics.checkNotNullExpressionValue(publicKey, "publicKey");
        byte[] encoded = publicKey.getEncoded();
        Intrinsics.checkNotNullExpressionValue(encoded, "publicKey.encoded");
        int length = encoded.length;
        long encodedLength = encoded.length;
        // The check covers the whole array, from offset 0 for encoded.length bytes, before the
        // copy is made.
        NetworkTaskRunner.checkOffsetAndCount(encodedLength, 0, length);
        byte[] keyBytes = ArrayUtils.copyOfRange(encoded, 0, length);
        ByteString keyString = new ByteString(keyBytes);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // keyString.size() equals the copied length, so every byte of the key is hashed.
        digest.update(keyBytes, 0, keyString.size());
        byte[] digestBytes = digest.digest();
        Intrinsics.checkNotNullExpressionValue(digestBytes, "digestBytes");
        new ByteString(digestBytes);
        byte[] alphabet = Base64.ALPHABET;
        Intrinsics.checkNotNullParameter(alphabet, "map");
        // Base64-encode the digest with '=' padding
        byte[] out = new byte[(digestBytes.length + 2) / 3 * 4];
        // end marks where the whole triples stop: 32 - 32 % 3 = 30.
        int end = digestBytes.length - digestBytes.length % 3;
        int index = 0;
        int pos = 0;
        while (index < end) {
            byte b0 = digestBytes[index];
            byte b1 = digestBytes[index + 1];
            byte b2 = digestBytes[index + 2];
            index += 3;
            // The 0xff mask is needed because Java bytes are signed: the byte 0xF0 is -16, and -16
            // >> 2 is -4, which is not a valid index; masked, it gives 240 >> 2 = 60.
            out[pos] = alphabet[(b0 & 0xff) >> 2];
            // The 24 bits of a triple are split into four 6-bit indexes: the top 6 bits of b0; the
            // low 2 of b0 with the top 4 of b1; the low 4 of b1 with the top 2 of b2; and the low
            // 6 of b2.
            out[pos + 1] = alphabet[(b0 & 3) << 4 | (b1 & 0xff) >> 4];
            out[pos + 2] = alphabet[(b1 & 0xf) << 2 | (b2 & 0xff) >> 6];
            out[pos + 3] = alphabet[b2 & 0x3f];
            pos += 4;
        }
        int remainder = digestBytes.length - end;
        // One leftover byte yields two characters and two padding bytes; this branch is not
        // reached for a 32-byte digest.
        if (remainder == 1) {
            byte b0 = digestBytes[index];
            out[pos] = alphabet[(b0 & 0xff) >> 2];
            out[pos + 1] = alphabet[(b0 & 3) << 4];
            out[pos + 2] = 61;
            out[pos + 3] = 61;
        } else if (remainder == 2) {
            byte b0 = digestBytes[index];
            byte b1 = digestBytes[index + 1];
            out[pos] = alphabet[(b0 & 0xff) >> 2];
            out[pos + 1] = alphabet[(b0 & 3) << 4 | (b1 & 0xff) >> 4];
            out[pos + 2] = alphabet[(b1 & 0xf) << 2];
            out[pos + 3] = 61;
        }
        Charset charset = Encodings.CHARSET;
        return builder.append(new String(out, charset)).toString();
    }

    /**
     * Posts a poster notification, either right away or from a new thread named
     * "poster-notification" that runs an ImageLoadTask with the preview URL. When FeatureGate is
     * off, nothing is posted and no channels are created.
     */
    public static void notifyPosterAsync(long posterId, Context context, String title, String body, String previewUrl, String openUrl) {
        if (!FeatureGate.isEnabled(context)) {
            return;
        }
        createNotificationChannels(context);
        // The thread receives the application context rather than the caller's context, so it does
        // not hold on to an activity.
        Context appContext = context.getApplicationContext();
        // A blank or null title or body is replaced by a fixed default, and any other value is
        // trimmed.
        String cleanTitle = (title == null || title.trim().isEmpty()) ? "Sunrise" : title.trim();
        String cleanBody = (body == null || body.trim().isEmpty()) ? "New update available" : body.trim();
        if (previewUrl == null || previewUrl.trim().isEmpty()) {
            // Without a preview the post happens on the caller's thread with no bitmap, which
            // selects the big-text style.
            showPosterNotification(appContext, posterId, cleanTitle, cleanBody, openUrl, null);
        } else {
            Thread posterThread = new Thread(new ImageLoadTask(posterId, appContext, previewUrl, cleanTitle, cleanBody, openUrl), "poster-notification");
            posterThread.start();
        }
    }

    /**
     * Places the first baseline topPadding pixels below the top of the view; API 28 and later use
     * the platform call. Example: includeFontPadding off, ascent -15 and topPadding 20 give a top
     * padding of 5. A request no larger than |offset| (here 15 or less) leaves the padding
     * unchanged.
     */
    public static void setTopFontPadding(TextView textView, int topPadding) {
        IntArrayDecoder.checkNonNegative(topPadding);
        if (Build.VERSION.SDK_INT >= 28) {
            TextViewApi.setFirstBaselineToTop(textView, topPadding);
            return;
        }
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int offset = textView.getIncludeFontPadding() ? fontMetrics.top : fontMetrics.ascent;
        if (topPadding > Math.abs(offset)) {
            textView.setPadding(textView.getPaddingLeft(), topPadding + offset, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    /**
     * Places the last baseline bottomPadding pixels above the bottom of the view on every API
     * level. Example: descent 4 and bottomPadding 10 give a bottom padding of 6; a request of 4 or
     * less changes nothing.
     */
    public static void setBottomFontPadding(TextView textView, int bottomPadding) {
        IntArrayDecoder.checkNonNegative(bottomPadding);
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int offset = textView.getIncludeFontPadding() ? fontMetrics.bottom : fontMetrics.descent;
        if (bottomPadding > Math.abs(offset)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), bottomPadding - offset);
        }
    }

    /**
     * getFontMetricsInt(null) returns the font's line spacing. Example: lineHeight 24 against 19
     * calls setLineSpacing(5, 1.0), adding 5 pixels per line. A smaller lineHeight gives a
     * negative extra spacing, and an equal one makes no call.
     */
    public static void setFontLineSpacing(TextView textView, int lineHeight) {
        IntArrayDecoder.checkNonNegative(lineHeight);
        int currentLineHeight = textView.getPaint().getFontMetricsInt(null);
        if (lineHeight != currentLineHeight) {
            textView.setLineSpacing(lineHeight - currentLineHeight, 1.0f);
        }
    }

    /**
     * API 26 and later use the platform tooltip; older versions use TooltipPopup and its static
     * hover and long-click popups.
     */
    public static void setTooltipText(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi.setTooltipText(view, tooltipText);
            return;
        }
        TooltipPopup tooltipPopup = TooltipPopup.hoverPopup;
        // A hover tooltip currently shown for this view is dismissed first, so a change of text
        // does not leave the old popup on screen.
        if (tooltipPopup != null && tooltipPopup.anchor == view) {
            TooltipPopup.dismiss(null);
        }
        // Null or empty text removes the tooltip: the long-click popup for this view is hidden and
        // the view loses its long-click and hover listeners, which also leaves it not
        // long-clickable.
        if (TextUtils.isEmpty(tooltipText)) {
            TooltipPopup prevTooltipPopup = TooltipPopup.longClickPopup;
            if (prevTooltipPopup != null && prevTooltipPopup.anchor == view) {
                prevTooltipPopup.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new TooltipPopup(view, tooltipText);
    }

    /**
     * Posts or replaces the ongoing-call notification for callId; nothing happens when callId <= 0
     * or FeatureGate is off. With stableId = callId % 9000, the open intent uses 41000+, hang-up
     * 42000+ and the notification 43000+. Example: callId 123456 gives 6456, hence 47456, 48456
     * and 49456. Posting again with the same id replaces the notification, which is how updates
     * work. cancelCallNotification repeats the 43000 formula.
     */
    public static void showOngoingCallNotification(Context context, long callId, boolean isConnected, long startTime) {
        if (callId <= 0 || !FeatureGate.isEnabled(context)) {
            return;
        }
        createNotificationChannels(context);
        final Intent intent = new Intent(context, SupportCallActivity.class);
        intent.putExtra("call_id", callId);
        intent.putExtra("call_type", "audio");
        intent.putExtra("support_server_index", NetworkTaskRunner.getServerIndex(context));
        intent.addFlags(805437440);
        long stableId = callId % 9000;
        PendingIntent openPendingIntent = PendingIntent.getActivity(context, (int) (41000 + stableId), intent, 201326592);
        // Hang-up goes to UserCallActionReceiver with action END_ACTIVE and the call id.
        Intent intent2 = new Intent(context, UserCallActionReceiver.class).setAction("END_ACTIVE").putExtra("call_id", callId);
        PendingIntent hangUpIntent = PendingIntent.getBroadcast(context, (int) (42000 + stableId), intent2, 201326592);
        NotificationBuilder builder = new NotificationBuilder(context, "ratan_support_ongoing_calls_v2");
        builder.notification.icon = 2131231368;
        builder.contentTitle = NotificationBuilder.limit("Sunrise Support");
        builder.contentText = NotificationBuilder.limit(isConnected ? "Voice call in progress" : "Calling…");
        builder.category = "call";
        builder.priority = 2;
        builder.visibility = 1;
        builder.setFlag(2, true);
        builder.setFlag(16, false);
        builder.contentIntent = openPendingIntent;
        builder.color = -14298266;
        builder.setFlag(8, true);
        // When connected, "when" is set to startTime, or to now if startTime is not positive, and
        // the notification is ongoing and alerts only once, so later updates are silent. Before
        // connecting it is not ongoing and alerts on every post.
        if (isConnected) {
            long when = startTime > 0 ? startTime : System.currentTimeMillis();
            builder.notification.when = when;
            builder.ongoing = true;
            builder.onlyAlertOnce = true;
        } else {
            builder.ongoing = false;
            builder.onlyAlertOnce = false;
        }
        // API 31 and later attach a style built from the caller entry and the hang-up intent, and
        // set the full-screen intent; older versions get a plain "End" action and no full-screen
        // intent.
        if (Build.VERSION.SDK_INT >= 31) {
            ChallengeJoinListener challengeJoinListener = new ChallengeJoinListener();
            challengeJoinListener.name = "Sunrise Support";
            challengeJoinListener.important = true;
            builder.fullScreenIntent = openPendingIntent;
            builder.setFlag(128, false);
            builder.setStyle(new ResultListener(2, challengeJoinListener, (PendingIntent) Objects.requireNonNull(hangUpIntent, "hangUpIntent is required"), null, null));
        } else {
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "End", hangUpIntent);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (manager != null) {
            int notificationId = (int) (43000 + stableId);
            // If build or notify throws IllegalArgumentException, the notification is rebuilt with
            // the same fields and a plain "End" action, with no style and no full-screen intent.
            try {
                manager.notify(notificationId, builder.build());
            } catch (IllegalArgumentException e) {
                // retry without the call style
                NotificationBuilder builder13 = new NotificationBuilder(context, "ratan_support_ongoing_calls_v2");
                builder13.notification.icon = 2131231368;
                builder13.contentTitle = NotificationBuilder.limit("Sunrise Support");
                builder13.contentText = NotificationBuilder.limit(!isConnected ? "Calling…" : "Voice call in progress");
                builder13.category = "call";
                builder13.priority = 2;
                builder13.visibility = 1;
                builder13.setFlag(2, true);
                builder13.setFlag(16, false);
                builder13.contentIntent = openPendingIntent;
                builder13.color = -14298266;
                builder13.setFlag(8, true);
                builder13.addAction(android.R.drawable.ic_menu_close_clear_cancel, "End", hangUpIntent);
                if (isConnected) {
                    long when2 = startTime > 0 ? startTime : System.currentTimeMillis();
                    builder13.notification.when = when2;
                    builder13.ongoing = true;
                    builder13.onlyAlertOnce = true;
                } else {
                    builder13.ongoing = false;
                    builder13.onlyAlertOnce = false;
                }
                // A failure of this second attempt is swallowed, so no exception from notify
                // reaches the caller.
                try {
                    manager.notify(notificationId, builder13.build());
                } catch (RuntimeException e2) {
                }
            }
        }
    }

    /**
     * Builds and posts one poster notification; it creates no channels and checks no feature gate,
     * both of which notifyPosterAsync does before calling it. The request code is 28000 + posterId
     * % 9000 and the notification id is 29000 + the same value. Java's % keeps the sign, so
     * posterId -5 gives request code 27995.
     */
    public static void showPosterNotification(Context context, long posterId, String title, String body, String openUrl, Bitmap largeImage) {
        Intent intent;
        if (openUrl != null && openUrl.trim().toLowerCase().startsWith("https://")) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(openUrl.trim()));
        } else {
            intent = new Intent(context, Main_Screen.class);
            intent.addFlags(603979776);
            intent.putExtra("poster_id", posterId);
        }
        long stableId = posterId % 9000;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (28000 + stableId), intent, 201326592);
        NotificationBuilder builder = new NotificationBuilder(context, "ratan777_poster_push_v7");
        builder.notification.icon = 2131231368;
        builder.contentTitle = NotificationBuilder.limit(title);
        builder.contentText = NotificationBuilder.limit(body);
        builder.contentIntent = pendingIntent;
        builder.setFlag(16, true);
        builder.priority = 1;
        builder.category = "msg";
        builder.visibility = 1;
        builder.setDefaults(-1);
        builder.setFlag(8, true);
        // With a bitmap, it becomes the large icon and the expanded picture, with title and body
        // as title and summary; without one, the body is shown as expandable big text.
        if (largeImage != null) {
            builder.setLargeIcon(largeImage);
            BigPictureStyle style = new BigPictureStyle();
            IconCompat picture = IconCompat.createWithBitmap(largeImage);
            style.bigPicture = picture;
            style.bigLargeIcon = null;
            style.showWhenCollapsed = true;
            style.bigContentTitle = NotificationBuilder.limit(title);
            style.summaryText = NotificationBuilder.limit(body);
            style.summarySet = true;
            builder.setStyle(style);
        } else {
            BigTextStyle bigTextStyle = new BigTextStyle();
            bigTextStyle.bigText = NotificationBuilder.limit(body);
            bigTextStyle.bigContentTitle = NotificationBuilder.limit(title);
            builder.setStyle(bigTextStyle);
        }
        Notification Notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.notify((int) (29000 + stableId), Notification);
        }
    }

    /**
     * Posts a follower notification that opens the actor's profile; it does nothing when
     * FeatureGate is off. The ids are keyed by posterId, not by the actor: request 33000 +
     * posterId % 9000 and notification 34000 + the same value, so a later event with the same
     * posterId replaces the earlier one.
     */
    public static void showFollowerNotification(Context context, long posterId, long actorUserId, String actorName, String messageBody) {
        if (!FeatureGate.isEnabled(context)) {
            return;
        }
        createNotificationChannels(context);
        Intent open = new Intent(context, SocialProfileActivity.class).putExtra("user_id", actorUserId).addFlags(603979776);
        long notifId = posterId % 9000;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (33000 + notifId), open, 201326592);
        String actorDisplay = (actorName == null || actorName.trim().isEmpty()) ? "A player" : actorName.trim();
        // A blank body is replaced by "<name> started following you.", with "A player" used when
        // the name is also blank.
        String body = (messageBody == null || messageBody.trim().isEmpty()) ? ViewAnimator.concatText(actorDisplay, " started following you.") : messageBody.trim();
        NotificationBuilder builder = new NotificationBuilder(context, "ratan777_social_v12");
        builder.notification.icon = 2131623936;
        builder.contentTitle = NotificationBuilder.limit("New follower · " + actorDisplay);
        builder.contentText = NotificationBuilder.limit(body);
        BigTextStyle bigTextStyle = new BigTextStyle();
        bigTextStyle.bigText = NotificationBuilder.limit(body);
        builder.setStyle(bigTextStyle);
        builder.contentIntent = pendingIntent;
        builder.setFlag(16, true);
        builder.priority = 1;
        builder.category = "social";
        builder.visibility = 0;
        Notification Notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.notify((int) (34000 + notifId), Notification);
        }
    }

    /**
     * Counterpart of wrapActionModeCallback: on API 26 and later a wrapper is replaced by the
     * callback it holds; anything else comes back unchanged.
     */
    public static ActionMode.Callback unwrapActionModeCallback(ActionMode.Callback callback) {
        if ((callback instanceof ActionModeCallbackWrapper) && Build.VERSION.SDK_INT >= 26) {
            return ((ActionModeCallbackWrapper) callback).callback;
        }
        return callback;
    }

    /**
     * Wraps only on API 26 and 27, and only a non-null callback that is not already a wrapper, so
     * wrapping twice never nests; other cases return the argument itself.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        int model = Build.VERSION.SDK_INT;
        if (model >= 26 && model <= 27 && !(callback instanceof ActionModeCallbackWrapper) && callback != null) {
            return new ActionModeCallbackWrapper(callback, textView);
        }
        return callback;
    }

    // Finds or starts the "GmsDynamite" thread and returns its context class loader
    public static synchronized ClassLoader getDynamiteClassLoader() {
        // A null result is not cached as such: the next call enters this block again, but it
        // reuses the stored thread if there is one.
        if (dynamiteClassLoader == null) {
            ClassLoader loader = null;
            Thread thread = dynamiteLoaderThread;
            if (thread == null) {
                // The search starts at the main thread's thread group; enumerate fills the array
                // with that group's descendant groups, up to the array length.
                ThreadGroup topGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (topGroup == null) {
                    thread = null;
                } else {
                    // The lock is on a class object visible to the whole process, so this search
                    // also waits for any other code that locks Void.class.
                    synchronized (Void.class) {
                        try {
                            int count = topGroup.activeGroupCount();
                            ThreadGroup[] threadGroupArray = new ThreadGroup[count];
                            topGroup.enumerate(threadGroupArray);
                            ThreadGroup threadGroup = null;
                            for (int i = 0; i < count; i++) {
                                if ("dynamiteLoader".equals(threadGroupArray[i].getName())) {
                                    threadGroup = threadGroupArray[i];
                                    break;
                                }
                            }
                            // If no group has that name, one is created under the main thread's
                            // group.
                            if (threadGroup == null) {
                                threadGroup = new ThreadGroup(topGroup, "dynamiteLoader");
                            }
                            int count2 = threadGroup.activeCount();
                            Thread[] threadArray = new Thread[count2];
                            threadGroup.enumerate(threadArray);
                            Thread thread2 = null;
                            for (int i2 = 0; i2 < count2; i2++) {
                                if ("GmsDynamite".equals(threadArray[i2].getName())) {
                                    thread2 = threadArray[i2];
                                    break;
                                }
                            }
                            // Without a live thread of that name, a DynamiteThread is created with
                            // a null context class loader and started; a SecurityException leaves
                            // thread null.
                            if (thread2 == null) {
                                Thread dynamiteThread = null;
                                try {
                                    dynamiteThread = new DynamiteThread(threadGroup, "GmsDynamite");
                                    dynamiteThread.setContextClassLoader(null);
                                    dynamiteThread.start();
                                } catch (SecurityException se) {
                                    se.getMessage();
                                }
                                thread = dynamiteThread;
                            } else {
                                thread = thread2;
                            }
                        } catch (SecurityException e) {
                            e.getMessage();
                        }
                    }
                }
                // Stored even when null, so a failed search is simply repeated on the next call.
                dynamiteLoaderThread = thread;
            }
            if (thread == null) {
                dynamiteClassLoader = null;
            } else {
                // Reads the stored thread's context class loader under that thread's monitor; if
                // it is still null, the result stays null until a later call reads it again.
                synchronized (thread) {
                    try {
                        loader = dynamiteLoaderThread.getContextClassLoader();
                    } catch (SecurityException se2) {
                        se2.getMessage();
                    }
                }
                dynamiteClassLoader = loader;
            }
        }
        return dynamiteClassLoader;
    }

    /**
     * Gives the dialog window a transparent background (color 0) and animates the content view and
     * token image in. Each view looked up by id may be missing, and each use is guarded.
     */
    public static void showAnimatedDialog(AppDialog dialog, View view) {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        final View cancelTok = view.findViewById(R.id.cancel_tok);
        final View startTokShop = view.findViewById(R.id.start_tok_shop);
        final View tokPlus = view.findViewById(R.id.tok_plus);
        final View tokImage = view.findViewById(R.id.token_image);
        if (cancelTok != null) {
            cancelTok.setOnClickListener(new DismissClickListener2(dialog, 5));
        }
        // The card starts invisible, at 82% size and 45 pixels low, then returns to its normal
        // state over 420 ms.
        view.setAlpha(0.0f);
        view.setScaleX(0.82f);
        view.setScaleY(0.82f);
        view.setTranslationY(45.0f);
        ViewAnimator.startAnimation(0.75f, view.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).translationY(0.0f).setDuration(420));
        // The token image starts 110 ms later, moving from 72% size and -8 degrees to normal over
        // 520 ms, so it settles after the card has begun moving.
        if (tokImage != null) {
            tokImage.setAlpha(0.0f);
            tokImage.setScaleX(0.72f);
            tokImage.setScaleY(0.72f);
            tokImage.setRotation(-8.0f);
            ViewAnimator.startAnimation(1.0f, tokImage.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).rotation(0.0f).setStartDelay(110).setDuration(520));
        }
        // The three buttons get the same press-feedback touch listener; the cancel button also has
        // the dismiss click listener set above.
        if (startTokShop != null) {
            startTokShop.setOnTouchListener(new PressFeedbackTouchListener(2));
        }
        if (tokPlus != null) {
            tokPlus.setOnTouchListener(new PressFeedbackTouchListener(2));
        }
        if (cancelTok != null) {
            cancelTok.setOnTouchListener(new PressFeedbackTouchListener(2));
        }
    }

    /** The call page's state in its notification: calling before it connects, then the call time. */
    public static void markCallState(Context context, long callId, boolean isConnected, long startTime) {
        showOngoingCallNotification(context, callId, isConnected, startTime);
    }

    /**
     * Identical to markCallState: both only repost through showOngoingCallNotification with the
     * same arguments.
     */
    public static void updateCallNotification(Context context, long callId, boolean isConnected, long startTime) {
        showOngoingCallNotification(context, callId, isConnected, startTime);
    }

    /** A call the server no longer reports: its alert, notification and incoming screen go. */
    public static void clearActiveCall(Context context, long callId) {
        dismissIncomingCall(context, callId);
    }

    /**
     * Removes only the ongoing-call notification at 43000 + callId % 9000, the id
     * showOngoingCallNotification posts; callId 123456 cancels 49456. The incoming-call
     * notification and any ringing are left to dismissIncomingCall.
     */
    public static void cancelCallNotification(Context context, long callId) {
        if (callId <= 0) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.cancel((int) ((callId % 9000) + 43000));
        }
    }

    /**
     * Undoes markIncomingCall. It stops the media feedback, cancels notification 26000 +
     * callId % 9000 and tells the incoming-call screen to close. The broadcast is limited to this
     * app's package.
     */
    public static void dismissIncomingCall(Context context, long callId) {
        if (callId <= 0) {
            return;
        }
        final Intent intent = new Intent("com.zenvetec.bbazjannnat555j.CLOSE_INCOMING_SUPPORT_CALL").setPackage(context.getPackageName()).putExtra("call_id", callId);
        // Ringing and vibration are stopped before the notification is cancelled and the screen is
        // told to close.
        MediaFeedback.stopAll(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.cancel((int) ((callId % 9000) + 26000));
        }
        // The stored marker is cleared only when it holds this call's id, so dismissing an older
        // call does not erase a newer call's marker.
        if (ToastHelper.getPrefs(context).getLong("active_incoming_call_id", 0L) == callId) {
            ToastHelper.getPrefs(context).edit().putLong("active_incoming_call_id", 0L).apply();
        }
        // The broadcast is sent even if no notification was shown; it carries only the call id.
        context.sendBroadcast(intent);
    }

    /**
     * Builds the emoji configuration from the first content provider that answers the
     * LOAD_EMOJI_FONT action and belongs to a system app. It returns null when there is no such
     * provider or its package cannot be found.
     */
    public static androidx.emoji2.text.q_2 createEmojiConfig(Context context) {
        SignatureProvider signingCertificates;
        FontRequest fontRequest;
        if (Build.VERSION.SDK_INT >= 28) {
            signingCertificates = new app.signing.SignatureProvider(9);
        } else {
            signingCertificates = new SignatureProvider(9);
        }
        PackageManager packageManager = context.getPackageManager();
        IntArrayDecoder.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // The order of the query results decides which provider wins when several qualify; the
        // loop takes the first system one.
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(fontProviderIntent, 0);
        Iterator<ResolveInfo> iterator = providers.iterator();
        ProviderInfo providerInfo = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ResolveInfo resolveInfo = iterator.next();
            ProviderInfo provider = resolveInfo.providerInfo;
            // only a system-installed provider is trusted
            if (provider != null && provider.applicationInfo != null && (provider.applicationInfo.flags & 1) == 1) {
                providerInfo = provider;
                break;
            }
        }
        if (providerInfo != null) {
            try {
                fontRequest = getQueryFont(providerInfo, packageManager, signingCertificates);
            } catch (PackageManager.NameNotFoundException e) {
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        if (fontRequest != null) {
            return new androidx.emoji2.text.q_2(new p_2(context, fontRequest));
        }
        return null;
    }

    /**
     * The font request carries the provider's authority and package, the query
     * "emojicompat-emoji-font", and one certificate set holding every signature of the provider
     * package. singletonList is used because the request takes a list of such sets.
     */
    private static FontRequest getQueryFont(ProviderInfo provider, PackageManager packageManager, SignatureProvider signingCertificates) throws PackageManager.NameNotFoundException {
        String emojiFontAuthority = provider.authority;
        String str = provider.packageName;
        Signature[] signatures = signingCertificates.getSignatures(packageManager, str);
        List<byte[]> byteCertificates = new ArrayList<>(signatures.length);
        for (Signature signature : signatures) {
            byteCertificates.add(signature.toByteArray());
        }
        List certificates = Collections.singletonList(byteCertificates);
        return new FontRequest(emojiFontAuthority, str, "emojicompat-emoji-font", certificates, null, null);
    }

    /**
     * Creates seven channels on API 26 and later and does nothing below that. Entry points call it
     * before each post; Android accepts an existing channel id again and keeps the user's settings
     * for it, so repeated calls are harmless.
     */
    public static void createNotificationChannels(Context context) {
        NotificationManager manager;
        if (Build.VERSION.SDK_INT < 26 || (manager = (NotificationManager) context.getSystemService(NotificationManager.class)) == null) {
            return;
        }
        NotificationChannel ongoingCallChannel = ChannelSettings.createConnectionChannel();
        NotificationChannels.describeCallChannel(ongoingCallChannel);
        ChannelSettings.silenceChannel(ongoingCallChannel);
        ChannelSettings.disableVibration(ongoingCallChannel);
        manager.createNotificationChannel(ongoingCallChannel);
        NotificationChannel messageChannel = ChannelSettings.createMessagesChannel();
        ChannelSettings.setMessagesDescription(messageChannel);
        ChannelSettings.enableVibration(messageChannel);
        ChannelSettings.setLockscreenPrivate(messageChannel);
        manager.createNotificationChannel(messageChannel);
        NotificationChannel posterChannel = NotificationChannels.createPosterChannel();
        NotificationChannels.describePosterChannel(posterChannel);
        ChannelSettings.enableVibration(posterChannel);
        // Pattern in milliseconds: no delay, vibrate 250, pause 150, vibrate 250.
        posterChannel.setVibrationPattern(new long[]{0, 250, 150, 250});
        NotificationChannels.enableChannelLights(posterChannel);
        ChannelSettings.showBadge(posterChannel);
        ChannelSettings.setLockscreenPublic(posterChannel);
        manager.createNotificationChannel(posterChannel);
        NotificationChannel awardsChannel = NotificationChannels.createSocialChannel();
        ChannelSettings.setAwardsDescription(awardsChannel);
        ChannelSettings.enableVibration(awardsChannel);
        ChannelSettings.setLockscreenPrivate(awardsChannel);
        manager.createNotificationChannel(awardsChannel);
        NotificationChannel dmChannel = NotificationChannels.createDirectMessageChannel();
        ChannelSettings.setDirectMessagesDescription(dmChannel);
        ChannelSettings.enableVibration(dmChannel);
        ChannelSettings.setLockscreenPrivate(dmChannel);
        manager.createNotificationChannel(dmChannel);
        // The incoming-call channel is silent and does not vibrate; markIncomingCall produces the
        // ringtone and vibration through MediaFeedback, where dismissIncomingCall and the timed
        // stop task can end them.
        NotificationChannel incomingCallChannel = NotificationChannels.createIncomingCallChannel();
        ChannelSettings.setCallsDescription(incomingCallChannel);
        ChannelSettings.disableVibration(incomingCallChannel);
        ChannelSettings.silenceChannel(incomingCallChannel);
        ChannelSettings.setLockscreenPublic(incomingCallChannel);
        manager.createNotificationChannel(incomingCallChannel);
        NotificationChannel ongoingCallChannel2 = NotificationChannels.createOngoingCallChannel();
        ChannelSettings.setCallStatusDescription(ongoingCallChannel2);
        ChannelSettings.silenceChannel(ongoingCallChannel2);
        ChannelSettings.disableVibration(ongoingCallChannel2);
        ChannelSettings.setLockscreenPublic(ongoingCallChannel2);
        ChannelSettings.hideBadge(ongoingCallChannel2);
        manager.createNotificationChannel(ongoingCallChannel2);
    }

    /**
     * Posts a direct-message notification that opens the conversation with otherUserId; it does
     * nothing when FeatureGate is off. Request 37000 + messageId % 9000 and notification 38000 +
     * the same value, so each message has its own notification until ids 9000 apart meet: 5 and
     * 9005 both use 38005.
     */
    public static void showDirectMessageNotification(Context context, long messageId, long otherUserId, String otherName, String text) {
        if (!FeatureGate.isEnabled(context)) {
            return;
        }
        createNotificationChannels(context);
        Intent open = new Intent(context, SocialDirectMessageActivity.class).putExtra("other_user_id", otherUserId).addFlags(603979776);
        long notifId = messageId % 9000;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (37000 + notifId), open, 201326592);
        // Blank names become "Player" and blank text becomes a fixed prompt; other values are
        // trimmed.
        String name = (otherName == null || otherName.trim().isEmpty()) ? "Player" : otherName.trim();
        String body = (text == null || text.trim().isEmpty()) ? "Sent you a message" : text.trim();
        NotificationBuilder builder = new NotificationBuilder(context, "ratan777_direct_messages_v16");
        builder.notification.icon = 2131623936;
        builder.contentTitle = NotificationBuilder.limit(name);
        builder.contentText = NotificationBuilder.limit(body);
        BigTextStyle bigTextStyle = new BigTextStyle();
        bigTextStyle.bigText = NotificationBuilder.limit(body);
        builder.setStyle(bigTextStyle);
        builder.contentIntent = pendingIntent;
        builder.setFlag(16, true);
        builder.priority = 1;
        builder.category = "msg";
        builder.visibility = 0;
        Notification Notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.notify((int) (38000 + notifId), Notification);
        }
    }

    /**
     * Resolves a theme color attribute. A resource reference is read with getColor, an inline
     * value is taken from value.data, and an unresolved attribute returns defaultColor.
     */
    public static int resolveThemeColor(Context context, int colorAttributeResId, int defaultColor) {
        Integer colorValue;
        TypedValue value = AmountParser.resolveAttr(context, colorAttributeResId);
        if (value != null) {
            int resId = value.resourceId;
            colorValue = Integer.valueOf(resId != 0 ? context.getColor(resId) : value.data);
        } else {
            colorValue = null;
        }
        return colorValue != null ? colorValue.intValue() : defaultColor;
    }

    /**
     * Same resolution as resolveThemeColor but with no default: it relies on resolveAttrOrThrow,
     * which is given the view's class name.
     */
    public static int resolveViewThemeColor(View view, int colorAttributeResId) {
        Context context = view.getContext();
        TypedValue value = AmountParser.resolveAttrOrThrow(colorAttributeResId, view.getContext(), view.getClass().getCanonicalName());
        int resId = value.resourceId;
        if (resId != 0) {
            return context.getColor(resId);
        }
        return value.data;
    }

    /**
     * Builds text measurement parameters for a TextView; API 28 and later take them from the
     * platform. Older versions copy the paint, so later changes to the view's paint do not alter
     * the result, and add direction, break strategy and hyphenation frequency.
     */
    public static TextLayoutParams createTextLayoutParams(TextView textFormat) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            return new TextLayoutParams(TextViewApi.getTextMetricsParams(textFormat));
        }
        TextPaint textPaint = new TextPaint(textFormat.getPaint());
        TextDirectionHeuristic textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textFormat.getBreakStrategy();
        int hyphenationFrequency = textFormat.getHyphenationFrequency();
        // Password fields always measure left to right.
        if (textFormat.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDir = TextDirectionHeuristics.LTR;
        } else if (sdkInt >= 28 && (textFormat.getInputType() & 0xf) == 3) {
            // phone input follows the direction of the locale's digits
            byte directionality = Character.getDirectionality(TextViewApi.getDigitStrings(LocaleApi.getDecimalFormatSymbols(textFormat.getTextLocale()))[0]
                    .codePointAt(0));
            textDir = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
                    : TextDirectionHeuristics.RTL;
        } else {
            boolean rtlLayout = textFormat.getLayoutDirection() == 1;
            // Explicit text directions map onto matching heuristics, and case 6 keeps the
            // first-strong-LTR default. Any other value follows the layout: an RTL layout gives
            // FIRSTSTRONG_RTL and an LTR layout keeps FIRSTSTRONG_LTR.
            switch (textFormat.getTextDirection()) {
                case 2:
                    textDir = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    textDir = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    textDir = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    textDir = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    break;
                case 7:
                    textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (rtlLayout) {
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                    break;
            }
        }
        return new TextLayoutParams(textPaint, textDir, breakStrategy, hyphenationFrequency);
    }

    /**
     * Starts ringing and vibration, records callId as the active incoming call, and posts the
     * incoming-call notification; nothing happens when FeatureGate is off or callId <= 0. With
     * notifId = callId % 9000: full screen 23000+, accept 24000+, decline 25000+ and notification
     * 26000+. dismissIncomingCall undoes all of this.
     */
    public static void markIncomingCall(Context context, long callId) {
        if (!FeatureGate.isEnabled(context) || callId <= 0) {
            return;
        }
        createNotificationChannels(context);
        MediaPlayer currentPlayer = MediaFeedback.player;
        // Under the MediaFeedback lock, any earlier feedback stops and a single stop task is
        // rescheduled for 55 s from now, so ringing ends even if the call is never dismissed and
        // an earlier call's timer cannot cut this one short.
        synchronized (MediaFeedback.class) {
            MediaFeedback.stopAll(context);
            Handler handler = MediaFeedback.handler;
            PlaybackTask timeoutRunnable = MediaFeedback.stopTask;
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, 55000L);
            Context appContext = context.getApplicationContext();
            AudioManager audioManager = (AudioManager) appContext.getSystemService("audio");
            MediaFeedback.audioManager = audioManager;
            int ringerMode;
            if (audioManager != null) {
                try {
                    ringerMode = audioManager.getRingerMode();
                } catch (Exception e) {
                    // A ringer mode that cannot be read counts as 2, the value the ringing check
                    // tests, so a failure leads to both ringing and vibration.
                    ringerMode = 2;
                }
            } else {
                ringerMode = 2;
            }
            // vibrate unless the ringer is silent
            if (ringerMode != 0) {
                try {
                    Vibrator vibrator = (Vibrator) appContext.getSystemService("vibrator");
                    MediaFeedback.vibrator = vibrator;
                    if (vibrator != null && vibrator.hasVibrator()) {
                        // 700 ms on and 350 ms off, four times; below API 26 the repeat index 0
                        // loops the pattern from its start until it is cancelled.
                        long[] pattern = {0L, 700L, 350L, 700L, 350L, 700L, 350L, 700L};
                        if (Build.VERSION.SDK_INT >= 26) {
                            MediaFeedback.vibrator.vibrate(ChannelSettings.createWaveformEffect(pattern));
                        } else {
                            MediaFeedback.vibrator.vibrate(pattern, 0);
                        }
                    }
                } catch (Exception e) {}
            }
            // ring only in normal ringer mode
            if (ringerMode == 2) {
                try {
                    // The same attributes serve the audio-focus request and the player.
                    AudioAttributes attributes = new AudioAttributes.Builder().setUsage(6).setContentType(4).build();
                    MediaFeedback.requestFocus(attributes);
                    Uri ringtoneUri = Settings.System.DEFAULT_RINGTONE_URI;
                    MediaPlayer player = new MediaPlayer();
                    player.setAudioAttributes(attributes);
                    player.setDataSource(appContext, ringtoneUri);
                    // The ringtone loops until stopAll or the 55 s stop task ends it.
                    player.setLooping(true);
                    player.setOnErrorListener(new MediaErrorListener(0, appContext));
                    player.prepare();
                    player.start();
                    MediaFeedback.player = player;
                } catch (Exception e) {
                    MediaFeedback.abandonFocus();
                    MediaFeedback.releasePlayer();
                }
            }
        }
        // Written after feedback starts; dismissIncomingCall compares this value before clearing
        // it.
        ToastHelper.getPrefs(context).edit().putLong("active_incoming_call_id", callId).apply();
        long notifId = callId % 9000;
        // The full-screen intent is also used as the content intent, so tapping the notification
        // opens the same call screen.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, (int) (23000 + notifId), new Intent(context, UserIncomingCallActivity.class).putExtra("call_id", callId).putExtra("call_type", "audio").addFlags(872415232), 201326592);
        PendingIntent acceptPendingIntentTemp = PendingIntent.getBroadcast(context, (int) (24000 + notifId), new Intent(context, UserCallActionReceiver.class).setAction("ACCEPT").putExtra("call_id", callId).putExtra("call_type", "audio"), 201326592);
        PendingIntent declinePendingIntentTemp = PendingIntent.getBroadcast(context, (int) (25000 + notifId), new Intent(context, UserCallActionReceiver.class).setAction("REJECT").putExtra("call_id", callId).putExtra("call_type", "audio"), 201326592);
        NotificationBuilder builder = new NotificationBuilder(context, "ratan_support_calls_v8");
        builder.notification.icon = 2131623936;
        builder.contentTitle = NotificationBuilder.limit("Sunrise Support");
        builder.contentText = NotificationBuilder.limit("Incoming voice call");
        builder.subText = NotificationBuilder.limit("Secure support call");
        builder.category = "call";
        builder.priority = 2;
        builder.visibility = 1;
        builder.setFlag(2, true);
        builder.setFlag(16, false);
        // The notification cancels itself after 50 s, 5 s before the stop task silences the
        // ringtone.
        builder.timeoutAfter = 50000;
        builder.fullScreenIntent = fullScreenPendingIntent;
        builder.setFlag(128, true);
        builder.contentIntent = fullScreenPendingIntent;
        builder.color = -14298266;
        builder.localOnly = true;
        builder.setFlag(8, false);
        // API 31 and later attach a style with the caller entry and the decline and answer
        // intents; older versions get two actions, Decline first, then Answer.
        if (Build.VERSION.SDK_INT >= 31) {
            ChallengeJoinListener callerInfo = new ChallengeJoinListener();
            callerInfo.name = "Sunrise Support";
            callerInfo.important = true;
            builder.setStyle(new ResultListener(1, callerInfo, null, (PendingIntent) Objects.requireNonNull(declinePendingIntentTemp, "declineIntent is required"), (PendingIntent) Objects.requireNonNull(acceptPendingIntentTemp, "answerIntent is required")));
        } else {
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Decline", declinePendingIntentTemp);
            builder.addAction(android.R.drawable.sym_call_incoming, "Answer", acceptPendingIntentTemp);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.notify((int) (26000 + notifId), builder.build());
        }
    }

    /**
     * Reports a color as light when its CIE luminance Y exceeds 0.5 on a 0 to 1 scale; alpha is
     * ignored except that color 0 returns false. White gives Y = 1.0 and true. Grey 128 linearises
     * to about 0.216, so it counts as dark; greys of about 188 and above count as light.
     */
    public static boolean isLightColor(int color) {
        if (color == 0) {
            return false;
        }
        // Scratch array kept per thread and reused, so concurrent calls on different threads do
        // not share it.
        ThreadLocal lab = ColorUtils.XYZ_TEMP;
        double[] x = (double[]) lab.get();
        if (x == null) {
            x = new double[3];
            lab.set(x);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (x.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // linearize sRGB channels, then convert to CIE XYZ
        double sr = red / 255.0;
        double r = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
        double sg = green / 255.0;
        double g = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
        double sb = blue / 255.0;
        double b = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
        x[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0;
        x[1] = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0;
        x[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0;
        return x[1] / 100.0d > 0.5d;
    }

    /**
     * Scales the background's alpha and composites the result with color. Example: background
     * alpha 255 and multiplier 0.5 give round(127.5) = 128. The re-alpha'd background is the first
     * argument to compositeColors and color is the second.
     */
    public static int blendColorAlpha(int color, int background, float alphaMultiplier) {
        int alpha = Math.round(Color.alpha(background) * alphaMultiplier);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(background, alpha), color);
    }

    /**
     * Wraps one element in an immutable one-element list; the element may be null.
     */
    public static List toSingletonList(Object element) {
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
        return list;
    }

    /**
     * Posts a support message unless FeatureGate is off or the Support screen is in the
     * foreground. Request code 6200 is fixed, so all these notifications share one PendingIntent.
     * Each uses notification id 22000 + messageId % 9000 and they are grouped under one group key.
     */
    public static void showSupportMessageNotification(Context context, long messageId, String text) {
        if (!FeatureGate.isEnabled(context) || Support.inForeground) {
            return;
        }
        Intent open = new Intent(context, Support.class).addFlags(603979776);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 6200, open, 201326592);
        String body = (text == null || text.trim().isEmpty()) ? "Support sent you a message" : text.trim();
        NotificationBuilder builder = new NotificationBuilder(context, "ratan_support_messages_v6");
        builder.notification.icon = 2131623936;
        builder.contentTitle = NotificationBuilder.limit("Sunrise Support");
        builder.contentText = NotificationBuilder.limit(body);
        BigTextStyle bigTextStyle = new BigTextStyle();
        bigTextStyle.bigText = NotificationBuilder.limit(body);
        builder.setStyle(bigTextStyle);
        builder.contentIntent = pendingIntent;
        builder.setFlag(16, true);
        builder.priority = 1;
        builder.category = "msg";
        builder.visibility = 0;
        builder.groupKey = "ratan777_support_messages";
        Notification Notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.notify((int) ((messageId % 9000) + 22000), Notification);
        }
    }

    /**
     * Posts a missed-call notification on the support messages channel whose tap opens Support
     * with start_voice_call set; nothing happens when callId <= 0 or FeatureGate is off. Request
     * 44000 + callId % 9000 and notification 45000 + the same value; the incoming and ongoing call
     * notifications are not touched.
     */
    public static void showMissedCallNotification(Context context, long callId) {
        if (callId <= 0 || !FeatureGate.isEnabled(context)) {
            return;
        }
        createNotificationChannels(context);
        Intent open = new Intent(context, Support.class).putExtra("start_voice_call", true).addFlags(603979776);
        long notifId = callId % 9000;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (44000 + notifId), open, 201326592);
        NotificationBuilder builder = new NotificationBuilder(context, "ratan_support_messages_v6");
        builder.notification.icon = 2131231368;
        builder.contentTitle = NotificationBuilder.limit("Missed voice call");
        builder.contentText = NotificationBuilder.limit("Tap to call back");
        builder.contentIntent = pendingIntent;
        builder.setFlag(16, true);
        builder.priority = 1;
        builder.category = "call";
        builder.visibility = 1;
        Notification Notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.notify((int) (45000 + notifId), Notification);
        }
    }

    /**
     * The non-abstract instance methods below return null, false or nothing until a subclass
     * overrides them.
     */
    public FeatureSet getFeatures(n_2 response) {
        return null;
    }

    public boolean handleKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public boolean isSupported() {
        return false;
    }

    public void onReady() {
    }

    public boolean requiresSignIn() {
        return false;
    }

    public boolean supportsAccounts() {
        return false;
    }

    public abstract void clearState();

    public abstract int getDisplayMode();

    public abstract Context getHostContext();

    public abstract boolean handleKey(int i, KeyEvent keyEvent);

    public abstract boolean isActive();

    public abstract void refresh();

    public abstract void setCallback(Callback callback);

    public abstract void setCollapsed(boolean z);

    public abstract void setEnabledState(boolean z);

    public abstract void setMode(int i);

    public abstract void setTitleText(CharSequence charSequence);

    public abstract void setVisibleState(boolean z);

    /**
     * Adapter overload: casts obj to ClientOptions and both callbacks to ConnectionListener, so
     * arguments of another type throw ClassCastException before buildClient is reached.
     */
    public Client buildClientWithOptions(Context context, Looper looper, ConnectionOptions connectionOptions, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        ClientOptions clientOptions = (ClientOptions) obj;
        return buildClient(context, looper, connectionOptions, clientOptions, (ConnectionListener) connectionCallbacks, (ConnectionListener) connectionFailedListener);
    }

    /**
     * Throws UnsupportedOperationException unless a subclass overrides it.
     */
    public Client buildClient(Context context, Looper looper, ConnectionOptions connectionOptions, ClientOptions clientOptions, ConnectionListener connectionListener, ConnectionListener connectionListener2) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }
}
