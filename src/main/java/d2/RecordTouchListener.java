package d2;

import android.view.MotionEvent;
import android.view.View;

import com.zenvetec.bbazjannnat555j.Support;

/**
 * Hold-to-record on the support chat's send button (mode 2): pressing starts a voice note,
 * releasing sends it, sliding left cancels it and sliding up locks it. With text typed, or with a
 * locked note running, touches go on to the button's click, which sends.
 */
public final class RecordTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Support support;

    public RecordTouchListener(int mode, Support support) {
        this.mode = mode;
        this.support = support;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Support s = support;
        if (s.recording ? s.lockedRecording : s.hasInputText()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                s.touchStartX = event.getRawX();
                s.touchStartY = event.getRawY();
                s.handleMicButton();
                if (s.recording) {
                    s.lockedRecording = false;
                    s.setRecordingUi(true);
                    s.updateSendButtons();
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!s.recording) return true;
                float dx = event.getRawX() - s.touchStartX;
                float dy = event.getRawY() - s.touchStartY;
                if (dx < -s.dpToPx(110f)) {
                    s.cancelRecording = true;
                    s.finishRecording(false);
                    s.showToast("Voice note cancelled");
                } else if (dy < -s.dpToPx(80f)) {
                    s.lockedRecording = true;
                    s.setRecordingUi(true);
                    s.updateSendButtons();
                } else {
                    s.slidingCancel = dx < 0;
                    s.slidingLock = dy < 0;
                    if (s.slideCancelView != null) s.slideCancelView.setTranslationX(Math.min(0f, dx));
                    if (s.lockHintText != null) s.lockHintText.setAlpha(1f - Math.min(1f, Math.max(0f, -dy / s.dpToPx(80f))));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (s.recording) {
                    s.finishRecording(event.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return true;
        }
    }
}
