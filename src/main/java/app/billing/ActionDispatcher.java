/*
 * Routes many unrelated callbacks through one class. Each instance holds an integer kind and a
 * target object, and each method casts the target to the type it expects. Where several behaviours
 * share one method, the method branches on kind to pick one. The behaviours include uploading a
 * gzip-compressed JSON log batch over HTTP, passing keyboard-committed content to an edit text,
 * rendering support media and call history, and running event-store maintenance in database
 * transactions. Others handle permission and photo-picker results, finish task callbacks, turn a
 * reply bundle into a token or an error, and reload dashboard screens. The caller must pair kind
 * and target correctly, because a target of the wrong type fails with a ClassCastException at the
 * cast.
 */
package app.billing;

import functions.SelectorFunction;

import tasks.TaskCallback;
import tasks.TaskContinuation;
import tasks.TaskExecutionException;
import tasks.TaskResult;

import network.ErrorCallback;
import network.NetworkError;

import app.runnables.ActionRunnable;
import app.runnables.IntentLocks;
import app.runnables.PendingRequest;
import app.runnables.ReportBuilder;
import app.runnables.RowCallback;

import transport.TransportTarget;

import scheduling.MetricsUploader;
import scheduling.WorkStarter;

import persistence.EventStore;

import compat.ContentBuilder;
import compat.InsetsListener;
import compat.LegacyContentBuilder;
import Q.WindowInsetsWrapper;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import common.Checks;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.GGameFinal;
import com.zenvetec.bbazjannnat555j.GaliDesawar;
import com.zenvetec.bbazjannnat555j.LeaderboardActivity;
import com.zenvetec.bbazjannnat555j.MainActivity;
import com.zenvetec.bbazjannnat555j.Profile;
import com.zenvetec.bbazjannnat555j.SocialDirectMessageActivity;
import com.zenvetec.bbazjannnat555j.Starline;
import com.zenvetec.bbazjannnat555j.SupportCallActivity;
import com.zenvetec.bbazjannnat555j.SupportCallHistoryActivity;
import com.zenvetec.bbazjannnat555j.SupportMediaGalleryActivity;
import com.zenvetec.bbazjannnat555j.WithdrawPoint;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import app.handlers.JsonCallback;
import app.handlers.CallbackRunnable;
import app.handlers.WebAlertChromeClient;
import app.handlers.CallWebViewClient;
import app.handlers.JsCallBridge;
import app.handlers.NotificationHelper;
import app.handlers.ResultCallback;
import app.handlers.StringResourceTable;
import app.handlers.AvatarUploadTask;
import app.handlers.SupportMessageClickListener;

import app.callback.ResponseCallback;

import json.encoders.EncoderConfig;
import json.encoders.JsonValueWriter;

import refresh.StatusCallback;

import guard.GuardedAction;

import components.InstanceFactory;

import results.ActivityResultHandler;
import results.ResultData;

import toast.ToastHelper;

import text.StringUtils;

import geometry.EdgeInsets;

import input.InputContent;

import logging.LogUtils;

import metrics.DropReason;
import metrics.MetricsReport;

import reports.LogBatch;
import reports.LogResponse;

import encoding.EncodingException;

/**
 * Shared callback object: {@code kind} selects which behaviour runs and
 * {@code target} is the object that behaviour acts on.
 */
public final class ActionDispatcher implements TaskContinuation, TaskCallback, GuardedAction, InstanceFactory, InsetsListener, StatusCallback, ResultCallback, ActivityResultHandler, ErrorCallback, JsonCallback {
    /**
     * Selects the branch inside methods that serve several behaviours; methods with a single
     * behaviour ignore it.
     */
    public final int kind;
    /**
     * The object the chosen behaviour acts on; each method casts it to its own expected type, so
     * it must match the kind the caller picked.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Posts the request body to request.url and returns a result holding the status code, an
     * optional redirect URL and a wait time in milliseconds. Connect and host-lookup failures
     * while writing become status 500, and encoding or other write errors become 400. Any other
     * throwable, including one from reading the response, is rethrown unchecked through
     * sneakyRethrow.
     */
    public com.google.android.gms.internal.clearcut.l_2 send(UploadRequest request) throws IOException {
        try {
            UploadBackend backend = (UploadBackend) this.target;
            boolean loggable = Log.isLoggable(LogUtils.tag("CctTransportBackend"), 4);
            URL url = (URL) request.url;
            if (loggable) {
                String.format("Making request to: %s", url);
            }

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
            // backend.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.readTimeout);
            connection.setDoOutput(true);
            // Redirects are not followed automatically, so a 301, 302 or 307 reaches the caller
            // together with its Location header.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = (String) request.apiKey;
            // The API key header is sent only when the request carries a key.
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }

            // The request body is written as gzip-compressed JSON.
            try (OutputStream outputStream = connection.getOutputStream();
                    GZIPOutputStream stream = new GZIPOutputStream(outputStream)) {
                ResponseCallback encoder = backend.encoder;
                LogBatch batch = (LogBatch) request.body;
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                EncoderConfig config = (EncoderConfig) encoder.config;
                // The writer is built from the encoder's config, so the batch is serialized with
                // its registered object encoders, value encoders, fallback encoder and
                // null-skipping setting.
                JsonValueWriter valueWriter = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
                valueWriter.encodeValue(batch);
                // The JSON is finished and the buffered writer flushed so all text reaches the
                // gzip stream before try-with-resources closes it and writes the gzip trailer.
                valueWriter.finish();
                valueWriter.writer.flush();
            } catch (ConnectException | UnknownHostException e) {
                Log.isLoggable(LogUtils.tag("CctTransportBackend"), 6);
                // A connect or host-lookup failure maps to status 500 with no redirect and zero
                // wait.
                return new com.google.android.gms.internal.clearcut.l_2(500, null, 0L);
            } catch (EncodingException | IOException e) {
                Log.isLoggable(LogUtils.tag("CctTransportBackend"), 6);
                // Serialization errors and other write I/O errors map to status 400.
                return new com.google.android.gms.internal.clearcut.l_2(400, null, 0L);
            }

            int responseCode = connection.getResponseCode();
            if (Log.isLoggable(LogUtils.tag("CctTransportBackend"), 4)) {
                String.format("Status Code: %d", responseCode);
            }

            LogUtils.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
            LogUtils.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
            // Example: a 404 returns (404, null, 0); a 200 parses the body for a wait time; a 302
            // skips to the Location branch below.
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                if (responseCode != 200) {
                    return new com.google.android.gms.internal.clearcut.l_2(responseCode, null, 0L);
                }

                // The body is wrapped in a gzip reader only when the response declares gzip
                // Content-Encoding; otherwise it is read as is.
                try (InputStream inputStream = connection.getInputStream();
                        InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                ? new GZIPInputStream(inputStream) : inputStream) {
                    long waitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
                    return new com.google.android.gms.internal.clearcut.l_2(responseCode, null, waitMillis);
                }
            }

            // For a redirect, the Location header becomes the returned URL; if the header is
            // missing, new URL throws, and the outer catch rethrows that.
            String location = connection.getHeaderField("Location");
            return new com.google.android.gms.internal.clearcut.l_2(responseCode, new URL(location), 0L);
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // Generic types are erased at runtime, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type only lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }

    public boolean onCommitContent(InputContent inputContent, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above with bit 1 of flags set, read permission on the content is requested
        // first; if that request throws, the commit is rejected with false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoCompat) inputContent.impl).requestPermission();
            } catch (Exception e) {
                return false;
            }

            Parcelable parcelable = (Parcelable) ((InputContentInfoCompat) inputContent.impl).unwrap();
            // The caller's bundle is copied rather than changed, and the unwrapped platform
            // content info is stored in the copy under the AndroidX extra key.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }

        InputContentInfoCompat source = (InputContentInfoCompat) inputContent.impl;
        ClipData clip = new ClipData(source.getDescription(), new ClipData.Item(source.getContentUri()));
        ContentBuilder builder;
        // API 31 and above use the builder backed by the platform content API; older levels fill a
        // legacy builder with the same clip and source 2.
        if (sdkInt >= 31) {
            builder = new InputContent(clip, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }

        builder.setLinkUri(source.getLinkUri());
        builder.setExtras(opts);
        ContentInfoCompat contentInfo = builder.build();
        // Returns true only when the receive-content pipeline consumes everything, which it
        // signals by returning null.
        return ViewCompat.performReceiveContent((AppCompatEditText) this.target, contentInfo) == null;
    }

    /**
     * Runs when the peer avatar fails to load and sets a fixed drawable resource on the avatar
     * view instead.
     */
    @Override
    public void onImageLoaded(NetworkError error) {
        ((SocialDirectMessageActivity) this.target).peerAvatarView.setImageResource(2131231423);
    }

    /**
     * Kind 24 passes the response to the call-history screen on its UI thread; every other kind
     * rebuilds the support media gallery from response.messages.
     */
    @Override
    public void onResponse(JSONObject response) {
        Object target = this.target;
        if (this.kind != 24) {
            SupportMediaGalleryActivity gallery = (SupportMediaGalleryActivity) target;
            // The container is cleared first, so a repeated load replaces the list instead of
            // appending to it.
            gallery.mediaContainer.removeAllViews();
            JSONArray messages = response.optJSONArray("messages");
            if (messages == null) {
                gallery.statusText.setText("Unable to load media");
            } else {
                // Example: for five messages the loop visits index 4 down to 0, so the last array
                // entry is added to the list first.
                int mediaCount = 0;
                // Newest messages come last, so walk the array backwards.
                for (int index = messages.length() - 1; index >= 0; index--) {
                    JSONObject message = messages.optJSONObject(index);
                    if (message != null) {
                        String type = message.optString("message_type", "text");
                        String mime = message.optString("file_mime", "");
                        // Only media messages pass: type image, file, voice or voice_note, or any
                        // message whose MIME type starts with audio/, even if its type is text.
                        if ("image".equals(type) || "file".equals(type) || "voice".equals(type) || "voice_note".equals(type) || mime.startsWith("audio/")) {
                            // The type is read again with default file, so an audio-MIME message
                            // that has no type is still marked as voice by the MIME test.
                            String mediaType = message.optString("message_type", "file");
                            String mediaMime = message.optString("file_mime", "");
                            boolean isVoice = "voice".equals(mediaType) || "voice_note".equals(mediaType) || mediaMime.startsWith("audio/");
                            boolean isImage = "image".equals(mediaType);

                            String label;
                            // Image takes precedence over voice; anything else is labelled with
                            // its file name, or Attachment when the name is absent.
                            if (isImage) {
                                label = "\ud83d\uddbc  Photo";
                            } else if (isVoice) {
                                label = "\ud83c\udf99  Voice note";
                            } else {
                                label = "\ud83d\udcce  " + message.optString("file_name", "Attachment");
                            }

                            String caption = message.optString("message", "").trim();
                            TextView itemView = new TextView(gallery);
                            itemView.setPadding(gallery.dpToPx(14), gallery.dpToPx(12), gallery.dpToPx(14), gallery.dpToPx(12));
                            itemView.setTextColor(Color.parseColor("#111B21"));
                            itemView.setTextSize(15.0F);
                            itemView.setBackgroundColor(-1);
                            StringBuilder text = new StringBuilder();
                            text.append(label);
                            text.append("\n");
                            text.append(message.optString("created_at", ""));
                            String captionLine;
                            // A blank caption adds no line; otherwise the caption goes on its own
                            // line under the timestamp.
                            if (TextUtils.isEmpty(caption)) {
                                captionLine = "";
                            } else {
                                captionLine = StringUtils.concat("\n", caption);
                            }

                            text.append(captionLine);
                            itemView.setText(text.toString());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                            params.setMargins(0, gallery.dpToPx(3), 0, gallery.dpToPx(3));
                            itemView.setLayoutParams(params);
                            long messageId = message.optLong("id", 0L);
                            // The click listener receives the whole message, its id (0 when
                            // absent), the image flag and the trimmed caption.
                            itemView.setOnClickListener(new SupportMessageClickListener(gallery, isImage, message, messageId, caption));
                            gallery.mediaContainer.addView(itemView);
                            mediaCount++;
                        }
                    }
                }

                // Example: three matching messages show "3 media items"; none shows the
                // empty-state text.
                gallery.statusText.setText(mediaCount == 0 ? "No media shared yet" : mediaCount + " media items");
            }
        } else {
            SupportCallHistoryActivity history = (SupportCallHistoryActivity) target;
            history.runOnUiThread(new CallbackRunnable(1, history, response));
        }

    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        GGameFinal screen = (GGameFinal) this.target;
        EdgeInsets systemInsets = insets.impl.getInsets(2);
        // Keeps the left, top and right padding and sets the bottom padding to the bottom of the
        // type-2 insets plus 10dp scaled by display density. Example: inset 48px at density 2.5
        // gives 48 + 25 = 73. The insets are returned as received.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), systemInsets.bottom + Math.round(10.0F * screen.getResources().getDisplayMetrics().density));
        return insets;
    }

    /**
     * Runs one event-store job chosen by kind inside a transaction. Each job calls
     * setTransactionSuccessful only after its work completes, so an exception makes endTransaction
     * roll back.
     */
    @Override
    public Object execute() {
        Object target = this.target;
        switch (this.kind) {
            case 5: {
                EventStore store = (EventStore) target;
                int defaultValue = MetricsReport.defaultValue;
                ReportBuilder builder = new ReportBuilder();
                builder.window = null;
                builder.sourceMetrics = new ArrayList<>();
                builder.globalMetrics = null;
                builder.namespace = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.database();
                database.beginTransaction();
                MetricsReport report;
                try {
                    // Each row of the dropped-event table is passed to a row callback that fills
                    // the map and builder; the value returned from reading the cursor becomes the
                    // report.
                    report = (MetricsReport) EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new RowCallback(store, map, builder, 4));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return report;
            }
            case 6: {
                EventStore store = (EventStore) target;
                // Example: clock 10000 and max age 3000 give cutoff 7000, so events with
                // timestamp_ms below 7000 are counted per transport, recorded as dropped for being
                // too old, and then deleted.
                long cutoff = store.clock.getTime() - store.config.maxAgeMillis;
                SQLiteDatabase database = store.database();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Count the expiring events per transport before deleting them.
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }
                    // The same cutoff argument is reused, so the delete matches the rows just
                    // counted within the same transaction.
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return deleted;
            }
            // Clears all dropped-event counters and stores the current clock time as the last
            // metrics upload; both changes are committed together or not at all.
            case 7: {
                EventStore store = (EventStore) ((MetricsUploader) target).store;
                SQLiteDatabase database = store.database();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            // Any other kind treats the target as a work starter and passes each transport target
            // returned by the store query to its scheduler with 1 and false.
            default: {
                WorkStarter starter = (WorkStarter) target;
                for (TransportTarget transportTarget : (Iterable<TransportTarget>) ((EventStore) starter.store).runQuery(new SelectorFunction(14))) {
                    starter.scheduler.schedule(transportTarget, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Kind 19 handles a photo-picker result for the profile screen; every other kind handles a
     * permission-result map for the support call screen.
     */
    @Override
    public void onActivityResult(Object result) {
        Object target = this.target;
        if (this.kind != 19) {
            Map permissions = (Map) result;
            boolean visible = SupportCallActivity.isVisible;
            SupportCallActivity callActivity = (SupportCallActivity) target;
            // If the microphone grant is missing or false, only a message is shown and no call
            // setup runs.
            if (!Boolean.TRUE.equals(permissions.get("android.permission.RECORD_AUDIO"))) {
                callActivity.statusText.setText(StringResourceTable.lookup("Microphone permission required"));
            } else {
                callActivity.startAudioRouting();
                callActivity.playRingback();
                WebSettings settings = callActivity.webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setMediaPlaybackRequiresUserGesture(false);
                // JavaScript, DOM storage and autoplay without a user gesture are enabled, and
                // file access, content access and script-opened windows are disabled, all before
                // any page loads.
                settings.setAllowFileAccess(false);
                settings.setAllowContentAccess(false);
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
                int sdkInt = Build.VERSION.SDK_INT;
                settings.setMixedContentMode(1);
                // Safe browsing is set through the helper only on API 26 and above.
                if (sdkInt >= 26) {
                    NotificationHelper.enableSafeBrowsing(settings);
                }

                // The bridge is exposed to page scripts under the name AndroidCall, so scripts
                // must use that name.
                callActivity.webView.addJavascriptInterface(new JsCallBridge(callActivity), "AndroidCall");
                callActivity.webView.setWebChromeClient(new WebAlertChromeClient(callActivity, 0));
                callActivity.webView.setWebViewClient(new CallWebViewClient(callActivity));

                try {
                    // Builds a form-encoded body with the role, the URL-encoded support token, the
                    // call id and the URL-encoded call type. Example: call id 42 and type audio
                    // end with &call_id=42&call_type=audio. If building fails, the body becomes
                    // empty bytes and the connection still starts.
                    StringBuilder postBody = new StringBuilder();
                    postBody.append("role=user&token=");
                    postBody.append(URLEncoder.encode(PrefsStore.supportToken(callActivity), "UTF-8"));
                    postBody.append("&call_id=");
                    postBody.append(callActivity.callId);
                    postBody.append("&call_type=");
                    postBody.append(URLEncoder.encode(callActivity.callType, "UTF-8"));
                    callActivity.postData = postBody.toString().getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    callActivity.postData = new byte[0];
                }

                // The server connection starts only after the WebView and the post body are
                // configured.
                callActivity.connectToServer(callActivity.requestedServerIndex);
            }
        } else {
            ResultData activityResult = (ResultData) result;
            Profile profile = (Profile) target;
            // Only RESULT_OK (-1) with non-null data is handled; a cancel or null intent does
            // nothing, while data without a URI shows a toast.
            if (activityResult.resultCode == -1) {
                Intent data = activityResult.data;
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri == null) {
                        ToastHelper.makeText(profile, "Photo select nahi hui", Toast.LENGTH_SHORT).show();
                    } else {
                        // The chosen image URI is processed on the profile's executor rather than
                        // on this callback's thread.
                        profile.executor.execute(new ActionRunnable(23, profile, uri));
                    }
                }
            }
        }

    }

    /**
     * On failure, hides the loading bar and shows the message, or a default text when it is null.
     * On success, queues an avatar upload if the saved photo changed, then loads the leaderboard.
     */
    @Override
    public void onResult(String message, boolean success) {
        LeaderboardActivity leaderboard = (LeaderboardActivity) this.target;
        int defaultValue = LeaderboardActivity.DEFAULT_INT;
        if (!success) {
            leaderboard.loadingBar.setVisibility(View.GONE);
            if (message == null) {
                message = "Unable to open leaderboard";
            }

            ToastHelper.makeText(leaderboard, message, Toast.LENGTH_SHORT).show();
        } else {
            String photoPath = PrefsStore.getString(leaderboard, "PROFILE_PHOTO_PATH");
            if (!TextUtils.isEmpty(photoPath)) {
                File photoFile = new File(photoPath);
                if (photoFile.isFile()) {
                    // Re-upload the avatar only when its size or modification time changed.
                    StringBuilder syncKey = new StringBuilder();
                    syncKey.append(photoFile.length());
                    syncKey.append(":");
                    syncKey.append(photoFile.lastModified());
                    // Example: a 2048-byte file with modification time 5000 gives the key
                    // 2048:5000; an upload is queued only when this differs from the stored
                    // avatar_sync_key.
                    String key = syncKey.toString();
                    if (!key.equals(leaderboard.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE).getString("avatar_sync_key", ""))) {
                        leaderboard.executor.execute(new AvatarUploadTask(leaderboard, photoPath, key, 1));
                    }
                }
            }

            // The leaderboard loads whether or not an upload was queued.
            leaderboard.loadLeaderboard();
        }

    }

    /**
     * Kind 2 releases the lock for the target intent, kind 3 completes the pending request, and
     * kind 4 cancels the scheduled future without interrupting it. Any kind other than 2, 3, 4 and
     * 17 stores a successful String result as the main screen's referral code.
     */
    @Override
    public void onTaskComplete(TaskResult task) {
        Object target = this.target;
        int kind = this.kind;
        if (kind != 2) {
            if (kind != 3) {
                if (kind != 4) {
                    if (kind != 17) {
                        MainActivity activity = (MainActivity) target;
                        if (task.isSuccessful()) {
                            activity.referralCode = (String) task.getResult();
                        } else {
                            task.getException();
                        }
                    } else {
                        if (task.isSuccessful()) {
                            String result = (String) task.getResult();
                        } else {
                            task.getException();
                        }
                    }
                } else {
                    ((ScheduledFuture) target).cancel(false);
                }
            } else {
                ((PendingRequest) target).completion.complete(null);
            }
        } else {
            IntentLocks.release((Intent) target);
        }

    }

    /**
     * Turns a finished task into a registration token string. The task must already be complete.
     * Its outcome is checked in order: cancellation, an IOException rethrown as is, any other
     * exception wrapped, and finally the result bundle.
     */
    @Override
    public Object waitForToken(TaskResult task) throws IOException {
        try {
            Object result;
            synchronized (task.lock) {
                // The checks run while holding the task's lock, so all the completion fields are
                // read together.
                Checks.checkState("Task is not yet complete", task.complete);
                if (task.canceled) {
                    throw new CancellationException("Task is already canceled.");
                }
                // An IOException is rethrown directly so callers see its original type, while any
                // other stored exception becomes a TaskExecutionException.
                if (IOException.class.isInstance(task.exception)) {
                    throw IOException.class.cast(task.exception);
                }
                Exception exception = task.exception;
                if (exception != null) {
                    throw new TaskExecutionException(exception);
                }
                result = task.result;
            }

            Bundle bundle = (Bundle) result;
            // A null bundle means no reply and is reported as SERVICE_NOT_AVAILABLE.
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // registration_id takes precedence over unregistered. Only when both are absent is
            // error examined: RST maps to INSTANCE_ID_RESET, and any other error text becomes the
            // exception message.
            String registrationId = bundle.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = bundle.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = bundle.getString("error");
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
                throw new IOException(error);
            }
            bundle.toString();
            new Throwable();
            // A bundle with none of the three keys also ends as SERVICE_NOT_AVAILABLE.
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Ignores the builder and returns the target, so every call yields the same object.
     */
    @Override
    public Object createResult(ReportBuilder builder) {
        return this.target;
    }

    /**
     * A refresh request runs the same dashboard reload as run.
     */
    @Override
    public void onRefreshRequested() {
        run();
    }

    /**
     * Reloads a dashboard chosen by kind: 14 for the GaliDesawar screen, 21 for Starline, which
     * first turns on its refresh indicator, and any other kind for WithdrawPoint.
     */
    @Override
    public void run() {
        Object target = this.target;
        int kind = this.kind;
        if (kind != 14) {
            if (kind != 21) {
                WithdrawPoint withdrawPoint = (WithdrawPoint) target;
                int flags = WithdrawPoint.DEFAULT_FLAGS;
                withdrawPoint.loadDashboard();
            } else {
                Starline starline = (Starline) target;
                starline.refreshLayout.setRefreshing(true);
                starline.loadDashboard();
            }
        } else {
            GaliDesawar galiDesawar = (GaliDesawar) target;
            int flag = GaliDesawar.INITIAL_FLAG;
            galiDesawar.loadDashboard();
        }

    }
}
