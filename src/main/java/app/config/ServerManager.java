/*
 * Collects unrelated static helpers and one small instance type that share a single class. The
 * server failover helpers keep the active server index and a running failure chain in the
 * "multi_server_config" preferences, and they also mirror the chosen index into the default
 * preferences; each of them needs appContext to be set first. Another group validates a picked
 * image and re-encodes it as a size-capped JPEG. Others handle Firebase messaging intents by
 * logging analytics events and sending a delivery-metrics event, and the rest cover socket source
 * and sink wrappers, HTTP status-line and TLS-name parsing, themed resource lookup and distance
 * math. Instances hold a sheet behavior plus a mode that decides whether side-sheet geometry is
 * measured from the left or the right edge.
 */
package app.config;

import compat.PermissionChecker;

import okhttp3.internal.http.StatusLine;

import metrics.DeliveryMessage;
import metrics.MessageType;
import metrics.MessageWrapper;

import collections.SelfCollection;

import transport.TransportFactory;

import notification.NotificationUtils;

import kotlin.jvm.internal.Intrinsics;

import text.StringExtensions;

import transform.EventTransformer;

import event.Encoding;
import event.ProductEvent;
import event.ProductId;
import event.TransportProvider;

import app.billing.PaymentCallback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.google.android.gms.internal.vision.n_2;
import com.google.android.material.sidesheet.SheetSizes;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;

import firebase.FirebaseApp;
import firebase.FirebaseOptions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.Socket;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import okhttp3.Protocol;
import okhttp3.TlsVersion;

import stream.ChallengeData;
import stream.RealBufferedSource;
import stream.RealSink;
import stream.RealSource;
import okio.Sink;
import okio.Source;
import stream.SocketTimeout;
import stream.Util;

import analytics.AnalyticsConnector;
import analytics.AnalyticsInterop;

import installations.Installations;
import installations.InstallationsImpl;

import util.StringUtils;

import core.UpdateServers;

/**
 * Only the side-sheet geometry methods use instance state. Every other member is static and works
 * through appContext, FirebaseApp or its arguments.
 */
public final class ServerManager {
    /**
     * Must be assigned before the failover helpers are used. While it is null,
     * rotateServerOnFailure returns -1, getActiveServerIndex returns 0, saveServerIndex and
     * resetFailures do nothing, and getServerPreferences throws. It is volatile so a value set on
     * one thread is seen by the others.
     */
    public static volatile android.content.Context appContext;
    /**
     * Side-sheet edge selector: 0 measures against the left edge, and any other value takes the
     * right-edge branch in every geometry method below.
     */
    public final int mode;
    public final SideSheetBehavior sheetBehavior;

    /**
     * Returns the new server index, or -1 when no switch happens. Switching needs failures that
     * stay roughly continuous for at least 30 minutes. Example: failures arrive every 2 minutes
     * from minute 0; at minute 30 elapsed is 1,800,000 ms, so index 0 moves to 1. The method is
     * synchronized together with getActiveServerIndex and resetFailures, so the read-modify-write
     * of the counters is not interleaved between them.
     */
    public static synchronized int rotateServerOnFailure(int failedIndex) {
        if (appContext == null) return -1;
        int current = getActiveServerIndex();
        // A report about a server that is no longer active is stale, for example one sent after
        // another thread already rotated, so it must not count toward the new server's chain.
        if (failedIndex != current) return -1;
        long now = System.currentTimeMillis();
        SharedPreferences prefs = getServerPreferences();
        long startedAt = prefs.getLong("failure_started_at", 0L);
        long lastAt = prefs.getLong("last_failure_at", 0L);
        int count = prefs.getInt("failure_count", 0);
        // Khởi tạo lại chuỗi lỗi nếu đây là lỗi đầu tiên, mốc bắt đầu không hợp lệ hoặc đã quá 3 phút không lỗi.
        boolean newFailureChain = startedAt <= 0L || startedAt > now || (lastAt > 0L && now - lastAt > 180_000L);
        if (newFailureChain) {
            startedAt = now;
            count = 0;
        }
        count++;
        // The chain is persisted before the 30-minute check, so early failures still accumulate
        // across calls and process restarts.
        prefs.edit()
                .putLong("failure_started_at", startedAt)
                .putLong("last_failure_at", now)
                .putInt("failure_count", count)
                .apply();
        // Clamped at 0 so a negative span can never count as elapsed time.
        long elapsed = Math.max(0L, now - startedAt);
        // Không đổi máy chủ nếu chưa lỗi liên tục ít nhất 30 phút.
        if (elapsed < 1_800_000L) return -1;
        int next = current + 1;
        // There is no wrap-around: once the last server in UpdateServers.servers is active,
        // failures keep returning -1 and the index stays on the last server.
        if (next >= UpdateServers.servers.length) return -1;
        // Switching clears the chain so the new server starts with a clean 30-minute window.
        prefs.edit()
                .putInt("active_server", next)
                .putInt("last_working_server", next)
                .remove("failure_started_at")
                .remove("last_failure_at")
                .remove("failure_count")
                .apply();
        // Also writes the index as a string to the default preferences under AUTH_SERVER_INDEX.
        // That store is separate from the "multi_server_config" file.
        saveServerIndex(next);
        return next;
    }
    public ServerManager(com.google.android.material.sidesheet.SideSheetBehavior sheetBehavior, int stride) {
        this.sheetBehavior = sheetBehavior;
        // The stride argument becomes mode. Only 0 versus non-zero matters to the geometry
        // methods.
        this.mode = stride;
    }
    public static int roundToInt(float f) {
        // Rounds half away from zero: 2.5 gives 3.0 and then 3; -2.5 gives -3.0 and then -3; 2.4
        // gives 2.9 and then 2, because the int cast truncates toward zero.
        return (int) (f < 0.0f ? f - 0.5f : f + 0.5f);
    }

    /**
     * Reads the image from the Uri, checks its size, leading signature and dimensions, then
     * downscales it to at most 1920 px on the longer edge and re-encodes it as a JPEG of at most
     * 5,000,000 bytes. It returns the bytes and a cleaned ".jpg" file name wrapped in n_2. Each
     * rejection is thrown as an Exception whose message is meant for the user.
     */
    public static n_2 readAndResizeImage(android.content.Context ctx, android.net.Uri imageUri, String originalName) throws Exception {
        if (ctx == null || imageUri == null) throw new Exception("Invalid image");
        byte[] bytes;
        try (java.io.InputStream inputStream = ctx.getContentResolver().openInputStream(imageUri)) {
            if (inputStream == null) throw new Exception("Unable to read image");
            try (java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream()) {
                byte[] chunk = new byte[8 * 1024];
                int read;
                int total = 0;
                // The size limit is enforced while streaming, so an oversized file is rejected
                // after about 8 MB have been read instead of being buffered whole.
                while ((read = inputStream.read(chunk)) > 0) {
                    total += read;
                    if (total > 8_000_000) throw new Exception("Image must be under 8 MB");
                    buffer.write(chunk, 0, read);
                }
                bytes = buffer.toByteArray();
            }
        }
        // Sixteen bytes is a floor for the signature checks below. The longest of them reads bytes
        // 0 through 11.
        if (bytes.length < 16) throw new Exception("Only real JPG, PNG or WEBP images are allowed");
        // The type is decided only from leading signature bytes, not from the name or MIME type,
        // so a renamed non-image file is rejected here.
        boolean looksJpg = bytes.length >= 3
                && (bytes[0] & 0xFF) == 0xFF
                && (bytes[1] & 0xFF) == 0xD8
                && (bytes[2] & 0xFF) == 0xFF;
        boolean looksPng = bytes.length >= 8
                && (bytes[0] & 0xFF) == 137
                && bytes[1] == (byte) 'P'
                && bytes[2] == (byte) 'N'
                && bytes[3] == (byte) 'G'
                && (bytes[4] & 0xFF) == 13
                && (bytes[5] & 0xFF) == 10
                && (bytes[6] & 0xFF) == 26
                && (bytes[7] & 0xFF) == 10;
        boolean looksWebp = bytes.length >= 12
                && bytes[0] == (byte) 'R'
                && bytes[1] == (byte) 'I'
                && bytes[2] == (byte) 'F'
                && bytes[3] == (byte) 'F'
                && bytes[8] == (byte) 'W'
                && bytes[9] == (byte) 'E'
                && bytes[10] == (byte) 'B'
                && bytes[11] == (byte) 'P';
        if (!looksJpg && !looksPng && !looksWebp) {
            throw new Exception("Only real JPG, PNG or WEBP images are allowed");
        }
        // A bounds-only decode reads width and height without allocating pixels, so oversized
        // images are refused before any large bitmap exists.
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new Exception("Invalid or damaged image");
        // Each edge must be at most 8192 and the area at most 28,000,000 pixels. For example,
        // 8000x6000 is 48,000,000 pixels and is refused even though both edges pass; the long
        // product avoids int overflow.
        if (bounds.outWidth > 8192 || bounds.outHeight > 8192 || (long) bounds.outWidth * bounds.outHeight > 28_000_000L) {
            throw new Exception("Image dimensions are too large");
        }
        android.graphics.BitmapFactory.Options decode = new android.graphics.BitmapFactory.Options();
        decode.inPreferredConfig = Bitmap.Config.ARGB_8888;
        int sample = 1;
        int maxDecodeEdge = 3840;
        while (bounds.outWidth / sample > maxDecodeEdge || bounds.outHeight / sample > maxDecodeEdge) sample *= 2;
        decode.inSampleSize = Math.max(1, sample);
        Bitmap source = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
        if (source == null) throw new Exception("Invalid image data");
        Bitmap sized = source;
        Bitmap output = null;
        try {
            int sourceWidth = sized.getWidth();
            int sourceHeight = sized.getHeight();
            int maxEdge = 1920;
            if (sourceWidth > maxEdge || sourceHeight > maxEdge) {
                // The scale keeps the aspect ratio. For 3000x2000 it is min(0.64, 0.96) = 0.64,
                // giving 1920x1280. Math.max(1, …) keeps a very thin image from rounding to a zero
                // edge.
                float scale = Math.min(maxEdge / (float) sourceWidth, maxEdge / (float) sourceHeight);
                int targetWidth = Math.max(1, Math.round(sourceWidth * scale));
                int targetHeight = Math.max(1, Math.round(sourceHeight * scale));
                sized = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
            }
            // Drawing onto a white RGB_565 bitmap turns transparent PNG or WEBP pixels white
            // rather than black, because the JPEG output has no alpha.
            output = Bitmap.createBitmap(sized.getWidth(), sized.getHeight(), Bitmap.Config.RGB_565);
            android.graphics.Canvas canvas = new android.graphics.Canvas(output);
            canvas.drawColor(android.graphics.Color.WHITE);
            canvas.drawBitmap(sized, 0f, 0f, null);
            java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
            int quality = 88;
            output.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
            // Steps quality down 88, 78, 68, 58 and stops at 58, so there are at most three
            // re-encodes. If 58 is still over 5,000,000 bytes, the next check throws.
            while (jpeg.size() > 5_000_000 && quality > 58) {
                quality -= 10;
                jpeg.reset();
                output.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
            }
            if (jpeg.size() <= 0 || jpeg.size() > 5_000_000) throw new Exception("Image is too large after processing");
            // Only the last path segment is kept, with backslashes treated as separators.
            // Characters outside letters, digits, dot, underscore and dash become "_", and ".." is
            // broken up.
            String fileName = originalName == null ? "image" : originalName.replace('\\', '/');
            int slash = fileName.lastIndexOf('/');
            if (slash >= 0) fileName = fileName.substring(slash + 1);
            fileName = fileName.replaceAll("[^A-Za-z0-9._-]", "_").replace("..", "_");
            // Truncation to 80 characters happens before the extension is handled, so the final
            // name can be up to 84 characters including ".jpg".
            if (fileName.length() > 80) fileName = fileName.substring(0, 80);
            if (TextUtils.isEmpty(fileName)) fileName = "image";
            // Example: "my pic.PNG" becomes "my_pic.PNG", its extension is dropped, and the result
            // is "my_pic.jpg". "photo.JPEG" has its JPEG suffix stripped by the case-insensitive
            // regex and also ends as "photo.jpg". A dot at index 0 is kept, so ".png" becomes
            // ".png.jpg".
            if (!fileName.toLowerCase(java.util.Locale.ROOT).endsWith(".jpg")
                    && !fileName.toLowerCase(java.util.Locale.ROOT).endsWith(".jpeg")) {
                int dot = fileName.lastIndexOf('.');
                if (dot > 0) fileName = fileName.substring(0, dot);
            } else {
                fileName = fileName.replaceAll("(?i)\\.jpe?g$", "");
            }
            return new n_2(24, jpeg.toByteArray(), fileName + ".jpg");
        } finally {
            // Frees every bitmap on both the success and failure paths. The JPEG bytes are already
            // copied out by then, and sized is recycled separately only when scaling made a new
            // bitmap.
            if (output != null && !output.isRecycled()) output.recycle();
            if (sized != source && sized != null && !sized.isRecycled()) sized.recycle();
            if (!source.isRecycled()) source.recycle();
        }
    }

    public static String saveImageToFile(android.content.Context ctx, android.net.Uri imageUri, java.io.File targetFile) throws Exception {
        // The target file's name becomes the base of the processed file name, but the bytes are
        // still written to targetFile itself, whatever its extension.
        n_2 data = readAndResizeImage(ctx, imageUri, targetFile.getName());
        java.io.File parent = targetFile.getParentFile();
        // Missing parent folders are created, and a failed mkdirs aborts before the file is
        // opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) throw new Exception("Unable to prepare image folder");
        // append=false, so an existing file is overwritten rather than extended.
        try (java.io.FileOutputStream output = new java.io.FileOutputStream(targetFile, false)) {
            output.write((byte[]) data.k);
            output.flush();
        }
        return targetFile.getAbsolutePath();
    }

    /**
     * True only for a non-null intent that is not a direct-boot delivery and whose extras carry
     * "google.c.a.e" equal to the string "1". A non-string value there does not count.
     */
    public static boolean isCampaignIntent(Intent intent) {
        if (null == intent) {
            return false;
        }
        if ("com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            return false;
        }
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return false;
        }
        return "1".equals(bundle.getString("google.c.a.e"));
    }

    /**
     * Builds a socket-backed sink that shares one SocketTimeout: the stream sink is created with
     * that timeout and then wrapped in a second RealSink along with it.
     */
    public static final RealSink createSocketSink(Socket socket) throws IOException {
        Logger logger = Util.logger;
        SocketTimeout socketTimeout = new SocketTimeout(socket);
        OutputStream outputStream = socket.getOutputStream();
        // Throws if the socket returned a null stream, before any sink is built.
        Intrinsics.checkNotNullExpressionValue(outputStream, "getOutputStream()");
        RealSink realSink = new RealSink(outputStream, socketTimeout);
        return new RealSink(socketTimeout, realSink);
    }

    /**
     * Mirrors createSocketSink for input: one SocketTimeout is shared by the inner stream source
     * and the outer RealSource that wraps it.
     */
    public static final RealSource createSocketSource(Socket socket) throws IOException {
        Logger logger = Util.logger;
        SocketTimeout socketTimeout = new SocketTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream()");
        RealSource realSource = new RealSource(1, inputStream, socketTimeout);
        return new RealSource(0, socketTimeout, realSource);
    }

    /**
     * Plain int addition, so a large total wraps around silently. An empty array gives 0.
     */
    public static int sum(int[] iArr) {
        int sum = 0;
        for (int i : iArr) {
            sum += i;
        }
        return sum;
    }

    public static void saveServerIndex(int serverIndex) {
        android.content.Context ctx = appContext;
        // Silently skipped before initialization, and any preference failure is swallowed, so
        // callers cannot tell whether the write happened.
        if (ctx == null) return;
        try {
            android.content.SharedPreferences prefs =
                    android.preference.PreferenceManager.getDefaultSharedPreferences(ctx);
            prefs.edit().putString("AUTH_SERVER_INDEX", String.valueOf(serverIndex)).apply();
        } catch (Exception ignored) {}
    }
    /**
     * Compares i2 elements of objArr starting at offset i with the whole list, using null-aware
     * equality. Example: objArr [x, a, b] with i=1, i2=2 and list [a, b] gives true. A list of any
     * other length gives false without touching the array.
     */
    public static final boolean rangeEquals(Object[] objArr, int i, int i2, List list) {
        if (i2 != list.size()) {
            return false;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            if (!Intrinsics.areEqual(objArr[i + i3], list.get(i3))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Formats i2 elements starting at offset i as "[e1, e2]". An element that is the collection
     * itself prints as "(this Collection)" instead of recursing into its own toString. Example:
     * ["a", self] gives "[a, (this Collection)]".
     */
    public static final String rangeToString(Object[] objArr, int i, int i2, SelfCollection selfCollection) {
        // The capacity is only an initial guess. The StringBuilder grows as needed.
        StringBuilder sb = new StringBuilder((i2 * 3) + 2);
        sb.append("[");
        for (int i3 = 0; i3 < i2; i3++) {
            if (i3 > 0) {
                sb.append(", ");
            }
            Object obj = objArr[i + i3];
            if (obj == selfCollection) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        sb.append("]");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    public static final RealBufferedSource bufferedSource(Source source) {
        // Rejects a null source up front. This and bufferedSink are the only entry points shown
        // that create the buffered wrappers.
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new RealBufferedSource(source);
    }

    public static final ChallengeData bufferedSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return new ChallengeData(sink);
    }

    /**
     * Checks only the first i slots and reports the first null position. Example: [a, null, null]
     * with i=3 throws "at index 1".
     */
    public static void checkElementsNotNull(int i, Object[] objArr) {
        for (int i2 = 0; i2 < i; i2++) {
            if (objArr[i2] == null) {
                throw new NullPointerException("at index " + i2);
            }
        }
    }

    public static boolean isExportToBigQueryEnabled() {
        // The first getInstance call only probes whether Firebase is initialized. Without it, an
        // uninitialized app would throw out of this method instead of reporting false.
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return false;
        }
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        android.content.Context context = firebaseApp.context;
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        // A value saved in preferences overrides the manifest metadata flag, and the result
        // defaults to false when neither is present or the package lookup fails.
        if (sharedPreferences.contains("export_to_big_query")) {
            return sharedPreferences.getBoolean("export_to_big_query", false);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    Bundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                        return applicationInfo.metaData.getBoolean("delivery_metrics_exported_to_big_query_enabled", false);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e2) {
        }
        return false;
    }

    /**
     * Euclidean distance between (f, f2) and (f3, f4). Example: (0, 0) to (3, 4) gives 5.0. The
     * squares are computed in double before the final narrowing to float.
     */
    public static float floatDistance(float f, float f2, float f3, float f4) {
        double dx = f - f3;
        double dy = f2 - f4;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Same formula for int coordinates. The differences are converted to double before squaring,
     * so the squares themselves cannot overflow int.
     */
    public static float intDistance(int i, int i2, int i3, int i4) {
        double dx = i - i3;
        double dy = i2 - i4;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    public static TlsVersion parseTlsVersion(String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        // The switch on hashCode only narrows the candidates. Each case still calls equals,
        // because a different string can share a hash.
        switch (javaName.hashCode()) {
            case 79201641:
                if (javaName.equals("SSLv3")) {
                    return TlsVersion.SSL_3_0;
                }
                break;
            case 79923350:
                if (javaName.equals("TLSv1")) {
                    return TlsVersion.TLS_1_0;
                }
                break;
            case -503070503:
                if (javaName.equals("TLSv1.1")) {
                    return TlsVersion.TLS_1_1;
                }
                break;
            case -503070502:
                if (javaName.equals("TLSv1.2")) {
                    return TlsVersion.TLS_1_2;
                }
                break;
            case -503070501:
                if (javaName.equals("TLSv1.3")) {
                    return TlsVersion.TLS_1_3;
                }
                break;
        }
        // Any name not matched above, including a different case such as "tlsv1.2", ends up here.
        throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
    }

    public static synchronized int getActiveServerIndex() {
        // Falls back to 0 while uninitialized and for any stored value outside the server list.
        // Example: a stored 5 with three servers reads as 0. The stored value is not corrected, so
        // the same fallback happens on every read.
        if (appContext == null) return 0;
        SharedPreferences prefs = getServerPreferences();
        int index = prefs.getInt("active_server", 0);
        if (index < 0 || index >= UpdateServers.servers.length) {
            index = 0;
        }
        return index;
    }

    /**
     * Prefers an explicit color-state-list resource referenced by the attribute. When the
     * attribute is absent, has resource id 0, or the lookup returns null, it falls back to the
     * callback's own default for that index.
     */
    public static ColorStateList resolveColorStateListAttr(Context context, PaymentCallback paymentCallback, int typedArrayIndex) {
        // The callback's attributes field is assumed to hold a TypedArray. Anything else fails
        // with ClassCastException.
        TypedArray typedArray = (TypedArray) paymentCallback.attributes;
        ColorStateList colorStateList;
        int colorStateListId;
        if (typedArray.hasValue(typedArrayIndex) && (colorStateListId = typedArray.getResourceId(typedArrayIndex, 0)) != 0 && (colorStateList = PermissionChecker.getColorStateList(context, colorStateListId)) != null) {
            return colorStateList;
        }
        return paymentCallback.getDefaultColorStateList(typedArrayIndex);
    }

    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int typedArrayIndex) {
        ColorStateList colorStateList;
        int colorStateListId;
        if (typedArray.hasValue(typedArrayIndex) && (colorStateListId = typedArray.getResourceId(typedArrayIndex, 0)) != 0 && (colorStateList = PermissionChecker.getColorStateList(context, colorStateListId)) != null) {
            return colorStateList;
        }
        // The fallback lets the TypedArray resolve the value itself, for example a plain color
        // stored inline rather than as a resource.
        return typedArray.getColorStateList(typedArrayIndex);
    }

    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int typedArrayIndex) {
        Drawable drawable;
        int drawableId;
        // Same precedence as the color lookups: a resource id found through PrefsStore wins,
        // otherwise the TypedArray resolves the drawable directly.
        if (typedArray.hasValue(typedArrayIndex) && (drawableId = typedArray.getResourceId(typedArrayIndex, 0)) != 0 && (drawable = PrefsStore.getDrawable(context, drawableId)) != null) {
            return drawable;
        }
        return typedArray.getDrawable(typedArrayIndex);
    }

    /**
     * Maps a single power-of-two flag from 1 to 512 to its bit position, for example 16 to 4 and
     * 512 to 9. Combined flags such as 3 and any value outside that range throw.
     */
    public static int flagToIndex(int type) {
        return switch (type) {
            case 1 -> 0;
            case 2 -> 1;
            case 4 -> 2;
            case 8 -> 3;
            case 16 -> 4;
            case 32 -> 5;
            case 64 -> 6;
            case 128 -> 7;
            case 256 -> 8;
            case 512 -> 9;
            default -> throw new IllegalArgumentException(StringUtils.appendInt(type, "type needs to be >= FIRST and <= LAST, type="));
        };
    }


    public static boolean hasInputType(EditText editText) {
        // An input type of 0 means the field has no input type set.
        return editText.getInputType() != 0;
    }

    public static boolean isLargeFontScale(Context context) {
        // The 1.3 threshold is inclusive, so a font scale of exactly 1.3 counts as large.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
    public static final boolean isGetsocknameFailure(AssertionError error) {
        Logger logger = Util.logger;
        // An error without a cause is never matched, even when its message contains the text.
        if (error.getCause() != null) {
            String message = error.getMessage();
            if (message != null ? StringExtensions.contains(message, "getsockname failed") : false) {
                return true;
            }
        }
        return false;
    }
    public static void dispatchMessageIntent(Intent receivedIntent) {
        // Campaign intents are logged as "_nr" before any other check, so the analytics event is
        // sent even when delivery-metrics export is off.
        if (isCampaignIntent(receivedIntent)) {
            logMessageEvent("_nr", receivedIntent.getExtras());
        }
        // Direct-boot deliveries and null intents skip delivery metrics. The export flag and the
        // transport provider must both be present before any payload is read.
        if (!(receivedIntent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(receivedIntent.getAction()))) {
            boolean exportConfigured = isExportToBigQueryEnabled();
            if (exportConfigured) {
                TransportProvider transportProvider = (TransportProvider) FirebaseMessaging.m.get();
                if (transportProvider != null) {
                    DeliveryMessage deliveryMessage = null;
                    if (receivedIntent != null) {
                        int ttlSeconds;
                        Bundle payload = receivedIntent.getExtras();
                        if (payload == null) {
                            payload = Bundle.EMPTY;
                        }
                        // The TTL may arrive as an Integer or as a numeric String. Anything else,
                        // including "abc", gives 0.
                        Object ttlValue = payload.get("google.ttl");
                        if (ttlValue instanceof Integer) {
                            ttlSeconds = (Integer)ttlValue;
                        } else if (ttlValue instanceof String) {
                            try {
                                int parsed = Integer.parseInt((String)ttlValue);
                                ttlSeconds = parsed;
                            }
                            catch (NumberFormatException e) {
                                Objects.toString((Object)ttlValue);
                                ttlSeconds = 0;
                            }
                        } else {
                            ttlSeconds = 0;
                        }
                        String recipientId = payload.getString("google.to");
                        // Without an explicit recipient, the installation id is awaited
                        // synchronously on the calling thread. A failed or interrupted wait
                        // escapes as a RuntimeException before the protected send block is
                        // reached.
                        if (TextUtils.isEmpty((CharSequence)recipientId)) {
                            try {
                                FirebaseApp app = FirebaseApp.getInstance();
                                Object installationsLock = InstallationsImpl.instance;
                                app.checkNotDeleted();
                                InstallationsImpl installations = (InstallationsImpl)app.container.get(Installations.class);
                                recipientId = (String)PrefsStore.await(installations.getId());
                            }
                            catch (ExecutionException | InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        }
                        FirebaseApp app = FirebaseApp.getInstance();
                        app.checkNotDeleted();
                        String packageName = app.context.getPackageName();
                        int priorityCode = 0;
                        MessageType messageType = NotificationUtils.isNotificationMessage(payload) ? MessageType.DISPLAY_NOTIFICATION : MessageType.DATA_MESSAGE;
                        String rawPriority = payload.getString("google.delivered_priority");
                        int deliveredPriority;
                        if (rawPriority == null && "1".equals(payload.getString("google.priority_reduced"))) {
                            deliveredPriority = 2;
                        } else {
                            if (rawPriority == null) {
                                rawPriority = payload.getString("google.priority");
                            }
                            if ("high".equals(rawPriority)) {
                                deliveredPriority = 1;
                            } else if ("normal".equals(rawPriority)) {
                                deliveredPriority = 2;
                            } else {
                                deliveredPriority = 0;
                            }
                        }
                        int priorityValue = deliveredPriority == 2 ? 5 : (deliveredPriority == 1 ? 10 : priorityCode);
                        String messageId = payload.getString("google.message_id");
                        if (messageId == null) {
                            messageId = payload.getString("message_id");
                        }
                        String messageIdValue = messageId != null ? messageId : "";
                        String messageTopic = payload.getString("from");
                        // Only "from" values that begin with "/topics/" count as a topic. A sender
                        // id in "from" is recorded as an empty topic.
                        if (messageTopic == null || !messageTopic.startsWith("/topics/")) {
                            messageTopic = null;
                        }
                        String topicValue = messageTopic != null ? messageTopic : "";
                        String collapseKey = payload.getString("collapse_key");
                        String collapseKeyValue = collapseKey != null ? collapseKey : "";
                        String messageLabel = payload.getString("google.c.a.m_l");
                        String messageLabelValue = messageLabel != null ? messageLabel : "";
                        String campaignId = payload.getString("google.c.a.c_l");
                        String campaignIdValue = campaignId != null ? campaignId : "";
                        long senderId = 0L;
                        // The first value that parses is used, even when it is not positive.
                        boolean senderIdFound = false;
                        if (payload.containsKey("google.c.sender.id")) {
                            try {
                                senderId = Long.parseLong(payload.getString("google.c.sender.id"));
                                senderIdFound = true;
                            }
                            catch (NumberFormatException ignored) {}
                        }
                        // Fallback order for the sender id: the payload value, then the configured
                        // senderId, then a number taken from appId.
                        if (!senderIdFound) {
                            String appId;
                            FirebaseApp app2 = FirebaseApp.getInstance();
                            app2.checkNotDeleted();
                            FirebaseOptions options = app2.options;
                            String configuredSenderId = options.senderId;
                            if (configuredSenderId != null) {
                                try {
                                    senderId = Long.parseLong(configuredSenderId);
                                    senderIdFound = true;
                                }
                                catch (NumberFormatException ignored) {}
                            }
                            if (!senderIdFound) {
                                app2.checkNotDeleted();
                                appId = options.appId;
                                // An appId like "1:12345:android:abc" is split on ":" and its
                                // second part, 12345, is used. An appId without the "1:" prefix is
                                // parsed whole, and a non-numeric one leaves senderId at 0.
                                if (!appId.startsWith("1:")) {
                                    try {
                                        senderId = Long.parseLong(appId);
                                    }
                                    catch (NumberFormatException ignored) {}
                                } else {
                                    String[] appIdParts = appId.split(":");
                                    if (appIdParts.length >= 2 && !(appId = appIdParts[1]).isEmpty()) {
                                        try {
                                            senderId = Long.parseLong(appId);
                                        }
                                        catch (NumberFormatException ignored) {}
                                    }
                                }
                            }
                        }
                        // A zero or negative sender id is sent as 0, and missing strings are sent
                        // as "" rather than null.
                        deliveryMessage = new DeliveryMessage(senderId > 0L ? senderId : 0L, messageIdValue, recipientId, messageType, packageName, collapseKeyValue, priorityValue, ttlSeconds, topicValue, messageLabelValue, campaignIdValue);
                    }
                    if (deliveryMessage != null) {
                        try {
                            // A product id present in the intent replaces the default.
                            int productId = receivedIntent.getIntExtra("google.product_id", 111881503);
                            ProductId productIdWrapper = new ProductId(productId);
                            Encoding productIdCode = new Encoding("proto");
                            EventTransformer productIdConverter = new EventTransformer(11);
                            TransportProvider dispatcher = transportProvider;
                            TransportFactory transportFactory = (TransportFactory)dispatcher;
                            Set<Encoding> supportedEncodings = transportFactory.encodings;
                            // The factory must support the "proto" encoding. Otherwise the
                            // IllegalArgumentException is caught by the empty handler below, and
                            // the metric is dropped without notice.
                            if (!supportedEncodings.contains(productIdCode)) {
                                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", productIdCode, supportedEncodings));
                            }
                            PaymentCallback paymentEventSender = new PaymentCallback(transportFactory.backend, productIdCode, productIdConverter, transportFactory.transformer);
                            MessageWrapper metricsWrapper = new MessageWrapper(deliveryMessage);
                            // One event per delivery is built from the message wrapper and product
                            // id and handed to the sender. Any runtime failure here is swallowed
                            // too.
                            paymentEventSender.send(new ProductEvent(metricsWrapper, productIdWrapper));
                        }
                        catch (RuntimeException exception) {
                        }
                    }
                }
            }
        }
    }
    /**
     * Builds the analytics parameters from the message extras and logs them under the given
     * action. It returns quietly when Firebase is not initialized or no analytics component is
     * registered.
     */
    public static void logMessageEvent(String action, Bundle msgBundle) {
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return;
        }
        if (msgBundle == null) {
            // A missing bundle is treated as empty, so only the "_nmc" type parameter can still be
            // added.
            msgBundle = new Bundle();
        }
        Bundle logEventBundle = new Bundle();
        // The campaign id and name are copied whenever they are present, even if empty. The label
        // and channel below are copied only when non-empty.
        String str = msgBundle.getString("google.c.a.c_id");
        if (str != null) {
            logEventBundle.putString("_nmid", str);
        }
        String str2 = msgBundle.getString("google.c.a.c_l");
        if (str2 != null) {
            logEventBundle.putString("_nmn", str2);
        }
        String str3 = msgBundle.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(str3)) {
            logEventBundle.putString("label", str3);
        }
        String str4 = msgBundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(str4)) {
            logEventBundle.putString("message_channel", str4);
        }
        String string = msgBundle.getString("from");
        if (string == null || !string.startsWith("/topics/")) {
            string = null;
        }
        if (string != null) {
            logEventBundle.putString("_nt", string);
        }
        String str5 = msgBundle.getString("google.c.a.ts");
        if (str5 != null) {
            try {
                // Timestamps that are not decimal ints are dropped instead of failing the whole
                // log call.
                logEventBundle.putInt("_nmt", Integer.parseInt(str5));
            } catch (NumberFormatException e2) {
            }
        }
        String str6 = null;
        if (msgBundle.containsKey("google.c.a.udt")) {
            str6 = msgBundle.getString("google.c.a.udt");
        }
        if (str6 != null) {
            try {
                logEventBundle.putInt("_ndt", Integer.parseInt(str6));
            } catch (NumberFormatException e3) {
            }
        }
        String messageType = NotificationUtils.isNotificationMessage(msgBundle) ? "display" : "data";
        // The display/data type is attached only for the "_nr" and "_nf" actions.
        if ("_nr".equals(action) || "_nf".equals(action)) {
            logEventBundle.putString("_nmc", messageType);
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            logEventBundle.toString();
        }
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        AnalyticsInterop analyticsInterop = (AnalyticsInterop)firebaseApp.container.get(AnalyticsInterop.class);
        if (analyticsInterop != null) {
            ((AnalyticsConnector) analyticsInterop).logEvent(action, logEventBundle);
        }
    }

    // 🔥 Reset toàn bộ bộ đếm lỗi liên tiếp về 0
    public static synchronized void resetFailures(int workingServerIndex) {
        if (appContext == null) return;
        // Only a success on the currently active server clears the chain. Success reported for an
        // older index leaves the failures of the new server intact.
        if (workingServerIndex != getActiveServerIndex()) return;
        SharedPreferences prefs = getServerPreferences();
        // The write is skipped when no counter key exists, which avoids a preference commit on
        // every success.
        if (prefs.contains("failure_started_at") || prefs.contains("last_failure_at") || prefs.contains("failure_count")) {
            prefs.edit()
                    .remove("failure_started_at")
                    .remove("last_failure_at")
                    .remove("failure_count")
                    .apply();
        }
    }

    public static StatusLine parseStatusLine(String statusLine) throws ProtocolException {
        Intrinsics.checkNotNullParameter(statusLine, "statusLine");
        // Accepts "HTTP/1.x CODE [message]" and "ICY CODE [message]". Example: "HTTP/1.1 200 OK"
        // has the code at index 9, minor version 1 gives HTTP_1_1, code 200, and the text after
        // index 12 gives message "OK".
        boolean isHttp1 = StringExtensions.startsWith(statusLine, "HTTP/1.", false);
        Protocol httpVersion = Protocol.HTTP_1_0;
        int codeStart;
        if (isHttp1) {
            int length = statusLine.length();
            codeStart = 9;
            // An HTTP line needs at least the 9 characters "HTTP/1.x " with a space at index 8, so
            // "HTTP/1.1" on its own is rejected.
            if (length < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // The minor version digit is read by subtracting '0'. Only 0 and 1 are accepted, so
            // "HTTP/1.2 200" throws.
            int minorVersion = statusLine.charAt(7) - 48;
            if (minorVersion != 0) {
                if (minorVersion != 1) {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                httpVersion = Protocol.HTTP_1_1;
            }
        } else {
            if (!StringExtensions.startsWith(statusLine, "ICY ", false)) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // ICY lines keep the HTTP_1_0 default and take the code right after "ICY ".
            codeStart = 4;
        }
        int length = statusLine.length();
        int codeEnd = codeStart + 3;
        // Exactly three characters must be available for the code. A non-numeric code turns into
        // ProtocolException below.
        if (length < codeEnd) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        int code;
        try {
            String codeText = statusLine.substring(codeStart, codeEnd);
            Intrinsics.checkNotNullExpressionValue(codeText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            code = Integer.parseInt(codeText);
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        String message;
        // Text after the code must be separated by a space. "HTTP/1.0 404" with nothing after the
        // code gets an empty message.
        if (statusLine.length() > codeEnd) {
            if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            message = statusLine.substring(codeStart + 4);
            Intrinsics.checkNotNullExpressionValue(message, "(this as java.lang.String).substring(startIndex)");
        } else {
            message = "";
        }
        return new StatusLine(httpVersion, code, message);
    }

    // Hàm phụ trợ lấy cấu hình Prefs
    public static SharedPreferences getServerPreferences() {
        // Throws instead of returning a fallback. The other failover helpers check appContext
        // first, so they never reach this throw.
        if (appContext == null) {
            throw new IllegalStateException("ServerManager is not initialized");
        }
        return appContext.getSharedPreferences("multi_server_config", android.content.Context.MODE_PRIVATE);
    }
    public final void setSheetMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int n) {
        // Mode 0 sets only the left margin and any other mode only the right one. The other side
        // is left untouched.
        switch (this.mode) {
            case 0: {
                marginLayoutParams.leftMargin = n;
                return;
            }
            default:
        }
        marginLayoutParams.rightMargin = n;
        return;
    }

    public final int getMaxOffset() {
        switch (this.mode) {
            // Mode 0 example: parentInnerEdge 0 and innerMargin 16 give 16. Other modes: parent
            // 1080, child 300 and margin 16 give 764. Both results are clamped at 0 when the child
            // is wider than the space.
            case 0: {
                SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
                return Math.max(0, SheetSizes.parentInnerEdge(sideSheetBehavior) + SheetSizes.innerMargin(sideSheetBehavior));
            }
            default:
        }
        SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
        return Math.max(0, SheetSizes.parentWidth(sideSheetBehavior) - SheetSizes.childWidth(sideSheetBehavior) - SheetSizes.innerMargin(sideSheetBehavior));
    }

    public final int getMinOffset() {
        switch (this.mode) {
            case 0: {
                SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
                // For mode 0 the sheet is fully outside on the left: child 300 and margin 16 give
                // -316. Other modes use the parent width, which places the sheet just past the
                // right edge.
                return -SheetSizes.childWidth(sideSheetBehavior) - SheetSizes.innerMargin(sideSheetBehavior);
            }
            default:
        }
        return SheetSizes.parentWidth(this.sheetBehavior);
    }

    public final int getViewEdgeOffset(View view) {
        switch (this.mode) {
            case 0: {
                // Mode 0 measures from the view's right edge plus the margin. Other modes measure
                // from its left edge minus the margin.
                return view.getRight() + SheetSizes.innerMargin(this.sheetBehavior);
            }
            default:
        }
        return view.getLeft() - SheetSizes.innerMargin(this.sheetBehavior);
    }

    public final int getDirection() {
        switch (this.mode) {
            case 0: {
                // Returns 1 only for mode 0 and 0 for every other mode.
                return 1;
            }
            default:
        }
        return 0;
    }
}
