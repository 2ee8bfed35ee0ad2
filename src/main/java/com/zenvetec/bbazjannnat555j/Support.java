/*
 * Runs a live support chat screen: a message list, a text box that switches to voice-note
 * recording when empty, gallery and camera photo attachments, multi-select message actions, a call
 * banner and a button that starts an audio call. onCreate binds the views, reads the saved
 * username and token, and hands the connection attempt to ChatConnector with a SupportHandler.
 * Most behaviour sits in small handler objects built with this and a variant number, which read
 * and change the public fields here. The connected, uploading, sending and recording flags are
 * shared, and every change to them is followed by updateSendButtons or updateCallButtons so the
 * controls match. Server requests all go through postApi, which tags them "support" so onDestroy
 * can find them again.
 */
package com.zenvetec.bbazjannnat555j;

import D0.m_2;
import network.RequestManager;

import compat.PermissionChecker;

import app.billing.PaymentCallback;

import G2.ChallengeJoinTask;
import G2.JsonErrorListener;

import keyboard.KeyboardController;

import Q.WindowInsetsWrapper;
import insets.InsetsControllerBase;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import Q.ViewCompat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

import d2.RecordTouchListener;

import h.BaseScreen;

import i1.ChatConnector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import p0.StringUtils;
import toast.ToastHelper;
import s4.SocketRegistryProvider;

import app.callback.ResponseCallback;

import app.handlers.SupportActionClickListener;
import app.handlers.ChatLoadCallback;
import app.handlers.SupportUiTask;
import app.handlers.IgnoringJsonConsumer;
import app.handlers.SupportResponseHandler;
import app.handlers.VoiceNoteUploader;
import app.handlers.SupportHandler;
import app.handlers.VoiceNoteRecorder;
import app.handlers.RequestUtils;
import app.handlers.ScreenUpdater;
import app.handlers.FilterTextWatcher;
import app.handlers.StringResourceTable;

import app.images.MessageAdapter;

/**
 * Keeps its state in public fields and public methods so the listener, task and callback classes
 * it passes itself to can read and update it directly.
 */
public class Support extends BaseScreen {
    /**
     * Static and volatile so code on any thread sees the latest value; it is set true in onStart
     * and false in onStop.
     */
    public static volatile boolean inForeground = false;

    /**
     * The four request codes have distinct values, and onActivityResult and
     * onRequestPermissionsResult tell the replies apart by them.
     */
    private static final int PICK_MEDIA_REQUEST = 7311;
    private static final int REQUEST_RECORD_AUDIO = 7312;
    private static final int TAKE_PHOTO_REQUEST = 7313;
    private static final int REQUEST_CAMERA_PERMISSION = 7314;

    /**
     * Expiry window for a busy state set through setBusy(true, true); once it passes, isBusy
     * clears the flag the next time it is asked.
     */
    private static final long BUSY_TTL_MS = 15000L;

    public RecyclerView messageList;
    public EditText messageInput;
    public TextView statusText, typingText;
    public ImageView sendButton;
    public View callButton, attachButton, menuButton, infoButton, cameraButton;
    public View actionReply, actionCopy, actionEdit, actionForward, actionInfo, actionStar, actionCancel;
    public View emptyStateView, selectionBar, pinnedBar, replyPanel, replyBar;
    public TextView replySenderText, replyPreviewText;
    public long replyToMessageId = 0;
    public boolean messagesLoaded = false;
    public TextView pinnedText, selectionCount, emptyTitle, emptySubtitle;

    public MessageAdapter messageAdapter;
    public RequestManager socketRegistry;
    public ProgressBar loadingSpinner;

    public String username, authToken;

    /**
     * The adapter is built on this same list, so any change here must be followed by a notify call
     * on messageAdapter before the screen shows it.
     */
    public final ArrayList<MessageModel> messages = new ArrayList<>();
    /**
     * Every runnable goes to this main-thread handler, so onDestroy can cancel them all with one
     * removeCallbacksAndMessages(null).
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so photo and voice-note uploads run one at a time in the order they
     * were queued; onDestroy shuts it down.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();


    public long lastRefreshTime = 0;

    public boolean connected = false;
    public boolean allowSend = true;
    public boolean pendingCall = false;
    public boolean loadingMessages = false;
    public boolean sending = false;
    public boolean uploading = false;
    public boolean callStarting = false;
    public boolean busyOnCall = false;
    /**
     * Zero means a busy state with no expiry, which lasts until setBusy or updateStatus clears it.
     */
    public long busyUntil = 0;
    public View callBanner;
    public TextView callBannerText;
    /**
     * Id of the call the banner currently shows, or 0 when no call is tracked; updateCallBanner
     * uses it to ignore updates for other calls.
     */
    public long activeCallId = 0;
    public boolean remoteTyping = false;
    public boolean startVoiceCallOnOpen = false;
    public long focusMessageId = 0;

    public long lastTypingSentTime = 0;

    public int scrollPosition = 0;
    public int unreadCount = 0;
    public boolean suppressClick = false;
    public long lastUpdateId = 0;
    public String draftText = "";

    /**
     * Posted in onStart when connected and removed in onStop, so it only runs while the screen is
     * visible.
     */
    public final ScreenUpdater pollRunnable = new ScreenUpdater(this, 0);
    public final SupportUiTask offlineRunnable = new SupportUiTask(this, 0);
    /**
     * Despite its name, this is the auto-stop for voice notes: handleMicButton posts it with a
     * two-minute delay and finishRecording removes it.
     */
    public final SupportUiTask typingStopRunnable = new SupportUiTask(this, 1);

    public Uri cameraPhotoUri;
    public File cameraPhotoFile;

    public View recordingBar, recordingIndicator, slideCancelView;
    public TextView recordingTimer, slideHintText;

    public TextView lockHintText;
    public TextView legacyLabel;
    public View quickCallButton, voiceButton;
    public TextView recordingLockButton;
    public View retryView;

    public View micBackground;
    public VoiceNoteRecorder voiceRecorder;
    public File voiceNoteFile;
    public boolean recording = false;
    public boolean lockedRecording = false;
    public boolean cancelRecording = false;
    public boolean slidingCancel = false;
    public boolean slidingLock = false;
    public boolean refocusInput = false;

    public float touchStartX = 0f, touchStartY = 0f;
    public long recordStartTime = 0L;

    /**
     * Holds stableKey strings rather than message objects, so a selection still matches after the
     * list is reloaded with equal keys; the linked set keeps them in the order they were picked.
     */
    public final LinkedHashSet<String> selectedKeys = new LinkedHashSet<>();

    /**
     * Posted when recording starts and removed in finishRecording, which stops the recording
     * timer.
     */
    public final ScreenUpdater recordTickRunnable = new ScreenUpdater(this, 1);

    /**
     * Accepts a flag in any of the forms a server might send: a Boolean as is, a number by its int
     * value, and text that is "1", "true", "yes" or "busy" after trimming and ignoring case. For
     * example, " Yes" gives true, 2.7 becomes int 2 and gives true, 0.5 becomes int 0 and gives
     * false, and a JSON null becomes "null" and gives false. A null object, an empty key or a
     * missing key give false.
     */
    public static boolean parseFlag(JSONObject object, String key) {
        if (object == null || TextUtils.isEmpty(key) || !object.has(key)) {
            return false;
        }

        Object value = object.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }

        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }

        // Lowercasing with Locale.US keeps the comparison the same on every device, including
        // locales such as Turkish that lowercase "I" differently.
        String normalized = String.valueOf(value).trim().toLowerCase(Locale.US);
        return "1".equals(normalized)
                || "true".equals(normalized)
                || "yes".equals(normalized)
                || "busy".equals(normalized);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resize mode makes the layout shrink when the keyboard opens, so the input bar stays
        // above it.
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        core.WindowStyler.apply(getWindow(), false);

        // The bars are painted white, so the light-appearance calls below switch their icons to
        // dark ones that stay visible.
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().setNavigationBarColor(Color.WHITE);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        KeyboardController keyboardController = new KeyboardController(decorView);
        // Chooses an insets controller by SDK level: 35 and up, 30 to 34, 26 to 29, and anything
        // older.
        int sdkInt = Build.VERSION.SDK_INT;
        a.InsetsController insetsController;
        if (sdkInt >= 35) {
            insetsController = new InsetsControllerApi35(window, keyboardController);
        } else if (sdkInt >= 30) {
            insetsController = new InsetsControllerApi30(window, keyboardController);
        } else if (sdkInt >= 26) {
            insetsController = new InsetsControllerApi26(window, keyboardController);
        } else {
            insetsController = new InsetsControllerBase(window, keyboardController);
        }
        insetsController.setAppearanceLightStatusBars(true);
        insetsController.setAppearanceLightNavigationBars(true);

        // Must run before any findViewById below, or every lookup would return null.
        setContentView(R.layout.support_layout);

        messageList = findViewById(R.id.chat_list);
        messageInput = findViewById(R.id.typing);
        statusText = findViewById(R.id.status_text);
        typingText = findViewById(R.id.typing_text);
        sendButton = findViewById(R.id.submit);
        attachButton = findViewById(R.id.gallery_button);
        legacyLabel = findViewById(R.id.legacy_user);
        callButton = findViewById(R.id.call);
        cameraButton = findViewById(R.id.camera_button);
        infoButton = findViewById(R.id.call_info);
        menuButton = findViewById(R.id.menu_button);

        pinnedText = findViewById(R.id.pinned_text);
        selectionBar = findViewById(R.id.selection_bar);
        selectionCount = findViewById(R.id.selection_count);
        actionReply = findViewById(R.id.action_reply);
        actionCopy = findViewById(R.id.action_copy);
        actionEdit = findViewById(R.id.action_edit);
        actionForward = findViewById(R.id.action_forward);
        actionInfo = findViewById(R.id.action_info);
        actionStar = findViewById(R.id.action_star);
        emptyStateView = findViewById(R.id.empty_state);
        emptyTitle = findViewById(R.id.empty_title);
        emptySubtitle = findViewById(R.id.empty_subtitle);
        actionCancel = findViewById(R.id.action_cancel);
        voiceButton = findViewById(R.id.voice_button);
        quickCallButton = findViewById(R.id.quick_call_button);
        retryView = findViewById(R.id.retry_text);

        callBanner = findViewById(R.id.call_banner);
        callBannerText = findViewById(R.id.call_banner_text);

        recordingBar = findViewById(R.id.recording_bar);
        recordingIndicator = findViewById(R.id.recording_indicator);
        slideCancelView = findViewById(R.id.slide_cancel);
        recordingTimer = findViewById(R.id.recording_timer);
        slideHintText = findViewById(R.id.slide_hint_text);
        lockHintText = findViewById(R.id.lock_hint_text);
        recordingLockButton = findViewById(R.id.recording_lock_button);

        replyPanel = findViewById(R.id.reply_panel);
        replyBar = findViewById(R.id.reply_bar);
        replySenderText = findViewById(R.id.reply_sender_text);
        replyPreviewText = findViewById(R.id.reply_preview_text);
        pinnedBar = findViewById(R.id.pinned_bar);

        micBackground = findViewById(R.id.mic_background);
        loadingSpinner = findViewById(R.id.loading_spinner);

        View root = findViewById(android.R.id.content);
        View bottomBar = findViewById(R.id.bottom_bar);

        // The insets listener gets the bottom bar so it can adjust it; requestApplyInsets makes
        // the listener run now instead of waiting for the next insets change.
        if (root != null && bottomBar != null) {
            JsonErrorListener insetsListener = new JsonErrorListener(9, this, bottomBar);
            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
            root.requestApplyInsets();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end fills the list from the bottom, so a short chat sits next to the
        // input bar and the newest message is at the bottom.
        layoutManager.setStackFromEnd(true);
        layoutManager.setItemPrefetchEnabled(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setHasFixedSize(false);

        messageAdapter = new MessageAdapter(
                messages,
                this,
                new ResponseCallback(22, this)
        );
        messageList.setAdapter(messageAdapter);
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without fade
        // animations.
        messageList.setItemAnimator(null);

        // Each SupportActionClickListener runs the action picked by its variant number. Views that
        // may be missing from the layout only get a listener after a null check, but the menu,
        // send, attach, call, camera, info and pinned views are used directly, so the layout must
        // include them.
        menuButton.setOnClickListener(new SupportActionClickListener(this, 12));
        if (actionReply != null) {
            actionReply.setOnClickListener(new SupportActionClickListener(this, 4));
        }
        if (actionInfo != null) {
            actionInfo.setOnClickListener(new SupportActionClickListener(this, 5));
        }
        if (actionCopy != null) {
            actionCopy.setOnClickListener(new SupportActionClickListener(this, 6));
        }
        if (actionEdit != null) {
            actionEdit.setOnClickListener(new SupportActionClickListener(this, 7));
        }
        if (actionForward != null) {
            actionForward.setOnClickListener(new SupportActionClickListener(this, 8));
        }
        if (actionStar != null) {
            actionStar.setOnClickListener(new SupportActionClickListener(this, 9));
        }
        if (actionCancel != null) {
            actionCancel.setOnClickListener(new SupportActionClickListener(this, 10));
        }

        sendButton.setOnClickListener(new SupportActionClickListener(this, 11));
        // The send button has a touch listener as well as a click listener; under the Android
        // rules, the click only fires if the touch listener does not consume the event.
        sendButton.setOnTouchListener(new RecordTouchListener(2, this));

        attachButton.setOnClickListener(new SupportActionClickListener(this, 13));
        if (quickCallButton != null) {
            quickCallButton.setOnClickListener(new SupportActionClickListener(this, 14));
        }
        if (voiceButton != null) {
            voiceButton.setOnClickListener(new SupportActionClickListener(this, 15));
        }
        if (retryView != null) {
            retryView.setOnClickListener(new SupportActionClickListener(this, 16));
        }
        if (callBanner != null) {
            callBanner.setOnClickListener(new SupportActionClickListener(this, 17));
        }
        if (legacyLabel != null) {
            legacyLabel.setVisibility(View.GONE);
        }
        if (recordingLockButton != null) {
            recordingLockButton.setOnClickListener(new SupportActionClickListener(this, 18));
        }
        callButton.setOnClickListener(new SupportActionClickListener(this, 0));
        cameraButton.setOnClickListener(new SupportActionClickListener(this, 1));
        infoButton.setOnClickListener(new SupportActionClickListener(this, 2));
        pinnedBar.setOnClickListener(new SupportActionClickListener(this, 3));
        messageInput.addTextChangedListener(new FilterTextWatcher(this, 1));

        // These extras are read once here; onNewIntent handles the same extras when the screen is
        // opened again while it already exists.
        startVoiceCallOnOpen = getIntent() != null && getIntent().getBooleanExtra("start_voice_call", false);
        focusMessageId = getIntent() != null ? getIntent().getLongExtra("focus_message_id", 0) : 0;

        username = PrefsStore.getString(this, "USERNAME");
        authToken = PrefsStore.getString(this, "TOKEN");
        // If "USERNAME" is empty, the name is read from the "usercall" key instead.
        if (TextUtils.isEmpty(username)) {
            username = PrefsStore.getString(this, "usercall");
        }

        socketRegistry = SocketRegistryProvider.get(getApplicationContext());

        // Runs before the login check, so the buttons show the disconnected state even when the
        // method returns early; setTypingInput("") clears remoteTyping and hides typingText.
        updateSendButtons();
        setTypingInput("");

        // Without both credentials the screen stays read-only and connect is never called, so
        // connected stays false and every guarded action does nothing.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(authToken)) {
            showToast("Please login again to use live support");
            messageInput.setEnabled(false);
            attachButton.setEnabled(false);
            if (legacyLabel != null) legacyLabel.setEnabled(false);
            if (cameraButton != null) cameraButton.setEnabled(false);
            sendButton.setEnabled(false);
            updateCallButtons(false);
            return;
        }

        connect();
    }

    /**
     * Text made only of spaces counts as empty, so the send button shows the mic in that case.
     */
    public final boolean hasInputText() {
        return messageInput != null && !TextUtils.isEmpty(messageInput.getText().toString().trim());
    }

    /**
     * The busy state expires lazily, only when this method is called. For example, setBusy(true,
     * true) at t=1000 sets busyUntil to 16000, and the first call at or after 16000 clears both
     * fields. With busyUntil at 0 the flag stays set.
     */
    public final boolean isBusy() {
        if (busyOnCall && busyUntil > 0 && System.currentTimeMillis() >= busyUntil) {
            busyOnCall = false;
            busyUntil = 0;
        }
        return busyOnCall;
    }

    /**
     * The call button needs the allowed argument, a connection and no busy state; the camera
     * button only depends on connected. Disabled buttons are dimmed to 0.45 and 0.55 alpha.
     */
    public final void updateCallButtons(boolean allowed) {
        boolean can = allowed && connected && !isBusy();
        if (callButton != null) {
            callButton.setEnabled(can);
            callButton.setAlpha(can ? 1f : 0.45f);
        }

        if (cameraButton != null) {
            cameraButton.setEnabled(connected);
            cameraButton.setAlpha(connected ? 1f : 0.55f);
        }
    }

    /**
     * startVoiceAfter only decides whether the busy state expires: with true it ends BUSY_TTL_MS
     * later, and with false busyUntil is 0, so it lasts until cleared. Clearing busy does not
     * reset the status text.
     */
    public final void setBusy(boolean isBusy, boolean startVoiceAfter) {
        busyOnCall = isBusy;
        busyUntil = isBusy && startVoiceAfter ? System.currentTimeMillis() + BUSY_TTL_MS : 0;
        updateCallButtons(true);

        if (isBusy) {
            statusText.setText("Busy on another call");
        }
    }

    /**
     * Any exception while reading the insets counts as keyboard hidden, so callers get false
     * instead of a crash.
     */
    public final boolean isImeVisible() {
        try {
            if (messageInput == null) return false;

            WindowInsetsWrapper insets = ViewCompat.getRootWindowInsets(messageInput);
            // 8 is the IME inset type
            return insets != null && insets.a.s(8);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Edit and forward are only shown when exactly one message is selected; the bar is hidden when
     * nothing is selected.
     */
    public final void updateSelectionBar() {
        if (selectionBar == null) return;

        boolean show = !selectedKeys.isEmpty();
        selectionBar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (selectionCount != null) {
            selectionCount.setText(String.valueOf(selectedKeys.size()));
        }

        if (actionEdit != null) {
            actionEdit.setVisibility(selectedKeys.size() == 1 ? View.VISIBLE : View.GONE);
        }
        if (actionForward != null) {
            actionForward.setVisibility(selectedKeys.size() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The adapter is only refreshed when something was actually selected, so calling this with no
     * selection costs nothing.
     */
    public final void clearSelection() {
        if (!selectedKeys.isEmpty()) {
            selectedKeys.clear();
            updateSelectionBar();
            if (messageAdapter != null) {
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds the message's key if absent and removes it if present, then refreshes the bar and every
     * row so the highlights match selectedKeys. A null message is ignored.
     */
    public static void toggleSelection(Support support, MessageModel message) {
        if (message == null) return;
        String key = message.stableKey();
        if (support.selectedKeys.contains(key)) {
            support.selectedKeys.remove(key);
        } else {
            support.selectedKeys.add(key);
        }
        support.updateSelectionBar();
        if (support.messageAdapter != null) {
            support.messageAdapter.notifyDataSetChanged();
        }
    }

    public final void showReply(String text) {
        pinnedText.setText(text);
        pinnedBar.setVisibility(View.VISIBLE);
    }

    /**
     * Any non-blank text marks the other side as typing, and blank text clears it. The separate
     * typingText view is always cleared and hidden. The status line only shows "typing…" when not
     * busy, and a blank value leaves the status text as it was until updateStatus rewrites it.
     */
    public final void setTypingInput(String text) {
        remoteTyping = !text.trim().isEmpty();

        if (typingText != null) {
            typingText.setText("");
            typingText.setVisibility(View.GONE);
        }

        if (remoteTyping && statusText != null && !isBusy()) {
            statusText.setText("typing…");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        inForeground = true;
        ToastHelper.cancelNotification(this, 0);

        boolean removedAny = false;
        for (int i = messages.size() - 1; i >= 0; i--) {
            MessageModel m = messages.get(i);
            if (m == null) continue;

            String key = m.stableKey();
            if (key == null) continue;

            if (PrefsStore.messageMarks(this, "deleted_for_me").contains(key)) {
                messages.remove(i);
                removedAny = true;
            }
        }

        if (removedAny && messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }

        // The poll runnable is removed before posting, so returning to the screen never leaves two
        // polls queued.
        if (connected) {
            mainHandler.removeCallbacks(pollRunnable);
            mainHandler.post(pollRunnable);
        }
    }

    @Override
    public final void onStop() {
        if (recording) {
            finishRecording(false);
        }
        inForeground = false;
        mainHandler.removeCallbacks(pollRunnable);
        mainHandler.removeCallbacks(offlineRunnable);
        if (connected) {
            try {
                postApi("user/messages.php", buildAction("offline"), new IgnoringJsonConsumer(), null);
            } catch (Exception ignored) {
            }
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        if (recording) {
            finishRecording(false);
        } else {
            stopRecorder();
            deleteVoiceFile();
        }
        mainHandler.removeCallbacksAndMessages(null);
        backgroundExecutor.shutdownNow();

        if (socketRegistry != null) {
            // Cancel every in-flight request tagged for this screen
            HashSet requests = socketRegistry.b;
            synchronized (requests) {
                for (m_2 request : (HashSet<m_2>) socketRegistry.b) {
                    if (request.w_3 == "support") {
                        request.b();
                    }
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        if (!selectedKeys.isEmpty()) {
            clearSelection();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("start_voice_call", false)) {
            if (connected) {
                startVoiceCall();
            } else {
                startVoiceCallOnOpen = true;
            }
            intent.removeExtra("start_voice_call");
        }
        if (intent.hasExtra("focus_message_id")) {
            focusMessageId = intent.getLongExtra("focus_message_id", 0L);
            if (connected) {
                loadMessages(true);
            }
        }
    }

    /**
     * Shows the spinner and a connecting status, then passes the credentials to ChatConnector; the
     * result goes to SupportHandler variant 0.
     */
    public final void connect() {
        loadingSpinner.setVisibility(View.VISIBLE);
        statusText.setText(StringResourceTable.translateWithAppContext("Connecting to support…"));

        ChatConnector.connect(this, username, authToken, username, new SupportHandler(this, 0));
    }

    /**
     * Connects again after a failure; the result goes to SupportConnectRunnable's reconnect
     * variant, which clears suppressClick, so taps meanwhile start no second attempt.
     */
    public final void reconnect() {
        if (suppressClick) return;
        suppressClick = true;
        loadingSpinner.setVisibility(View.VISIBLE);
        statusText.setText(StringResourceTable.translateWithAppContext("Connecting to support…"));
        ChatConnector.connect(this, username, authToken, username, new SupportHandler(this, 1));
    }

    /**
     * Starts a voice note, asking for the microphone first. A note started here is locked: the
     * send button ends and sends it. The recording tick runs until it ends, and typingStopRunnable
     * ends it after two minutes.
     */
    public final void handleMicButton() {
        // Does nothing while recording, uploading or offline. Without microphone permission it
        // only asks for it, and the user must tap again after granting.
        if (recording || uploading || !connected) return;
        if (PermissionChecker.a(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            PermissionChecker.h(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        try {
            // The name includes a timestamp, so each note gets its own file in the cache.
            voiceNoteFile = new File(new File(getCacheDir(), "support_voice"), "voice_" + System.currentTimeMillis() + ".m4a");
            voiceRecorder = new VoiceNoteRecorder(voiceNoteFile);
            voiceRecorder.start2();
        } catch (Exception e) {
            stopRecorder();
            deleteVoiceFile();
            showToast("Unable to start recording");
            return;
        }
        recording = true;
        lockedRecording = true;
        recordStartTime = System.currentTimeMillis();
        // Remembers whether the text box had focus; setRecordingUi(false) gives the focus back
        // when the recording ends.
        refocusInput = messageInput.hasFocus();
        setRecordingUi(true);
        updateSendButtons();
        mainHandler.post(recordTickRunnable);
        mainHandler.postDelayed(typingStopRunnable, 120000L);
    }

    /**
     * Returns at once if the activity is finishing or destroyed. The follow-up task is posted to
     * the input's queue, so it runs after the focus request has been handled.
     */
    public final void focusInput() {
        if (messageInput == null || isFinishing() || isDestroyed()) return;
        messageInput.requestFocus();
        messageInput.post(new SupportUiTask(this, 4));
    }

    /**
     * The loadingMessages flag prevents overlapping loads. With scrollToBottom true, after_id is 0
     * and the whole list is requested. Otherwise after_id is the highest id among non-call
     * messages. For example, ids 5 and 9 plus a call with id 12 give 9. The spinner is only shown
     * for a first load into an empty list.
     */
    public final void loadMessages(boolean scrollToBottom) {
        if (loadingMessages || !connected) return;

        loadingMessages = true;
        boolean initialLoad = scrollToBottom && messages.isEmpty();

        if (initialLoad) {
            loadingSpinner.setVisibility(View.VISIBLE);
        }

        try {
            long afterId = 0;
            if (!scrollToBottom) {
                for (MessageModel item : messages) {
                    if (item == null || "call".equals(item.getMessageType())) continue;
                    afterId = Math.max(afterId, item.getId());
                }
            }

            JSONObject action = buildAction("list");
            action.put("after_id", afterId);

            postApi(
                    "user/messages.php",
                    action,
                    new ChatLoadCallback(this, afterId),
                    new SupportUiTask(this, 3)
            );
        } catch (Exception e) {
            // Here the flag and spinner are only reset when building or posting the request
            // throws.
            loadingMessages = false;
            loadingSpinner.setVisibility(View.GONE);
        }
    }

    public final void openCamera() {
        // Without camera permission it only asks for it; onRequestPermissionsResult calls this
        // method again once the permission is granted.
        if (uploading || !connected) return;
        if (PermissionChecker.a(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionChecker.h(this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }

        try {
            File photoDir = new File(getCacheDir(), "support_camera");
            if (!photoDir.exists() && !photoDir.mkdirs()) {
                throw new Exception("camera_dir");
            }
            cameraPhotoFile = new File(photoDir, "photo_" + System.currentTimeMillis() + ".jpg");
            // The authority is the package name plus ".fileprovider", so it must match the
            // FileProvider declared for the app, or this throws and the camera-unavailable toast
            // is shown.
            cameraPhotoUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".fileprovider",
                    cameraPhotoFile
            );

            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri);
            // The grant flags let the camera app write the full-size photo into the app-owned file
            // behind cameraPhotoUri.
            camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(camera, TAKE_PHOTO_REQUEST);
        } catch (Exception e) {
            // Both fields are cleared on failure, so a later activity result cannot refer to a
            // photo that was never created.
            cameraPhotoUri = null;
            cameraPhotoFile = null;
            showToast("Camera is not available");
        }
    }

    /**
     * Sends the typing state as 1 or 0 with the "presence" action, only while connected; any error
     * is ignored.
     */
    public final void sendTyping(boolean typing) {
        if (!connected) return;
        try {
            JSONObject action = buildAction("presence");
            action.put("typing", typing ? 1 : 0);
            postApi("user/messages.php", action, new SupportResponseHandler(this, 1), null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Asks the recording thread to stop, waits up to 800 ms for it, then releases the recorder
     * even if the thread is still running. All of this happens under the recorder's lock.
     * voiceRecorder is cleared in every case, but the file is kept, so callers decide whether to
     * delete it.
     */
    public final void stopRecorder() {
        try {
            VoiceNoteRecorder recorder = voiceRecorder;
            if (recorder != null) {
                // Ask the recording thread to stop and give it a short time to finish
                synchronized (recorder) {
                    recorder.stopRequested = true;
                    Thread recordThread = recorder.thread;
                    if (recordThread != null && recordThread.isAlive()) {
                        try {
                            recordThread.join(800L);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag that join cleared, so code further up
                            // can still see the interruption.
                            Thread.currentThread().interrupt();
                        }
                    }
                    recorder.releaseAll();
                }
            }
        } catch (Exception ignored) {
        }
        voiceRecorder = null;
    }

    /**
     * The field is set to null even if the delete fails, so a file is never offered twice.
     */
    public final void deleteVoiceFile() {
        try {
            if (voiceNoteFile != null && voiceNoteFile.exists()) {
                voiceNoteFile.delete();
            }
        } catch (Exception ignored) {
        }
        voiceNoteFile = null;
    }

    /**
     * Results follow the order of the message list, not the order in which the messages were
     * selected.
     */
    public final ArrayList<MessageModel> getSelectedMessages() {
        ArrayList<MessageModel> selected = new ArrayList<>();
        for (MessageModel message : messages) {
            if (message != null && selectedKeys.contains(message.stableKey())) selected.add(message);
        }
        return selected;
    }

    /**
     * Ignored while another upload runs, while offline, or for a null uri. The upload flag is
     * raised before the background task is queued, so a second pick cannot start a parallel
     * upload.
     */
    public final void handleAttachment(Uri uri) {
        if (uploading || !connected || uri == null) return;
        uploading = true;
        attachButton.setAlpha(0.45f);
        showToast("Checking and securing image…");

        String fileName = "file";
        // Asks the provider for its display name; a missing cursor, a missing column or a failed
        // query keeps the "file" fallback.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    fileName = cursor.getString(nameIndex);
                }
            }
        } catch (Exception ignored) {
        }

        final String finalFileName = TextUtils.isEmpty(fileName) ? "file" : fileName;

        ChallengeJoinTask task = new ChallengeJoinTask(this, uri, finalFileName, 5);
        backgroundExecutor.execute(task);
    }

    /**
     * The slide-to-cancel view and the lock hint are only shown for an unlocked recording, and the
     * lock button only for a locked one. Hiding resets all gesture flags and gives focus back to
     * the input if it had focus before and the window still has focus.
     */
    public final void setRecordingUi(boolean show) {
        if (recordingBar != null) {
            recordingBar.setVisibility(show ? View.VISIBLE : View.GONE);
            recordingBar.setAlpha(1f);
        }
        if (recordingIndicator != null) {
            recordingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) recordingIndicator.bringToFront();
        }
        if (slideCancelView != null) {
            slideCancelView.setVisibility(show && !lockedRecording ? View.VISIBLE : View.GONE);
            slideCancelView.setTranslationY(0f);
        }
        if (recordingTimer != null && show) recordingTimer.setText("0:00");
        if (slideHintText != null) slideHintText.setAlpha(1f);
        if (lockHintText != null) {
            lockHintText.setVisibility(show && !lockedRecording ? View.VISIBLE : View.GONE);
            lockHintText.setTranslationX(0f);
            lockHintText.setAlpha(1f);
        }
        if (recordingLockButton != null) {
            recordingLockButton.setVisibility(show && lockedRecording ? View.VISIBLE : View.GONE);
        }
        if (!show) {
            lockedRecording = false;
            slidingLock = false;
            cancelRecording = false;
            slidingCancel = false;
            if (refocusInput && messageInput != null && hasWindowFocus()) {
                messageInput.requestFocus();
            }
            refocusInput = false;
        }
    }

    /**
     * Multiplies by the screen density; for example, 16 dp at density 2.75 gives 44 px.
     */
    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * The send button has three states. While recording it is always enabled, showing send for a
     * locked note and the mic otherwise. With text it shows send. With no text it shows the mic.
     * In the last two states it is only enabled when connected, not uploading and not sending. The
     * quick-call button is only shown when there is no text and no recording.
     */
    public final void updateSendButtons() {
        boolean hasText = hasInputText();
        boolean active = connected && !uploading && !sending;
        if (sendButton != null) {
            if (recording) {
                sendButton.setEnabled(true);
                sendButton.setAlpha(1f);
                if (lockedRecording) {
                    sendButton.setImageResource(R.drawable.ic_round_send_24);
                    sendButton.setContentDescription("Send voice note");
                } else {
                    sendButton.setImageResource(R.drawable.ic_mic_24);
                    sendButton.setContentDescription("Hold to record voice note");
                }
            } else if (hasText) {
                sendButton.setEnabled(active);
                sendButton.setAlpha(active ? 1f : 0.55f);
                sendButton.setImageResource(R.drawable.ic_round_send_24);
                sendButton.setContentDescription("Send message");
            } else {
                sendButton.setEnabled(active);
                sendButton.setAlpha(active ? 1f : 0.55f);
                sendButton.setImageResource(R.drawable.ic_mic_24);
                sendButton.setContentDescription("Hold to record voice note");
            }
        }

        if (attachButton != null) {
            attachButton.setEnabled(active && !recording);
            attachButton.setAlpha(active && !recording ? 1f : 0.45f);
        }

        if (quickCallButton != null) {
            boolean showCall = !hasText && !recording;
            quickCallButton.setVisibility(showCall ? View.VISIBLE : View.GONE);
            quickCallButton.setEnabled(active && showCall);
            quickCallButton.setAlpha(active && showCall ? 1f : 0.45f);
        }

        if (voiceButton != null) {
            voiceButton.setEnabled(active && !recording);
            voiceButton.setAlpha(active && !recording ? 1f : 0.45f);
        }

        if (messageInput != null) {
            messageInput.setEnabled(connected);
        }

        if (legacyLabel != null) {
            legacyLabel.setVisibility(View.GONE);
        }
    }

    /**
     * A null busy value leaves the busy state unchanged. The status line uses the first case that
     * applies: busy, then typing, then online. For example, offline with lastSeen "5 min ago"
     * shows "last seen 5 min ago". Online, or an empty lastSeen, shows the business label.
     */
    public final void updateStatus(boolean online, String lastSeen, Boolean busy) {
        if (busy != null) {
            if (busy) {
                setBusy(true, false);
            } else {
                busyOnCall = false;
                busyUntil = 0;
                updateCallButtons(true);
            }
        }

        micBackground.setBackgroundResource(online ? R.drawable.circle_online : R.drawable.circle_offline);

        if (isBusy()) {
            statusText.setText("Busy on another call");
            return;
        }

        if (remoteTyping) {
            statusText.setText("typing…");
            return;
        }

        if (online || TextUtils.isEmpty(lastSeen)) {
            statusText.setText("Business Account");
        } else {
            statusText.setText(StringUtils.concat("last seen ", lastSeen));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_MEDIA_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            handleAttachment(data.getData());
        }

        if (requestCode == TAKE_PHOTO_REQUEST && resultCode == RESULT_OK && cameraPhotoUri != null) {
            handleAttachment(cameraPhotoUri);
            return;
        }

        if (requestCode == TAKE_PHOTO_REQUEST && resultCode != RESULT_OK) {
            try {
                if (cameraPhotoFile != null && cameraPhotoFile.exists()) {
                    cameraPhotoFile.delete();
                }
            } catch (Exception ignored) {
            }
            cameraPhotoUri = null;
            cameraPhotoFile = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A granted microphone permission only shows a hint; recording starts on the next press.
        if (requestCode == REQUEST_RECORD_AUDIO) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showToast("Microphone ready. Hold the mic to record.");
            } else {
                showToast("Microphone permission is required for voice notes");
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showToast("Camera permission is required to take a photo");
            }
        }
    }

    /**
     * The tick and auto-stop runnables are removed first, so neither can fire after the note has
     * ended.
     */
    public final void finishRecording(boolean shouldSend) {
        if (!recording) return;

        mainHandler.removeCallbacks(typingStopRunnable);
        mainHandler.removeCallbacks(recordTickRunnable);

        // Duration is measured from recordStartTime and never goes below zero.
        long durationMs = Math.max(0, System.currentTimeMillis() - recordStartTime);
        boolean filenameCheck = false;
        try {
            // With no recorder the check passes, but a RuntimeException from stop leaves it
            // false, so that note is discarded.
            filenameCheck = voiceRecorder != null ? voiceRecorder.stop() : true;
        } catch (RuntimeException ignored) {
        }

        // The recording state and UI are reset before deciding whether to send, so the screen is
        // restored even when the note is dropped.
        stopRecorder();
        recording = false;
        recordStartTime = 0L;
        setRecordingUi(false);
        setTypingInput("");
        updateSendButtons();

        // The note is dropped when sending was not asked for, the recorder failed, the file is
        // missing or the note lasted under 650 ms. For example, a 400 ms press with shouldSend
        // shows the too-short toast, while a 3000 ms note goes on to upload.
        if (!shouldSend || !filenameCheck || durationMs < 650L || voiceNoteFile == null || !voiceNoteFile.exists()) {
            deleteVoiceFile();
            if (shouldSend && durationMs < 650L) {
                showToast("Voice note is too short");
            }
            return;
        }

        if (voiceNoteFile == null || !voiceNoteFile.exists() || uploading || !connected) {
            deleteVoiceFile();
            return;
        }
        // The upload flag blocks other uploads and disables the buttons until the background
        // uploader finishes.
        uploading = true;
        updateSendButtons();

        String fileName = voiceNoteFile.getName();
        long finalDurationMs = durationMs;
        VoiceNoteUploader uploader = new VoiceNoteUploader(this, voiceNoteFile, fileName, finalDurationMs);
        backgroundExecutor.execute(uploader);
    }

    /**
     * The first transport that matches is returned, in this order: Wi-Fi, mobile data, Ethernet,
     * VPN. An active network with no capability data gives "connected", and any exception gives
     * "unknown".
     */
    public final String getNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (cm == null) return "offline";
            Network network = cm.getActiveNetwork();
            if (network == null) return "offline";
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps == null) return "connected";
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "Wi-Fi";
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "Mobile data";
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "Ethernet";
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return "VPN";
            return "Connected";
        } catch (Exception e) {
            return "unknown";
        }
    }

    /**
     * A null call hides the banner and forgets the tracked id. A call is active only with a
     * positive id and a status of "ringing" or "accepted"; the status is compared after
     * lowercasing.
     */
    public final void updateCallBanner(JSONObject call) {
        if (callBanner == null || callBannerText == null) return;
        if (call == null) {
            activeCallId = 0;
            callBanner.setVisibility(View.GONE);
            return;
        }

        long callId = call.optLong("id", 0);
        String status = call.optString("status", "").toLowerCase(java.util.Locale.US);
        String initiator = call.optString("initiator", "");

        boolean active = callId > 0 && ("ringing".equals(status) || "accepted".equals(status));
        if (!active) {
            // An inactive update only hides the banner if it is about the tracked call or no call
            // is tracked. For example, with call 42 shown, an update that ends call 40 leaves the
            // banner in place.
            if (callId == activeCallId || activeCallId <= 0) {
                activeCallId = 0;
                callBanner.setVisibility(View.GONE);
            }
            return;
        }

        activeCallId = callId;
        String label;
        // An accepted call shows the in-call label. A ringing call shows "Calling…" when the user
        // started it, and "Incoming call" otherwise.
        if ("accepted".equals(status)) {
            label = "Brightway Support · In call · Tap to return";
        } else if ("user".equals(initiator)) {
            label = "Brightway Support · Calling… · Tap to return";
        } else {
            label = "Brightway Support · Incoming call";
        }
        callBannerText.setText(label);
        callBanner.setVisibility(View.VISIBLE);
    }

    public final void startVoiceCall() {
        // The callStarting flag stops repeated taps from creating several calls. While busy, only
        // a toast and the busy status are shown.
        if (callStarting || !connected) return;
        if (isBusy()) {
            showToast("Support is busy on another call. Please try again shortly.");
            statusText.setText("Busy on another call");
            return;
        }
        callStarting = true;
        // Disables the call button while the request is pending; the result goes to
        // SupportResponseHandler variant 0 and errors go to SupportUiTask variant 2.
        updateCallButtons(false);
        statusText.setText("Starting voice call…");

        try {
            JSONObject action = buildAction("create");
            action.put("call_type", "audio");
            postApi(
                    "user/calls.php",
                    action,
                    new SupportResponseHandler(this, 0),
                    new SupportUiTask(this, 2)
            );
        } catch (Exception e) {
            // If building or posting the request throws, the flag is cleared and the call button
            // is enabled again, so the user can retry.
            callStarting = false;
            updateCallButtons(true);
        }
    }

    /**
     * Every request body starts as an object whose "action" key names the server operation;
     * callers add any other fields.
     */
    public static JSONObject buildAction(String action) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("action", action);
        return object;
    }

    public final void showToast(String message) {
        ToastHelper.makeText(this, message, Toast.LENGTH_SHORT).show();
    }







    /**
     * Sends the token both as a Bearer Authorization header and as X-Support-Token, with JSON
     * content and accept headers. The "support" tag on each request is what onDestroy matches to
     * cancel them. The listener and the optional errorHandler are wrapped in one PaymentCallback
     * (variant 23), which receives the response.
     */
    public final void postApi(String path,
                              JSONObject body,
                              Consumer listener,
                              Runnable errorHandler) {

        String token = PrefsStore.supportToken(this);

        HashMap<String, String> customHeaders = new HashMap<>();
        customHeaders.put("Authorization", "Bearer " + token);
        customHeaders.put("X-Support-Token", token);
        customHeaders.put("Content-Type", "application/json");
        customHeaders.put("Accept", "application/json");

        RequestUtils.sendJson(
                this,
                1,
                path,
                body,
                customHeaders,
                "support",
                true,
                new PaymentCallback(this, listener, errorHandler, 23)
        );
    }
}
