/*
 * Runs one of two jobs for the main screen, chosen by action: 0 replays the transaction list's
 * layout animation, and any other value downloads an app update. The download tries the update
 * server URLs in order, starting at the active server index. It streams each response into one
 * fixed APK file in the app's external downloads folder and posts progress to the UI thread. A
 * file is accepted only after package-name and signature checks, and a verified file is handed to
 * an ActionRunnable on the UI thread. If no server yields a valid file, the last error's message
 * is shown on the screen instead.
 */
package app.handlers;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.zenvetec.bbazjannnat555j.Main_Screen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;

import app.config.ServerManager;
import common.UpdateStatusRunnable;
import http.HttpClient;
import http.HttpClientBuilder;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestBuilder;
import okhttp3.ResponseBody;
import httpcall.RealCall;
import httputil.Duration;
import app.runnables.ActionRunnable;
import core.UpdateServers;

public final class UpdateDownloadTask implements Runnable {
    public final int action;
    public final Main_Screen mainScreen;

    public UpdateDownloadTask(Main_Screen mainScreen, int action) {
        this.action = action;
        this.mainScreen = mainScreen;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.mainScreen.transactionList.scheduleLayoutAnimation();
                break;
            default:
                try {
                    File externalFilesDir = this.mainScreen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    // App-specific external storage can be unavailable, in which case
                    // getExternalFilesDir returns null, so this is checked before anything else.
                    if (externalFilesDir == null) {
                        throw new Exception("Update folder not available");
                    }
                    // mkdirs is tried only when the folder is missing. If it fails, the whole
                    // update stops before any server is contacted.
                    if (!externalFilesDir.exists() && !externalFilesDir.mkdirs()) {
                        throw new Exception("Unable to create update folder");
                    }
                    File file = new File(externalFilesDir, "Orbit321_Update.apk");
                    HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
                    // The timeouts are set through Duration.checkDuration with 15, 120 and 30. The
                    // read timeout is the longest, since the body is read in many small chunks.
                    httpClientBuilder.connectTimeoutMillis = Duration.checkDuration(15L);
                    httpClientBuilder.readTimeoutMillis = Duration.checkDuration(120L);
                    httpClientBuilder.writeTimeoutMillis = Duration.checkDuration(30L);
                    httpClientBuilder.followRedirects = true;
                    httpClientBuilder.followSslRedirects = true;
                    HttpClient httpClient = new HttpClient(httpClientBuilder);
                    String[] serverUrls = UpdateServers.getUrls();
                    int activeServerIndex = ServerManager.getActiveServerIndex();
                    // An out-of-range index falls back to the first server. For example, -1, or an
                    // index equal to the URL count, both start at index 0.
                    if (activeServerIndex < 0 || activeServerIndex >= serverUrls.length) {
                        activeServerIndex = 0;
                    }
                    Exception lastError = null;
                    // Try each update server in turn, starting from the active one.
                    while (true) {
                        // Once every URL has been tried, the error from the most recent attempt is
                        // thrown so that its message reaches the user. The generic message is used
                        // only when no attempt ran, for example with an empty URL array.
                        if (activeServerIndex >= serverUrls.length) {
                            throw lastError == null ? new Exception("All update servers failed") : lastError;
                        }
                        // attempt is the 1-based number of this try and also the next index to
                        // use. Starting at index 1, the first try is attempt 2, and a failure
                        // moves on to index 2.
                        int attempt = activeServerIndex + 1;
                        boolean verified = false;
                        try {
                            // Any old file is removed first so that bytes from an earlier attempt
                            // are never checked as this one's.
                            if (file.exists() && !file.delete()) {
                                throw new Exception("Unable to replace old update file");
                            }
                            this.mainScreen.runOnUiThread(new UpdateStatusRunnable(attempt, 3, this.mainScreen, serverUrls));
                            RequestBuilder requestBuilder = new RequestBuilder();
                            requestBuilder.url(serverUrls[activeServerIndex]);
                            requestBuilder.method("GET", null);
                            requestBuilder.header("User-Agent", "Nimbus432-Android-Updater");
                            HttpRequest request = requestBuilder.build();
                            // try-with-resources closes the response even when one of the checks
                            // below throws.
                            try (HttpResponse response = new RealCall(httpClient, request).execute()) {
                                if (!response.isSuccessful()) {
                                    throw new Exception("Server HTTP " + response.code);
                                }
                                ResponseBody responseBody = response.body;
                                if (responseBody == null) {
                                    throw new Exception("Empty download response");
                                }
                                String contentType = "";
                                String contentTypeHeader = response.headers.get("Content-Type");
                                if (contentTypeHeader != null) {
                                    contentType = contentTypeHeader;
                                }
                                // An HTML content type means a web page instead of a binary. It is
                                // rejected before anything is written to the file.
                                if (contentType.toLowerCase(Locale.ROOT).contains("text/html")) {
                                    throw new Exception("Server returned a web page, not an APK");
                                }
                                // contentLength is -1 when the size is unknown. The bytes are
                                // still saved in that case, but no progress is posted.
                                long contentLength = responseBody.contentLength();
                                try (InputStream inputStream = responseBody.byteStream();
                                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                    byte[] buffer = new byte[8192];
                                    int lastPercent = -1;
                                    long downloaded = 0L;
                                    while (true) {
                                        int read = inputStream.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        fileOutputStream.write(buffer, 0, read);
                                        downloaded += read;
                                        if (contentLength > 0L) {
                                            // The percent is computed in long arithmetic before
                                            // the cast, so large files do not overflow. For
                                            // example, 3,000,000 of 6,000,000 bytes gives 50. A UI
                                            // update is posted only when the whole-number percent
                                            // changes.
                                            int percent = (int) (100L * downloaded / contentLength);
                                            if (percent != lastPercent) {
                                                this.mainScreen.runOnUiThread(new DownloadProgressTask(this.mainScreen, attempt, serverUrls, percent, downloaded, contentLength));
                                                lastPercent = percent;
                                            }
                                        }
                                    }
                                    fileOutputStream.flush();
                                }
                            }
                            // Accept the APK only if it is this app's package and signed like the installed one.
                            if (file.exists() && file.length() >= 1024L) {
                                try {
                                    // The flags passed to the package manager depend on whether
                                    // the SDK level is 28 or above. The same flags are used for
                                    // both the downloaded archive and the installed package before
                                    // signaturesMatch compares them.
                                    int flags = Build.VERSION.SDK_INT >= 28 ? 134217728 : 64;
                                    PackageInfo packageArchiveInfo = this.mainScreen.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), flags);
                                    if (packageArchiveInfo != null && this.mainScreen.getPackageName().equals(packageArchiveInfo.packageName)) {
                                        verified = Main_Screen.signaturesMatch(this.mainScreen.getPackageManager().getPackageInfo(this.mainScreen.getPackageName(), flags), packageArchiveInfo);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            // A parse failure swallowed above also ends up here as verified false
                            // and becomes this attempt's error.
                            if (!verified) {
                                throw new Exception("Downloaded file is not a valid signed update for this app");
                            }
                        } catch (Exception attemptError) {
                            // The error is only recorded, so the loop goes on to the next server
                            // instead of stopping.
                            lastError = attemptError;
                        }
                        // On success the method returns at once and leaves the verified file in
                        // place for the ActionRunnable posted to the UI thread.
                        if (verified) {
                            this.mainScreen.runOnUiThread(new ActionRunnable(20, this.mainScreen, file));
                            return;
                        }
                        // A failed attempt's file is deleted, so no unverified APK is left between
                        // tries or after the last one.
                        if (file.exists()) {
                            file.delete();
                        }
                        activeServerIndex = attempt;
                    }
                } catch (Exception e) {
                    // An exception with a null or empty message is shown as "Unknown error".
                    String message = TextUtils.isEmpty(e.getMessage()) ? "Unknown error" : e.getMessage();
                    this.mainScreen.runOnUiThread(new MainScreenMessageRunnable(this.mainScreen, message, 1));
                }
                break;
        }
    }
}
