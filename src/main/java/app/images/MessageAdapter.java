/*
 * Renders a chat message list in a RecyclerView, picking one of two row layouts by sender and
 * filling both through one shared bind routine that turns each MessageModel into a call entry, an
 * image, a playable audio clip, a file link or plain text. One MediaPlayer at a time is kept in
 * shared fields, together with the views of the row that controls it. playAudio sets these fields,
 * rebinding re-attaches them when the playing URL scrolls back into view, and stopPlayback
 * releases and clears them. Images load on a three-thread pool into a synchronized map keyed by
 * resolved URL. Selection mode comes from the callback target's selected keys and changes what
 * taps and long presses do.
 */
package app.images;

import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.VoiceWaveformView;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

import app.callback.ResponseCallback;
import app.runnables.ChallengeJoinTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import text.TextFormatter;

import recycler.RecyclerAdapterBase;
import recycler.RecyclerViewHolder;

import app.handlers.MediaErrorListener;
import app.handlers.MultiActionClickListener;
import app.handlers.NetworkTaskRunner;
import app.handlers.ResourceStrings;

import tasks.IndexedRunnable;

public final class MessageAdapter extends RecyclerAdapterBase {
    /**
     * getItemViewType returns VIEW_VOICE for sender "user" and VIEW_TEXT for every other sender,
     * and onCreateViewHolder compares against these same values.
     */
    private static final int VIEW_VOICE = 0;
    private static final int VIEW_TEXT = 1;
    /**
     * Limits used by fitImageView: width is capped at 320 dp, with 190 dp as a floor under the
     * screen-based width, and height is capped at 460 dp.
     */
    private static final int MAX_MEDIA_WIDTH_DP = 320;
    private static final int MIN_MEDIA_WIDTH_DP = 190;
    private static final int MAX_MEDIA_HEIGHT_DP = 460;

    /**
     * Holds the caller's list itself, not a copy, so getItemCount and binding see later changes to
     * it. Every element is cast to MessageModel, and bindMessage scans it linearly to find reply
     * targets.
     */
    public final ArrayList messages;
    public final Support support;
    public final ResponseCallback callback;

    /**
     * Shared playback state. player and currentUrl name the clip that is loaded, with an empty
     * currentUrl meaning nothing is loaded. The view fields point at whichever row last took
     * control. playAudio and rebinding set them, and stopPlayback nulls them.
     */
    public MediaPlayer player;
    public String currentUrl = "";
    public ImageView playIcon;
    public VoiceWaveformView waveform;
    public TextView durationView;
    public View controlsView;
    public TextView speedView;
    /**
     * Reset to 1 by stopPlayback and again for every new clip. speedLabel turns it into the text
     * on the speed view.
     */
    public float playbackSpeed = 1f;

    /**
     * Runs on the UI thread. The progress ticker is posted here when playback starts and removed
     * when it pauses or stops.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Image downloads run here, with at most three at once.
     */
    public final ExecutorService imageExecutor = Executors.newFixedThreadPool(3);

    /**
     * Decoded bitmaps keyed by resolved media URL. Wrapping the map as synchronized lets loader
     * threads and the UI thread share it.
     */
    public final Map bitmapCache =
            Collections.synchronizedMap(new BoundedLinkedHashMap(20, 0.75f, true));

    /**
     * Posted on mainHandler while audio plays and removed on pause or stop. It is built with index
     * 4 and this adapter.
     */
    public final IndexedRunnable progressTicker = new IndexedRunnable(4, this);

    public MessageAdapter(
            ArrayList messages,
            Support support,
            ResponseCallback callback
    ) {
        // Only stores references. callback may be null, and the selection checks below test for
        // that.
        this.messages = messages;
        this.support = support;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry here would fail on getSender, so the list must not hold nulls at bound
        // positions.
        MessageModel message = (MessageModel) messages.get(position);

        // The literal is compared first, so a null sender falls through to VIEW_TEXT.
        if ("user".equals(message.getSender())) {
            return VIEW_VOICE;
        }

        return VIEW_TEXT;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each branch inflates its own layout but fills the same fourteen holder fields, so
        // onBindViewHolder can pass either holder to bindMessage in the same order.
        if (viewType == VIEW_VOICE) {
            View view = inflater.inflate(
                    R.layout.item_message_voice_keyboard,
                    parent,
                    false
            );

            VoiceMessageViewHolder holder = new VoiceMessageViewHolder(view);

            // findViewById returns null for an id that is missing from the layout. bindMessage
            // guards most of these fields against null, but it uses timeText, dateText and
            // statusIcon without a check, so those three must exist.
            holder.timeText = (TextView) view.findViewById(2131296955);
            holder.dateText = (TextView) view.findViewById(2131296958);
            holder.statusIcon = (ImageView) view.findViewById(2131296950);

            holder.rootLayout = view.findViewById(2131297736);
            holder.bubble = view.findViewById(2131297730);
            holder.avatar = (ImageView) view.findViewById(2131297738);
            holder.waveform = (VoiceWaveformView) view.findViewById(2131297742);
            holder.amountText = (TextView) view.findViewById(2131297732);
            holder.nameText = (TextView) view.findViewById(2131297740);
            holder.divider = view.findViewById(2131296510);
            holder.playIcon = (ImageView) view.findViewById(2131296512);
            holder.durationText = (TextView) view.findViewById(2131296516);
            holder.statusText = (TextView) view.findViewById(2131296514);

            holder.senderText = (TextView) view.findViewById(2131296956);

            return holder;
        }

        View view = inflater.inflate(
                R.layout.item_message_text,
                parent,
                false
        );

        MediaMessageViewHolder holder = new MediaMessageViewHolder(view);

        holder.timeText = (TextView) view.findViewById(2131296952);
        holder.dateText = (TextView) view.findViewById(2131296954);
        holder.statusIcon = (ImageView) view.findViewById(2131296949);

        holder.rootLayout = view.findViewById(2131297735);
        holder.bubble = view.findViewById(2131297729);
        holder.avatar = (ImageView) view.findViewById(2131297737);
        holder.waveform = (VoiceWaveformView) view.findViewById(2131297741);
        holder.amountText = (TextView) view.findViewById(2131297731);
        holder.nameText = (TextView) view.findViewById(2131297739);
        holder.divider = view.findViewById(2131296509);
        holder.playIcon = (ImageView) view.findViewById(2131296511);
        holder.durationText = (TextView) view.findViewById(2131296515);
        holder.statusText = (TextView) view.findViewById(2131296513);

        holder.senderText = (TextView) view.findViewById(2131296953);

        return holder;
    }

    @Override
    public void onBindViewHolder(
            RecyclerViewHolder holder,
            int position
    ) {
        MessageModel message = (MessageModel) messages.get(position);
        // The holder field names map onto bindMessage parameters as follows: bubble to
        // bubbleLayout, avatar to avatarView, nameText to titleText, divider to dividerView,
        // playIcon to playStopIcon, statusText to voiceStatusText, and senderText to senderLabel.
        boolean isVoiceHolder = holder instanceof VoiceMessageViewHolder;

        if (isVoiceHolder) {
            VoiceMessageViewHolder voiceHolder = (VoiceMessageViewHolder) holder;

            bindMessage(
                    voiceHolder.timeText,
                    voiceHolder.dateText,
                    voiceHolder.statusIcon,
                    voiceHolder.rootLayout,
                    voiceHolder.bubble,
                    voiceHolder.avatar,
                    voiceHolder.waveform,
                    voiceHolder.amountText,
                    voiceHolder.nameText,
                    voiceHolder.divider,
                    voiceHolder.playIcon,
                    voiceHolder.durationText,
                    voiceHolder.statusText,
                    voiceHolder.senderText,
                    message
            );
        } else {
            MediaMessageViewHolder textHolder = (MediaMessageViewHolder) holder;

            bindMessage(
                    textHolder.timeText,
                    textHolder.dateText,
                    textHolder.statusIcon,
                    textHolder.rootLayout,
                    textHolder.bubble,
                    textHolder.avatar,
                    textHolder.waveform,
                    textHolder.amountText,
                    textHolder.nameText,
                    textHolder.divider,
                    textHolder.playIcon,
                    textHolder.durationText,
                    textHolder.statusText,
                    textHolder.senderText,
                    message
            );
        }

        // Selected messages get a translucent highlight.
        boolean selected = callback != null && message != null
                && ((Support) callback.target).selectedKeys.contains(message.stableKey());
        // Unselected rows are set to transparent explicitly, because a recycled view would
        // otherwise keep the highlight from its previous message.
        holder.itemView.setBackgroundColor(selected ? 0x3325D366 : 0x00000000);
        // A tap on the row is sent as action 0. The same long-press listener goes on the row and
        // on every descendant, so a long press on any child reaches the same handler.
        holder.itemView.setOnClickListener(new SupportActionClickListener(this, message, 0));
        SupportLongClickListener longPress = new SupportLongClickListener(this, message);
        holder.itemView.setOnLongClickListener(longPress);
        setLongClickRecursively(holder.itemView, longPress);

        // In selection mode these seven views get action 1, which replaces the play, open, speed
        // and call listeners that bindMessage just set. This block must therefore run after
        // bindMessage. In each array the ids are, in order, the same fields the holder used for
        // timeText, statusIcon, rootLayout, bubble, avatar, nameText and divider.
        if (isSelectionMode()) {
            int[] ids = isVoiceHolder
                    ? new int[]{2131296955, 2131296950, 2131297736, 2131297730, 2131297738, 2131297740, 2131296510}
                    : new int[]{2131296952, 2131296949, 2131297735, 2131297729, 2131297737, 2131297739, 2131296509};
            for (int id : ids) {
                View target = holder.itemView.findViewById(id);
                // An id that is absent from the inflated layout is skipped.
                if (target != null) {
                    target.setOnClickListener(new SupportActionClickListener(this, message, 1));
                }
            }
        }
    }

    /**
     * Walks depth-first, setting the listener on the view before its children, so a whole subtree
     * shares one instance.
     */
    public static void setLongClickRecursively(View view, SupportLongClickListener listener) {
        view.setOnLongClickListener(listener);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setLongClickRecursively(group.getChildAt(i), listener);
            }
        }
    }

    /**
     * In selection mode the press toggles the message and is reported as consumed. Otherwise it
     * returns false and changes nothing.
     */
    public final boolean handleLongPress(MessageModel message) {
        if (isSelectionMode()) {
            // isSelectionMode has already checked that callback is non-null, so the cast of its
            // target is the only assumption here.
            Support.toggleSelection((Support) callback.target, message);
            return true;
        }
        return false;
    }

    /**
     * Escapes HTML first, so characters in the message show literally instead of becoming markup.
     * Line breaks are then normalised, with "\r\n" replaced before "\r" so a CRLF becomes one
     * break, not two. For example, "a<b\r\nc" becomes "a&lt;b<br>c".
     */
    public static CharSequence formatMessageText(String rawMessage) {
        // Both null and empty input give an empty CharSequence.
        if (TextUtils.isEmpty(rawMessage)) return "";
        String html = TextUtils.htmlEncode(rawMessage)
                .replace("\r\n", "\n")
                .replace("\r", "\n")
                .replace("\n", "<br>");
        // API 24 and later go through TextFormatter, while older devices use the single-argument
        // Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return TextFormatter.fromHtml(html);
        }
        return Html.fromHtml(html);
    }

    @Override
    public void onDetachedFromRecyclerView() {
        // Releases the player and clears the shared row references once the list is gone.
        stopPlayback();
    }

    /**
     * Resets every view a recycled row might carry over, then sets the time and reply header that
     * all types share. After that it takes exactly one branch: call, image, playable audio, file,
     * or text. The call and image branches return early.
     */
    public final void bindMessage(
            TextView timeText,
            TextView dateText,
            ImageView statusIcon,
            View rootLayout,
            View bubbleLayout,
            ImageView avatarView,
            VoiceWaveformView waveformView,
            TextView amountText,
            TextView titleText,
            View dividerView,
            ImageView playStopIcon,
            TextView durationText,
            TextView voiceStatusText,
            TextView senderLabel,
            MessageModel item
    ) {
        // Listeners and tags are cleared so a row reused for another message keeps no handler or
        // image URL from the previous one.
        timeText.setOnClickListener(null);
        timeText.setTag(null);
        statusIcon.setOnClickListener(null);
        statusIcon.setTag(null);
        if (rootLayout != null) rootLayout.setOnClickListener(null);
        timeText.setSingleLine(false);
        timeText.setHorizontallyScrolling(false);
        statusIcon.setAdjustViewBounds(true);
        statusIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Default image slot is 300 dp wide with wrapped height. fitImageView overrides this once
        // a bitmap is known.
        ViewGroup.LayoutParams defaultStatusParams = statusIcon.getLayoutParams();
        if (defaultStatusParams != null) {
            defaultStatusParams.width = dpToPx(300f);
            defaultStatusParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            statusIcon.setLayoutParams(defaultStatusParams);
        }

        // Baseline visibility: audio row hidden, bubble shown, speed label hidden, divider hidden.
        // Each branch below turns on only what it needs.
        if (rootLayout != null) rootLayout.setVisibility(View.GONE);
        if (bubbleLayout != null) bubbleLayout.setVisibility(View.VISIBLE);
        if (titleText != null) titleText.setVisibility(View.GONE);

        if (dividerView != null) {
            dividerView.setVisibility(View.GONE);
            dividerView.setOnClickListener(null);
        }

        timeText.setVisibility(View.VISIBLE);

        if (waveformView != null) {
            waveformView.setProgress(0f);
        }

        if (avatarView != null) {
            avatarView.setImageResource(R.drawable.bg_smart_play_base);
            avatarView.setOnClickListener(null);
        }

        if (amountText != null) {
            // Preset for every row. Only the audio branch shows it.
            amountText.setText(formatDuration(item.getVoiceDurationSeconds()));
        }

        if (titleText != null) {
            titleText.setText(speedLabel(playbackSpeed));
            titleText.setOnClickListener(null);
        }

        // Tries each pattern strictly, and the first one that parses wins. The result is shown as
        // lowercase 12-hour time, so a value at 14:05:09 becomes "2:05 pm". Because parse ignores
        // text after the matched pattern, a value with milliseconds is already accepted by the
        // second pattern.
        String formattedTime;
        String rawTime = item.getCreatedAt();

        if (TextUtils.isEmpty(rawTime)) {
            formattedTime = "";
        } else {
            rawTime = rawTime.trim();

            String[] patterns = new String[]{
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS"
            };

            String parsed = "";

            for (String pattern : patterns) {
                try {
                    SimpleDateFormat input = new SimpleDateFormat(pattern, Locale.US);
                    input.setLenient(false);

                    java.util.Date date = input.parse(rawTime);

                    if (date != null) {
                        SimpleDateFormat output = new SimpleDateFormat("h:mm a", Locale.US);
                        parsed = output.format(date).toLowerCase(Locale.US);
                        break;
                    }
                } catch (Exception ignored) {
                    // Try the next timestamp format.
                }
            }

            // Fallback when no pattern parses. A string of at least five characters that contains
            // a colon keeps only the part after its last space, so "Mon 14:05" shows "14:05".
            // Anything else is shown trimmed as is.
            if (TextUtils.isEmpty(parsed)) {
                if (rawTime.length() >= 5 && rawTime.contains(":")) {
                    int space = rawTime.lastIndexOf(' ');

                    if (space >= 0 && space + 1 < rawTime.length()) {
                        rawTime = rawTime.substring(space + 1);
                    }

                    parsed = rawTime;
                } else {
                    parsed = rawTime;
                }
            }

            formattedTime = parsed;
        }

        // The reaction summary is put in front of the time, separated by three spaces.
        if (!TextUtils.isEmpty(item.getReactionSummary())) {
            formattedTime = item.getReactionSummary() + "   " + formattedTime;
        }

        dateText.setText(formattedTime);

        if (senderLabel != null) {
            // The reply header shows only for a positive replyToId. The target is found by
            // scanning the whole list, so each bind costs time proportional to the list size.
            long replyToId = item.getReplyToId();

            if (replyToId <= 0) {
                senderLabel.setVisibility(View.GONE);
                senderLabel.setText("");
            } else {
                MessageModel repliedMessage = null;

                if (replyToId > 0) {
                    for (Object candidate : messages) {
                        MessageModel messageCandidate = (MessageModel) candidate;

                        if (messageCandidate != null && messageCandidate.getId() == replyToId) {
                            repliedMessage = messageCandidate;
                            break;
                        }
                    }
                }

                // A header says "You" only when the target was found and was sent by "user". A
                // target that is not found still shows "Support" and "Message".
                boolean repliedToAgent = repliedMessage != null
                        && "user".equals(repliedMessage.getSender());

                String sender = repliedToAgent ? "You" : "Support";
                String preview;

                // Preview precedence: trimmed text, then a type-based label, then "Message". A
                // null type counts as "text", which falls through to "Message".
                if (repliedMessage == null) {
                    preview = "Message";
                } else {
                    String repliedType = repliedMessage.getMessageType() == null
                            ? "text" : repliedMessage.getMessageType();
                    String repliedText = repliedMessage.getMessage() == null
                            ? "" : repliedMessage.getMessage().trim();

                    if (!TextUtils.isEmpty(repliedText)) {
                        preview = repliedText;
                    } else if ("image".equals(repliedType)) {
                        preview = "Photo";
                    } else if ("voice".equals(repliedType)
                            || "voice_note".equals(repliedType)
                            || "audio".equals(repliedType)) {
                        preview = "Voice note";
                    } else if ("file".equals(repliedType)) {
                        preview = TextUtils.isEmpty(repliedMessage.getFileName())
                                ? "Attachment"
                                : repliedMessage.getFileName();
                    } else if ("call".equals(repliedType)) {
                        preview = "Voice call";
                    } else {
                        preview = "Message";
                    }

                    // Keeps the first 90 characters plus an ellipsis, so a 120-character reply
                    // shows 90 characters and "…".
                    if (preview.length() > 90) {
                        preview = preview.substring(0, 90) + "\u2026";
                    }
                }

                senderLabel.setText(sender + "\n" + preview);
                senderLabel.setVisibility(View.VISIBLE);
            }
        }

        // Call rows hide the image and body text and use the divider as the call entry. Every
        // label below is derived from the lowercased call status.
        if ("call".equals(item.getMessageType())) {
            statusIcon.setVisibility(View.GONE);
            statusIcon.setImageDrawable(null);
            timeText.setVisibility(View.GONE);
            timeText.setText("");

            if (rootLayout != null) rootLayout.setVisibility(View.GONE);
            if (dividerView != null) dividerView.setVisibility(View.VISIBLE);

            String callStatus = item.getCallStatus() == null
                    ? "" : item.getCallStatus().toLowerCase(Locale.US);
            // A call counts as missed only if it was not started by the user. For example, a
            // user-started "missed" call is not missed here, while a support-started "no_answer"
            // call is.
            boolean missedCall = !isUserInitiated(item) && isMissedCallStatus(callStatus);

            if (durationText != null) {
                String rawStatus = item.getCallStatus() == null
                        ? "" : item.getCallStatus().toLowerCase(Locale.US);
                durationText.setText(!isUserInitiated(item) && isMissedCallStatus(rawStatus)
                        ? "Missed voice call"
                        : "Voice call");
            }

            if (voiceStatusText != null) {
                String entryStatus = item.getCallStatus() == null
                        ? "" : item.getCallStatus().toLowerCase(Locale.US);
                boolean outgoingCall = isUserInitiated(item);
                String statusLabel;

                // Order matters. "accepted" and "ringing" are checked before the broad missed
                // match, and the missed match is checked before "failed" and "ended". An outgoing
                // "rejected" call shows "Declined", an outgoing "timeout" shows "No answer", and
                // any incoming missed status shows "Tap to call back".
                if ("accepted".equals(entryStatus)) {
                    statusLabel = "In call \u00b7 Tap to return";
                } else if ("ringing".equals(entryStatus)) {
                    statusLabel = outgoingCall ? "Ringing" : "Incoming call";
                } else if (isMissedCallStatus(entryStatus)) {
                    boolean rejected = entryStatus.contains("reject") || entryStatus.contains("declin");
                    statusLabel = outgoingCall
                            ? (rejected ? "Declined" : "No answer")
                            : "Tap to call back";
                } else if ("failed".equals(entryStatus)) {
                    statusLabel = "Call failed";
                } else if ("ended".equals(entryStatus)) {
                    // Negative durations clamp to 0. For example, 0 gives the generic label, 1
                    // gives "1 sec", 45 gives "45 secs", and 125 gives "2:05".
                    int seconds = Math.max(0, item.getCallDurationSeconds());

                    if (seconds <= 0) {
                        statusLabel = outgoingCall ? "Voice call" : "Incoming voice call";
                    } else if (seconds < 60) {
                        statusLabel = seconds + (seconds == 1 ? " sec" : " secs");
                    } else {
                        statusLabel = (seconds / 60) + ":"
                                + String.format(Locale.US, "%02d", seconds % 60);
                    }
                } else {
                    statusLabel = outgoingCall ? "Voice call" : "Incoming voice call";
                }

                voiceStatusText.setText(statusLabel);
            }

            if (playStopIcon != null) {
                // Missed calls get the red tint and every other call the grey one.
                playStopIcon.setColorFilter(missedCall ? 0xFFE40046 : 0xFF5F6B70);
            }

            // The divider is tappable only for calls with a positive id: action 2 while accepted
            // or ringing, action 3 when missed. Other states keep the null listener set at the
            // top.
            if (dividerView != null && item.getCallId() > 0) {
                if ("accepted".equals(callStatus) || "ringing".equals(callStatus)) {
                    dividerView.setOnClickListener(
                            new SupportActionClickListener(this, item, 2)
                    );
                } else if (missedCall) {
                    dividerView.setOnClickListener(
                            new SupportActionClickListener(this, item, 3)
                    );
                }
            }
            // Skips the media and text handling below.
            return;
        }

        // Absolute http or https URLs are used as is. Other values are joined to the scheme and
        // authority of the selected base URL, so any path in the base URL is dropped. For example,
        // "uploads/a.png" becomes origin + "/uploads/a.png".
        String originalUrl = item.getMediaUrl();
        String resolvedUrl = "";

        if (!TextUtils.isEmpty(originalUrl)) {
            String value = originalUrl.trim();

            if (value.startsWith("https://") || value.startsWith("http://")) {
                resolvedUrl = value;
            } else {
                // Relative media paths are resolved against the selected server's origin.
                try {
                    int serverIndex = NetworkTaskRunner.serverIndex(support);
                    String[] baseUrls = ResourceStrings.baseUrls;
                    // An out-of-range server index falls back to the first base URL. An empty
                    // array makes that lookup throw, which the catch turns into the raw value.
                    Uri base = Uri.parse(serverIndex >= 0 && serverIndex < baseUrls.length
                            ? baseUrls[serverIndex]
                            : baseUrls[0]);
                    String origin = base.getScheme() + "://" + base.getAuthority();

                    if (value.startsWith("/")) {
                        resolvedUrl = origin + value;
                    } else {
                        resolvedUrl = origin + "/" + value.replaceFirst("^/+", "");
                    }
                } catch (Exception e) {
                    resolvedUrl = value;
                }
            }
        }

        // Images and files need a resolved URL to qualify. Audio types do not, but isPlayableMedia
        // does. A file whose MIME starts with "audio/" is played rather than listed, because the
        // playable branch is checked before the file branch.
        boolean isImage = "image".equals(item.getMessageType()) && !TextUtils.isEmpty(resolvedUrl);
        boolean isFile = "file".equals(item.getMessageType()) && !TextUtils.isEmpty(resolvedUrl);
        boolean isAudio = "audio".equals(item.getMessageType())
                || "voice".equals(item.getMessageType())
                || "voice_note".equals(item.getMessageType());
        boolean isAudioFile = isFile && !TextUtils.isEmpty(item.getFileMime())
                && item.getFileMime().toLowerCase(Locale.US).startsWith("audio/");
        boolean isPlayableMedia = !TextUtils.isEmpty(resolvedUrl) && (isAudio || isAudioFile);

        if (isImage) {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setAdjustViewBounds(true);
            statusIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // A caption is shown only when the message has text, and its links are made tappable.
            if (TextUtils.isEmpty(item.getMessage())) {
                timeText.setVisibility(View.GONE);
                timeText.setText("");
            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(formatMessageText(item.getMessage()));
                timeText.setSingleLine(false);
                timeText.setHorizontallyScrolling(false);
                Linkify.addLinks(timeText, Linkify.WEB_URLS);
                timeText.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // The open action (1) is attached before the bitmap loads, so a tap works while the
            // image is still blank.
            statusIcon.setOnClickListener(
                    new MediaClickListener(this, item, resolvedUrl, 1)
            );

            if (TextUtils.isEmpty(resolvedUrl)) {
                statusIcon.setImageDrawable(null);
                return;
            }

            statusIcon.setAdjustViewBounds(true);
            statusIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // The tag records the URL this view is waiting for. bindMessage clears it whenever the
            // row is rebound.
            statusIcon.setTag(resolvedUrl);

            // A cache hit is drawn and sized at once. A miss clears the old picture and queues a
            // load task that is given the adapter, URL and view.
            Bitmap cached = (Bitmap) bitmapCache.get(resolvedUrl);

            if (cached != null) {
                statusIcon.setAdjustViewBounds(true);
                statusIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                statusIcon.setImageBitmap(cached);
                fitImageView(statusIcon, cached);
            } else {
                statusIcon.setImageDrawable(null);

                imageExecutor.execute(
                        new ChallengeJoinTask(this, resolvedUrl, statusIcon, 7)
                );
            }

            return;
        }

        // Every remaining branch hides the image slot.
        statusIcon.setVisibility(View.GONE);
        statusIcon.setImageDrawable(null);

        // Audio rows hide the body text and show the player row, starting at zero progress and the
        // clip's stated length.
        if (isPlayableMedia) {
            timeText.setVisibility(View.GONE);
            timeText.setText("");

            if (rootLayout != null) rootLayout.setVisibility(View.VISIBLE);
            if (waveformView != null) waveformView.setProgress(0f);

            if (amountText != null) {
                amountText.setText(formatDuration(item.getVoiceDurationSeconds()));
            }

            // When this row holds the loaded clip, the shared view fields are moved to this row's
            // views, because a recycled row may be a different view object than the one that
            // started playback. The row then shows the live state.
            if (resolvedUrl.equals(currentUrl) && player != null) {
                playIcon = avatarView;
                waveform = waveformView;
                durationView = amountText;
                speedView = titleText;
                controlsView = bubbleLayout;

                updatePlayControls(bubbleLayout, titleText, true);

                try {
                    if (avatarView != null) {
                        avatarView.setImageResource(
                                player.isPlaying()
                                        ? R.drawable.bg_smart_pause_base
                                        : R.drawable.bg_smart_play_base
                        );
                    }

                    // For example, at 30000 of 120000 ms the waveform is set to 0.25 and the label
                    // shows "0:30". Player queries that throw in an unready state are caught.
                    int duration = player.getDuration();
                    int current = player.getCurrentPosition();

                    if (waveformView != null && duration > 0) {
                        waveformView.setProgress((float) current / duration);
                    }

                    if (amountText != null && current > 0) {
                        amountText.setText(formatDuration(current / 1000));
                    }
                } catch (Exception ignored) {
                    // The player may still be preparing.
                }
            } else {
                // Any row without the live clip shows the bubble, hides the speed label, and shows
                // a play icon.
                updatePlayControls(bubbleLayout, titleText, false);

                if (avatarView != null) {
                    avatarView.setImageResource(R.drawable.bg_smart_play_base);
                }
            }

            // The avatar sends action 0 and the player row sends action 1. Both carry this row's
            // views so playAudio can bind to them.
            if (avatarView != null) {
                avatarView.setOnClickListener(
                        new VoicePlayClickListener(this, item, avatarView, waveformView,
                                amountText, bubbleLayout, titleText, resolvedUrl, 0)
                );
            }

            if (rootLayout != null) {
                rootLayout.setOnClickListener(
                        new VoicePlayClickListener(this, item, avatarView, waveformView,
                                amountText, bubbleLayout, titleText, resolvedUrl, 1)
                );
            }

            // A tap on the speed label is sent as action 4, together with the label and URL.
            if (titleText != null) {
                titleText.setText(speedLabel(playbackSpeed));
                titleText.setOnClickListener(
                        new MultiActionClickListener(this, item, titleText, resolvedUrl, 4)
                );
            }
        } else if (isFile) {
            // The label is a symbol prefix plus the file name, or "Attachment" when the name is
            // empty. Any message text goes on the next line.
            String label = "\uD83D\uDCCE "
                    + (TextUtils.isEmpty(item.getFileName()) ? "Attachment" : item.getFileName());
            String fileText = label
                    + (TextUtils.isEmpty(item.getMessage()) ? "" : "\n" + item.getMessage());
            // Passing through formatMessageText escapes the file name too and turns the newline
            // into a break.
            timeText.setText(formatMessageText(fileText));
            timeText.setSingleLine(false);
            timeText.setHorizontallyScrolling(false);
            timeText.setVisibility(View.VISIBLE);
            // A tap on the text opens the file with action 0.
            timeText.setOnClickListener(new MediaClickListener(this, item, resolvedUrl, 0));
        } else {
            statusIcon.setVisibility(View.GONE);

            // Empty text hides the view entirely. Otherwise web URLs are linkified and made
            // clickable.
            if (TextUtils.isEmpty(item.getMessage())) {
                timeText.setText("");
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(formatMessageText(item.getMessage()));
                timeText.setSingleLine(false);
                timeText.setHorizontallyScrolling(false);
                Linkify.addLinks(timeText, Linkify.WEB_URLS);
                timeText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }



    /**
     * Rounds and never returns less than 1. For example, 300 dp at density 2.75 gives 825 px, and
     * 0 dp gives 1.
     */
    public final int dpToPx(float dp) {
        return Math.max(1, Math.round(dp * support.getResources().getDisplayMetrics().density));
    }

    /**
     * The bitmap must be non-null, since only the view is null-checked. For example, on a 1080 px
     * screen at density 2.75, maxWidth is min(880, max(523, 928)) = 880 and maxHeight is 1265. A
     * 1000 by 2000 bitmap first gets height 1760, which is capped to 1265, giving width 633.
     */
    public final void fitImageView(ImageView imageView, Bitmap bitmap) {
        if (imageView == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }

        int screenWidth = support.getResources().getDisplayMetrics().widthPixels;
        int maxWidth = Math.min(dpToPx(MAX_MEDIA_WIDTH_DP),
                Math.max(dpToPx(MIN_MEDIA_WIDTH_DP), (int) (screenWidth * 0.86f)));
        int maxHeight = dpToPx(MAX_MEDIA_HEIGHT_DP);
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        int width = maxWidth;
        int height = Math.max(1, Math.round(width / ratio));
        if (height > maxHeight) {
            height = maxHeight;
            width = Math.max(1, Math.round(height * ratio));
        }

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            imageView.setLayoutParams(params);
        }
        // Adjusting bounds is turned off because exact pixel sizes have just been set.
        imageView.setAdjustViewBounds(false);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }



    /**
     * Pitch stays at 1 so only the tempo changes. A player that rejects the parameters, or a
     * device without this API, ends in the ignored catch.
     */
    public final void applySpeed(MediaPlayer mp) {
        if (mp == null) return;

        try {
            PlaybackParams params = mp.getPlaybackParams();
            params.setPitch(1f);
            params.setSpeed(playbackSpeed);
            mp.setPlaybackParams(params);
        } catch (Exception ignored) {
            // Speed changes that the player rejects are ignored.
        }
    }

    /**
     * Buckets the speed: 1.9 and above is "2x", 1.4 and above is "1.5x", and anything lower (such
     * as 1.25) is "1x".
     */
    public static String speedLabel(float speed) {
        if (speed >= 1.9f) {
            return "2x";
        }

        if (speed >= 1.4f) {
            return "1.5x";
        }

        return "1x";
    }

    /**
     * Negative input shows "0:00". Minutes are not wrapped into hours, so 125 gives "2:05" and
     * 3725 gives "62:05".
     */
    public static String formatDuration(int seconds) {
        int safeSeconds = Math.max(0, seconds);
        int mins = safeSeconds / 60;
        int secs = safeSeconds % 60;
        return mins + ":" + String.format(Locale.US, "%02d", secs);
    }

    /**
     * Matches case-insensitive substrings, so "call_cancelled" and "REJECTED" both count. Null is
     * false.
     */
    public static boolean isMissedCallStatus(String status) {
        if (status == null) return false;
        String s = status.toLowerCase(Locale.US);
        return s.contains("miss") || s.contains("no_answer") || s.contains("unanswered")
                || s.contains("timeout") || s.contains("reject") || s.contains("declin")
                || s.contains("cancel");
    }

    /**
     * A non-blank initiator decides the result. For example, initiator "support" with sender
     * "user" returns false. Only a blank initiator falls back to the sender.
     */
    public static boolean isUserInitiated(MessageModel item) {
        String initiator = item.getCallInitiator() == null
                ? ""
                : item.getCallInitiator().trim();
        if (!initiator.isEmpty()) {
            return "user".equalsIgnoreCase(initiator);
        }
        return "user".equalsIgnoreCase(item.getSender());
    }

    /**
     * The two views swap visibility: show hides the controls view and reveals the speed label with
     * the current speed, and hiding does the reverse.
     */
    public final void updatePlayControls(
            View controls,
            TextView speedLabelView,
            boolean show
    ) {
        if (controls != null) {
            controls.setVisibility(show ? View.GONE : View.VISIBLE);
        }

        if (speedLabelView != null) {
            speedLabelView.setVisibility(show ? View.VISIBLE : View.GONE);

            if (show) {
                speedLabelView.setText(speedLabel(playbackSpeed));
            }
        }
    }

    /**
     * Removes the ticker before releasing so no tick touches a released player. It then restores
     * the last bound row's controls and clears every shared field. With nothing playing, it only
     * resets fields and drops any pending tick.
     */
    public final void stopPlayback() {
        mainHandler.removeCallbacks(progressTicker);
        updatePlayControls(controlsView, speedView, false);

        try {
            if (player != null) player.release();
        } catch (Exception ignored) {
            // Release failures are ignored.
        }

        player = null;
        currentUrl = "";
        playIcon = null;
        waveform = null;
        durationView = null;
        controlsView = null;
        speedView = null;
        playbackSpeed = 1f;
    }

    /**
     * Selection mode means the callback target has at least one selected key. A null callback is
     * never in selection mode.
     */
    public final boolean isSelectionMode() {
        return callback != null && !((Support) callback.target).selectedKeys.isEmpty();
    }

    /**
     * A second call with the loaded URL toggles pause and resume. Any other URL stops the current
     * clip and prepares a new one. Calls with an empty URL or no icon are ignored.
     */
    public final void playAudio(
            ImageView iconView,
            VoiceWaveformView waveformView,
            TextView durationLabel,
            View controlsLayout,
            TextView titleLabel,
            String url,
            MessageModel item
    ) {
        if (TextUtils.isEmpty(url) || iconView == null) {
            return;
        }

        // The toggle path moves only the controls and speed fields to the calling row. The icon
        // passed in is updated directly. Any player error falls back to a full stop.
        if (player != null && url.equals(currentUrl)) {
            updatePlayControls(controlsLayout, titleLabel, true);
            controlsView = controlsLayout;
            speedView = titleLabel;

            try {
                if (player.isPlaying()) {
                    player.pause();
                    iconView.setImageResource(R.drawable.bg_smart_play_base);
                    mainHandler.removeCallbacks(progressTicker);
                } else {
                    applySpeed(player);
                    player.start();
                    iconView.setImageResource(R.drawable.bg_smart_pause_base);
                    mainHandler.removeCallbacks(progressTicker);
                    // Removing before posting keeps exactly one tick queued.
                    mainHandler.post(progressTicker);
                }
            } catch (Exception e) {
                stopPlayback();
            }

            return;
        }

        // The previous clip is stopped first. The calling row's views are recorded before
        // preparing so the listeners find them.
        stopPlayback();
        playbackSpeed = 1f;

        currentUrl = url;
        playIcon = iconView;
        waveform = waveformView;
        durationView = durationLabel;
        controlsView = controlsLayout;
        speedView = titleLabel;
        if (speedView != null) speedView.setText(speedLabel(playbackSpeed));

        updatePlayControls(controlsView, speedView, true);

        // The play icon stays shown while the clip prepares.
        iconView.setImageResource(R.drawable.bg_smart_play_base);
        if (waveformView != null) {
            waveformView.setProgress(0f);
        }

        try {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());

            // The stored token is attached only when the URL's scheme and authority match a
            // configured base URL, so other hosts never receive it.
            HashMap<String, String> headers = new HashMap<String, String>();
            Uri mediaUri = Uri.parse(url);
            String mediaToken = isServerOrigin(mediaUri) ? PrefsStore.supportToken(iconView.getContext()) : null;

            if (!TextUtils.isEmpty(mediaToken)) {
                headers.put("Authorization", "Bearer " + mediaToken);
                headers.put("X-Support-Token", mediaToken);
            }

            // The Accept header is sent whether or not a token is present.
            headers.put("Accept", "audio/*,*/*");

            player.setDataSource(iconView.getContext(), mediaUri, headers);
            player.setOnPreparedListener(new AudioPreparedListener(this));
            player.setOnCompletionListener(new VoiceCompletionListener(this, item));
            player.setOnErrorListener(new MediaErrorListener(1, this));
            // Returns at once. The prepared, completion and error listeners all receive this
            // adapter, and the completion listener also receives the message.
            player.prepareAsync();
        } catch (Exception e) {
            stopPlayback();
            iconView.setImageResource(R.drawable.bg_smart_play_base);
        }
    }

    /**
     * Compares only scheme and authority, ignoring case and path. A different port changes the
     * authority, so that case returns false. Null base entries are skipped, and a null array or
     * missing URL parts give false.
     */
    private static boolean isServerOrigin(Uri uri) {
        String[] baseUrls = ResourceStrings.baseUrls;
        if (uri == null || baseUrls == null || uri.getScheme() == null || uri.getAuthority() == null) {
            return false;
        }
        for (String baseUrl : baseUrls) {
            if (baseUrl == null) continue;
            Uri base = Uri.parse(baseUrl.trim());
            if (uri.getScheme().equalsIgnoreCase(base.getScheme())
                    && uri.getAuthority().equalsIgnoreCase(base.getAuthority())) {
                return true;
            }
        }
        return false;
    }

}
