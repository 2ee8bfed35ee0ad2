/*
 * Runs one of many small jobs, chosen by an integer action code, with its inputs read from the
 * untyped target and argument fields and cast to the types that branch expects. A caller builds an
 * instance with the code and both objects, then hands it to a thread, executor, view or UI queue,
 * and run() performs the matching branch. Some branches chain further work by posting new
 * ActionRunnable instances to the UI thread: code 21 posts 22, and code 23 posts 24 or 25. Any
 * code not listed, including negative values and values above 28, falls to the default branch.
 */
package app.runnables;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.B_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.PrefsStore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.zenvetec.bbazjannnat555j.ChallengeActivity;
import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;
import com.zenvetec.bbazjannnat555j.GGameStage;
import com.zenvetec.bbazjannnat555j.GameFinal;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.PointView;
import com.zenvetec.bbazjannnat555j.Profile;
import com.zenvetec.bbazjannnat555j.SocialFollowListActivity;
import com.zenvetec.bbazjannnat555j.SocialProfileActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import barcode.ScanFrame;
import barcode.ScanOutcome;
import barcode.ScanSession;
import h.BaseScreen;
import base.Releasable;
import camera.FrameData;
import Q.PressEndAction;
import app.config.ServerManager;
import effects.BlinkTask;
import events.ScreenEvent;
import events.ScreenEventWrapper;
import app.fonts.TypefaceCallback;
import futures.ResultSink;
import messaging.FirebaseLock;
import providers.DeferredList;
import providers.ValueSlot;
import com.google.zxing.ResultMetadataType;
import sync.Waiter;
import tasks.TaskCompleter;
import toast.ToastHelper;
import util.SettableResult;
import util.ThreadConfig;
import util.ViewAnimator;
import values.ValueRef;
import app.handlers.ChallengeAnimationTask;
import app.handlers.ChallengeResponseConsumer;
import app.handlers.DeferredActionRunnable;
import views.ErrorMessageRunnable;
import app.handlers.ItemRecord;
import app.handlers.MixedListAdapter;
import app.handlers.StringResourceTable;

/**
 * Holds the three values fixed at construction; because the fields are final, running the same
 * instance again repeats the same branch with the same inputs.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0 to 28 have dedicated cases and anything else reaches default.
     */
    public final int action;
    /**
     * Receiver of the action; its required type depends on action, and a mismatch surfaces as
     * ClassCastException when run() casts it.
     */
    public final Object target;
    /**
     * Payload for the action; a null is handled only where the branch checks for it, as in 13 (end
     * callback), 19 (Uri) and 27 (item).
     */
    public final Object argument;

    public ActionRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Used by action 8. While holding the list's own monitor it either queues the unresolved
     * reference in refs, when values is still null, or resolves it at once with get() and appends
     * the result. The null check and the add happen as one step relative to any other code
     * synchronizing on the same list.
     */
    private void deliver() {
        DeferredList deferredList = (DeferredList) this.target;
        ValueRef valueRef = (ValueRef) this.argument;
        synchronized (deferredList) {
            if (deferredList.values == null) {
                deferredList.refs.add(valueRef);
            } else {
                deferredList.values.add(valueRef.get());
            }
        }
    }

    @Override
    public void run() {
        switch (this.action) {
            // Forwards the Intent to the sink unchanged.
            case 0:
                ((IntentSink) this.target).accept((Intent) this.argument);
                return;
            case 1: {
                TaskCompleter taskCompletionSource = (TaskCompleter) this.argument;
                FirebaseLock lock = FirebaseMessaging.l;
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                // getClass() throws NullPointerException here if target is null, before the try,
                // so a null receiver is not reported through the task.
                messaging.getClass();
                // Completes the task with the value returned by a(); an Exception thrown by that
                // call is handed to the task's source as a failure instead, so the task ends
                // either completed or failed.
                try {
                    taskCompletionSource.complete(messaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.source.fail(e);
                    return;
                }
            }
            case 2: {
                TaskCompleter taskCompletionSource2 = (TaskCompleter) this.argument;
                ImageLoadCallback callback = (ImageLoadCallback) this.target;
                // Same completion pattern as action 1, but the value comes from the callback's
                // get().
                try {
                    taskCompletionSource2.complete(callback.get());
                    return;
                } catch (Exception exception) {
                    taskCompletionSource2.source.fail(exception);
                    return;
                }
            }
            case 3:
                ((TypefaceCallback) this.target).onFontLoaded((Typeface) this.argument);
                return;
            // Reports the job as finished to the job scheduler service; the false flag tells the
            // scheduler that no reschedule is wanted.
            case 4: {
                int i = JobInfoSchedulerService.j;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            }
            case 5: {
                BaseScreen activity = (BaseScreen) this.target;
                ScreenEvent event = (ScreenEvent) this.argument;
                // Pairs the event with the screen it belongs to and hands the pair to the screen's
                // dispatcher through post() instead of handling it in this call.
                ScreenEventWrapper wrapper = new ScreenEventWrapper(event, activity);
                activity.dispatcher.post(wrapper);
                return;
            }
            case 6: {
                Runnable runnable = (Runnable) this.argument;
                Releasable resourceAwareRunnable = (Releasable) this.target;
                // getClass() throws NullPointerException on a null target before the runnable is
                // started, so nothing runs and nothing is released in that case.
                resourceAwareRunnable.getClass();
                // The finally block releases the resource even when the wrapped runnable throws;
                // the exception still propagates after release.
                try {
                    runnable.run();
                    return;
                } finally {
                    resourceAwareRunnable.release();
                }
            }
            case 7: {
                ValueSlot atomicReference = (ValueSlot) this.target;
                ValueRef value = (ValueRef) this.argument;
                // Any value other than the UNSET sentinel means a value was already stored, so a
                // second call fails before the lock is taken.
                if (atomicReference.ref != ValueSlot.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                } else {
                    Waiter immediateFuture;
                    // Taking the waiter, clearing its field and storing the value happen in one
                    // locked block, keeping the two fields consistent for other code that
                    // synchronizes on the slot.
                    synchronized (atomicReference) {
                        immediateFuture = atomicReference.waiter;
                        atomicReference.waiter = null;
                        atomicReference.ref = value;
                    }
                    // The waiter is handed the value outside the lock. Throws NullPointerException
                    // if no waiter was present, but only after the value has already been stored.
                    immediateFuture.handle(value);
                    return;
                }
            }
            case 8:
                deliver();
                return;
            case 9: {
                // Configures the current thread before running the task: priority from the config,
                // and the StrictMode policy only when one is set. Neither setting is restored
                // afterwards, so both remain on the thread once the task returns.
                ThreadConfig formatter = (ThreadConfig) this.target;
                android.os.Process.setThreadPriority(formatter.priority);
                StrictMode.ThreadPolicy policy = formatter.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                ((Runnable) this.argument).run();
                return;
            }
            case 10: {
                Callable callable = (Callable) this.target;
                ResultSink resultHandler = (SettableResult) ((B_2) this.argument).j;
                // Runs the callable on the calling thread and routes its outcome to the result
                // sink: a return value through setResult, any checked or runtime Exception through
                // setError.
                try {
                    Object result = callable.call();
                    resultHandler.setResult(result);
                } catch (Exception e) {
                    resultHandler.setError(e);
                }
                return;
            }
            // Turns a scan outcome into the result Intent of the capture activity, optionally
            // saving the preview frame as an image first, then finishes the scan session.
            case 11: {
                ScanSession scanner = (ScanSession) ((B_2) this.target).j;
                String imagePath = null;
                boolean saveImage = scanner.hasImage;
                ScanOutcome wrapper1 = (ScanOutcome) this.argument;
                CaptureActivity activity1 = scanner.activity;
                // The frame is converted only when the session's hasImage flag is set. The raw YUV
                // bytes are compressed to JPEG at quality 90 over the whole frame, then decoded
                // with inSampleSize 2, which halves each side; a 1280x720 frame becomes a 640x360
                // bitmap.
                if (saveImage) {
                    ScanFrame wrapper3 = wrapper1.frame;
                    FrameData source = wrapper3.data;
                    int width = source.width;
                    int height = source.height;
                    Rect rect = new Rect(0, 0, width, height);
                    byte[] yuvData = source.bytes;
                    int previewFormat = wrapper3.format;
                    YuvImage yuvImage = new YuvImage(yuvData, previewFormat, width, height, null);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(rect, 90, baos);
                    byte[] bytes = baos.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap original = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

                    Bitmap rotated;
                    int rotationDegrees = wrapper3.rotation;
                    // Rotation is applied only for a non-zero angle; at 90 degrees the 640x360
                    // bitmap becomes 360x640. At 0 the decoded bitmap is used as is.
                    if (rotationDegrees != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationDegrees);
                        rotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, false);
                    } else {
                        rotated = original;
                    }

                    // The image is written at JPEG quality 100 to a uniquely named temp file in
                    // the cache directory. If an IOException occurs, imagePath stays null and the
                    // image path extra is left out further down.
                    try {
                        File cacheDir = activity1.getCacheDir();
                        File cacheFile = File.createTempFile("barcodeimage", ".jpg", cacheDir);
                        FileOutputStream fos = new FileOutputStream(cacheFile);
                        rotated.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        imagePath = cacheFile.getAbsolutePath();
                    } catch (IOException e) {
                        e.toString();
                    }
                }

                // The action string and the extra keys follow the ZXing scan Intent convention, so
                // a caller reading the standard SCAN_RESULT extras receives the text, the format
                // and whichever optional fields are present.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", wrapper1.result.text);

                String format = wrapper1.result.format.toString();

                intent.putExtra("SCAN_RESULT_FORMAT", format);

                byte[] rawBytes = wrapper1.result.rawBytes;
                // Raw bytes are attached only when they exist and are non-empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }

                // Each metadata extra is added only when its key is present. With no metadata map
                // at all, the Intent carries only text, format, the optional raw bytes and the
                // optional image path.
                Map metadata = wrapper1.result.metadata;
                if (metadata != null) {
                    ResultMetadataType metadataType = ResultMetadataType.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(metadataType)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(metadataType).toString());
                    }

                    Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }

                    String ecLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel);
                    }

                    // Segments are numbered from 0 in iteration order, one extra each, giving keys
                    // SCAN_RESULT_BYTE_SEGMENTS_0, SCAN_RESULT_BYTE_SEGMENTS_1 and so on.
                    Iterable byteSegments = (Iterable) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (byteSegments != null) {
                        int segmentIndex = 0;
                        for (Object segmentObj : byteSegments) {
                            byte[] segmentBytes = (byte[]) segmentObj;
                            String keyName = "SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex;
                            intent.putExtra(keyName, segmentBytes);
                            segmentIndex++;
                        }
                    }
                }

                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }

                // -1 is Activity.RESULT_OK; the result is placed on the activity before finish()
                // is called on the session.
                activity1.setResult(-1, intent);
                scanner.finish();
                return;
            }
            case 12: {
                // Runs after a challenge is created. It updates the wallet from the response JSON
                // and confirms with a toast. It then switches to tab 0, shows the progress bar and
                // hides the empty text. Finally it requests the challenge list again, with the
                // response handled by ChallengeResponseConsumer code 1.
                ChallengeActivity activity12 = (ChallengeActivity) this.target;
                activity12.updateWallet((JSONObject) this.argument);
                ToastHelper.makeText(activity12, "Challenge created successfully", Toast.LENGTH_SHORT).show();
                activity12.currentTab = 0;
                activity12.updateTabs();
                activity12.progressBar.setVisibility(View.VISIBLE);
                activity12.emptyText.setVisibility(View.GONE);
                activity12.requestApi("user/challenges.php?action=list", new ChallengeResponseConsumer(activity12, 1));
                return;
            }
            case 13: {
                ChallengeActivity challengeActivity = (ChallengeActivity) this.target;
                // Hides the wallet header and resets alpha and scale to 1, so the header appears
                // at full size and opacity when it is next shown; the optional follow-up runs
                // after the reset.
                challengeActivity.walletHeader.setVisibility(View.GONE);
                challengeActivity.walletHeader.setAlpha(1f);
                challengeActivity.walletHeader.setScaleX(1f);
                challengeActivity.walletHeader.setScaleY(1f);
                Runnable endRunnable = (Runnable) this.argument;
                if (endRunnable != null) {
                    endRunnable.run();
                }
                return;
            }
            case 14: {
                ChallengeGameActivity activity = (ChallengeGameActivity) this.target;
                // Starts a 140 ms scale-up of the card to 118 percent, with ChallengeAnimationTask
                // code 3 as its end action. The argument runnable then runs immediately, without
                // waiting for the animation.
                activity.cardView.animate().scaleX(1.18f).scaleY(1.18f).setDuration(140)
                        .withEndAction(new ChallengeAnimationTask(activity, 3)).start();
                ((Runnable) this.argument).run();
                return;
            }
            case 15: {
                // Removes the trail TextView from its container.
                FrameLayout container = (FrameLayout) this.target;
                TextView trail = (TextView) this.argument;
                int i = ChallengeGameActivity.INITIAL_STATE;
                container.removeView(trail);
                return;
            }
            case 16: {
                GGameStage gameActivity = (GGameStage) this.target;
                // getClass() throws NullPointerException on a null target before any animation
                // starts.
                gameActivity.getClass();
                final View btnView = (View) this.argument;
                // The 100 ms scale back to 1 is started, and finish() follows at once without
                // waiting for the animation to end.
                btnView.animate()
                        .scaleX(1F).scaleY(1F)
                        .setDuration(100)
                        .start();
                gameActivity.finish();
                return;
            }
            case 17: {
                GameFinal activity2 = (GameFinal) this.target;
                final View pressedView = (View) this.argument;
                // Scales the pressed view back to 1 over 110 ms. ChallengeData code 21 runs only
                // when that animation ends, so the next step follows the visual release.
                ViewAnimator.scaleView(pressedView, 1f, 1f, 110)
                        .withEndAction(new ChallengeData(21, activity2))
                        .start();
                return;
            }
            case 18: {
                Main_Screen activity3 = (Main_Screen) this.target;
                View card = (View) this.argument;
                // Skipped while the activity is finishing. The pivot sits at the horizontal
                // centre, 8 px below the top; a 300 px wide card pivots at (150, 8). The card
                // therefore tilts by -7 degrees over 90 ms around a point near its top edge, with
                // PressEndAction code 23 as the end action.
                if (!activity3.isFinishing()) {
                    card.setPivotX((float) card.getWidth() / 2f);
                    card.setPivotY(8f);
                    card.animate().rotation(-7f).setDuration(90).withEndAction(new PressEndAction(card, 23)).start();
                }
                return;
            }
            case 19: {
                Main_Screen activity8 = (Main_Screen) this.target;
                Uri selectedUri = (Uri) this.argument;
                String savedPath = "";

                // Copies the chosen image to files/profile/profile_photo.jpg through
                // ServerManager.saveImageToFile. A null Uri or any exception leaves savedPath as
                // the empty string, and that is what the UI step receives.
                if (selectedUri != null) {
                    try {
                        File profileDir = new File(activity8.getFilesDir(), "profile");

                        File file = new File(profileDir, "profile_photo.jpg");

                        savedPath = ServerManager.saveImageToFile(activity8, selectedUri, file);
                    } catch (Exception e) {
                    }
                }

                final String finalPath = savedPath;

                // Posting through runOnUiThread lets this branch run on a background thread while
                // ErrorMessageRunnable code 0 still touches the UI safely on the main thread.
                activity8.runOnUiThread(new ErrorMessageRunnable(activity8, finalPath, 0));
                return;
            }
            case 20: {
                Main_Screen activity9 = (Main_Screen) this.target;

                // The progress dialog is dismissed only when it exists and is showing.
                if (activity9.progressDialog != null && activity9.progressDialog.isShowing()) {
                    activity9.progressDialog.dismiss();
                }

                ToastHelper.makeText(activity9,
                        "Download complete",
                        Toast.LENGTH_SHORT).show();

                File apkFile = (File) this.argument;

                try {
                    if (apkFile.exists() && apkFile.length() > 0) {
                        apkFile.getAbsolutePath();
                        apkFile.length();

                        // The APK is shared through the app's FileProvider authority, the package
                        // name plus .fileprovider. getUriForFile throws IllegalArgumentException
                        // for a file outside the provider's configured paths, and the catch below
                        // reports that case.
                        Uri apkUri = FileProvider.getUriForFile(
                                activity9,
                                activity9.getPackageName() + ".fileprovider",
                                apkFile
                        );

                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        // Read permission lets the installer open the content URI. NEW_TASK starts
                        // the installer as its own task.
                        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        activity9.startActivity(installIntent);
                    } else {
                        ToastHelper.makeText(activity9,
                                "Downloaded APK not found",
                                Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Shows the exception's message, or Unknown error when the message is null or
                    // empty.
                    ToastHelper.makeText(activity9,
                            "Unable to open installer: " + (TextUtils.isEmpty(e.getMessage()) ? "Unknown error" : e.getMessage()),
                            Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 21: {
                PointView activity10 = (PointView) this.target;
                Uri selectedScreenshotUri = (Uri) this.argument;
                try {
                    // Reads and resizes the screenshot, then decodes the resulting bytes. A null
                    // bitmap is turned into an exception, so decode failures take the same route
                    // as read failures: ChallengeData code 25 on the UI thread. Success posts
                    // action 22 with the bitmap.
                    byte[] compressedBytes = (byte[]) ServerManager.readAndResizeImage(activity10, selectedScreenshotUri, "payment.jpg").k;

                    Bitmap bitmap = BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.length);

                    if (bitmap == null) {
                        throw new Exception("Invalid image");
                    }

                    activity10.runOnUiThread(new ActionRunnable(22, activity10, bitmap));

                } catch (Exception e) {
                    activity10.runOnUiThread(new ChallengeData(25, activity10));
                }
                return;
            }
            case 22: {
                PointView pointView = (PointView) this.target;

                Bitmap bitmap = (Bitmap) this.argument;

                // The bitmap belongs to this step and is recycled in finally, even if recognizeUtr
                // throws. Any reference recognizeUtr keeps becomes unusable once the call returns.
                try {
                    pointView.recognizeUtr(bitmap);
                } finally {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                return;
            }
            case 23: {
                Profile profileActivity = (Profile) this.target;
                Uri uri = (Uri) this.argument;
                // Performs the same save as action 19 but splits the outcome: success posts action
                // 24 with the path, and any exception posts action 25 with the exception, both on
                // the UI thread.
                try {
                    File profileDirectory = new File(profileActivity.getFilesDir(), "profile");
                    File outFile = new File(profileDirectory, "profile_photo.jpg");
                    String savedPath = ServerManager.saveImageToFile(profileActivity, uri, outFile);
                    profileActivity.runOnUiThread(new ActionRunnable(24, profileActivity, savedPath));

                } catch (Exception e) {
                    profileActivity.runOnUiThread(new ActionRunnable(25, profileActivity, e));
                }
                return;
            }
            case 24: {
                Profile profileActivity1 = (Profile) this.target;
                
                // Returns early when the screen is closing, so the preferences below are not
                // written either.
                if (profileActivity1.isFinishing() || profileActivity1.isDestroyed()) {return;}
                
                String savedPath = (String) this.argument;

                // The path is stored both through PrefsStore.putString and in the profile_screen preferences,
                // and the URI entry is cleared in both.
                PrefsStore.putString(profileActivity1, "PROFILE_PHOTO_PATH", savedPath);

                PrefsStore.putString(profileActivity1, "PROFILE_PHOTO_URI", "");

                profileActivity1.getSharedPreferences("profile_screen", Context.MODE_PRIVATE)
                        .edit()
                        .putString("PROFILE_PHOTO_PATH", savedPath)
                        .putString("PROFILE_PHOTO_URI", "")
                        .apply();
                // The avatar is refreshed only from an existing non-empty file. A null decode or
                // an exception leaves the previous image in place, and the press animation and
                // toast still run.
                if (profileActivity1.avatarView != null) {
                    try {
                        File file = new File(savedPath);

                        if (file.exists() && file.length() != 0L) {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            if (bitmap != null) {profileActivity1.setAvatarBitmap(bitmap);}
                        }

                    } catch (Exception e) {
                    }
                }

                Profile.pressScale(profileActivity1.avatarView);

                ToastHelper.makeText(profileActivity1, "Profile photo updated", Toast.LENGTH_SHORT).show();
                return;
            }
            case 25: {
                Activity activity5 = (Profile) this.target;
                if (activity5.isFinishing() || activity5.isDestroyed()) { return; }
                
                Exception hh = (Exception) this.argument;

                // Falls back to the fixed text when the message is null or contains only
                // whitespace.
                ToastHelper.makeText(
                        activity5,
                        hh.getMessage() != null && !hh.getMessage().trim().isEmpty() ? hh.getMessage()
                        : "Invalid or unsafe image",
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }
            case 26: {
                Activity activity4 = (Activity) this.target;
                // Translates the view's text through StringResourceTable unless the activity is
                // finishing or destroyed; any Activity subclass can be the target here.
                if (activity4.isFinishing() || activity4.isDestroyed()) { return; }

                StringResourceTable.translateView(activity4, (View) this.argument);
                return;
            }
            case 27: {
                MixedListAdapter adapter = (MixedListAdapter) this.target;

                SocialFollowListActivity activity = (SocialFollowListActivity) adapter.source;
                // getClass() throws NullPointerException if the adapter has no source activity.
                activity.getClass();

                ItemRecord item = (ItemRecord) this.argument;

                // Null items and items with a timestamp of zero or less are ignored; otherwise the
                // timestamp is sent as the user_id extra of the profile screen.
                if (item == null || item.timestamp <= 0) {return;}

                Intent intent = new Intent(activity, SocialProfileActivity.class);
                intent.putExtra("user_id", item.timestamp);

                activity.startActivity(intent);

                return;
            }
            case 28: {
                BlinkTask blinkTask = (BlinkTask) this.target;

                // Each run flips the flag once and schedules the task on the view after 80 ms. If
                // that task leads back to this action, the flag toggles every 80 ms, about 12.5
                // times a second.
                blinkTask.visible = !blinkTask.visible;

                ((View) this.argument).postDelayed(blinkTask, 80);
                return;
            }
            default: {
                DeferredActionRunnable runnable = (DeferredActionRunnable) this.target;

                // Same 80 ms toggle as action 28, applied to the enabled flag of a
                // DeferredActionRunnable; every code outside 0 to 28 arrives here.
                runnable.enabled = !runnable.enabled;

                ((View) this.argument).postDelayed(runnable, 80);
            }
        }
    }
}
