/*
 * Runs one UI step on the support screen, chosen by mode. Steps are ending typing or recording,
 * reporting a failed call start, load or upload, focusing the input with the keyboard, or
 * scrolling to the newest message. Each upload-failure mode clears the uploading flag before
 * calling updateSendButtons. ChatLoadCallback posts mode 9 through the message list so the scroll
 * runs after the current update has finished.
 */
package app.handlers;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zenvetec.bbazjannnat555j.Support;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import insets.InsetsControllerBase;
import keyboard.KeyboardController;

/**
 * UI steps run on the support screen, selected by mode.
 */
public final class SupportUiTask implements Runnable {

    public final int          mode;
    public final Support support;

    public SupportUiTask(Support support, int mode) {
        this.mode    = mode;
        this.support = support;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Clears the user-is-typing flag and reports typing as stopped.
                support.pendingCall = false;
                support.sendTyping(false);
                break;
            }
            case 1: {
                // Finishes only while still recording, so running this after recording has already
                // ended has no effect.
                if (support.recording) {
                    support.finishRecording(true);
                }
                break;
            }
            case 2: {
                // callStarting is cleared before the buttons are re-enabled, so another call can
                // be tried.
                support.callStarting = false;
                support.updateCallButtons(true);
                support.showReply("Unable to start call. Check connection.");
                break;
            }
            case 3: {
                // Load failed: hide the spinner and report once two failures happened in a row.
                support.loadingMessages = false;
                support.loadingSpinner.setVisibility(View.GONE);
                support.scrollPosition++;
                // ChatLoadCallback resets this failure count to 0 on success. The message adds
                // draftText in brackets when it is set.
                if (support.scrollPosition >= 2) {
                    support.showReply(TextUtils.isEmpty(support.draftText)
                            ? "Connection problem. Retrying…"
                            : AnimationUtils2.ViewAnimator.concat(new StringBuilder("Connection problem ("),
                                    support.draftText, "). Retrying…"));
                }
                break;
            }
            case 4: {
                // Focus the input and bring up the keyboard.
                if (support.messageInput == null
                        || support.isFinishing()
                        || support.isDestroyed()) break;
                support.messageInput.requestFocus();
                // The insets controller is picked by API level (35, 30, 26, else the base one).
                // Any exception it throws is swallowed, and the InputMethodManager request below
                // still runs as a second attempt.
                try {
                    final Window window = support.getWindow();
                    final EditText responseInput = support.messageInput;
                    (Build.VERSION.SDK_INT >= 35 ? new InsetsControllerApi35(window, new KeyboardController(responseInput))
                            : Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(window, new KeyboardController(responseInput))
                            : Build.VERSION.SDK_INT >= 26 ? new InsetsControllerApi26(window, new KeyboardController(responseInput))
                            : new InsetsControllerBase(window, new KeyboardController(responseInput))).showKeyboard();
                } catch (Exception ignored) {}
                try {
                    InputMethodManager imm = (InputMethodManager) support
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && support.messageInput != null) {
                        imm.showSoftInput(support.messageInput, InputMethodManager.SHOW_IMPLICIT);
                    }
                } catch (Exception ignored) {}
                break;
            }
            case 5: {
                // Mode 5 and the default mode both scroll to the last row, and neither does
                // anything on an empty list.
                if (!support.messages.isEmpty()) {
                    support.messageList.scrollToPosition(support.messages.size() - 1);
                }
                break;
            }
            case 6: {
                support.uploading = false;
                // Uses showToast rather than showReply, then deletes the rejected voice file.
                support.showToast("Invalid voice note file");
                support.deleteVoiceFile();
                support.updateSendButtons();
                break;
            }
            case 7: {
                // Unlike the voice cases, this restores the attach button's opacity and deletes no
                // file.
                support.uploading = false;
                support.attachButton.setAlpha(1f);
                support.showReply(
                        "Image upload failed. Please retry.");
                support.updateSendButtons();
                break;
            }
            case 8: {
                support.uploading = false;
                support.showReply(
                        "Voice note upload failed. Please retry.");
                support.deleteVoiceFile();
                support.updateSendButtons();
                break;
            }
            default: {
                int last = support.messages.size() - 1;
                if (last >= 0) {
                    support.messageList.scrollToPosition(last);
                }
                break;
            }
        }
    }
}
