/*
 * Runs timed jobs on the Support screen's main handler, with the job chosen by mode. Mode 0 is a
 * poll loop. Every 2.5 s it sends a poll request while connected, reloads messages and reports
 * typing state. Any other mode refreshes a voice-recording clock and a blinking hint every 180 ms
 * while recording. Each run reposts itself, so a single post keeps the loop going.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.Support;

import java.util.Locale;

public final class ScreenUpdater implements Runnable {

    public final int mode;
    public final Support screen;

    public ScreenUpdater(Support screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public void run() {
        Support ctx = screen;
        switch (mode) {
            case 0: {
                if (ctx.connected) {
                    ctx.unreadCount++;
                    try {
                        if (ctx.connected) {
                            // A SupportResponseHandler with code 4 handles the reply. Exceptions
                            // from posting are swallowed, so one failed send does not stop the
                            // loop.
                            ctx.postApi("user/calls.php", Support.buildAction("poll"), new SupportResponseHandler(ctx, 4), null);
                        }
                    } catch (Exception e) {
                        // ignored; the next run polls again
                    }
                    // unreadCount counts poll runs here. At a 2.5 s period the argument is true
                    // every 12th run (30 s), and typing is sent every run while the user types,
                    // else every other run.
                    ctx.loadMessages(ctx.unreadCount % 12 == 0);
                    if (ctx.pendingCall || ctx.unreadCount % 2 == 0) {
                        ctx.sendTyping(ctx.pendingCall);
                    }
                }
                // The job reposts even when disconnected, so polling resumes by itself once
                // connected is true again.
                ctx.mainHandler.postDelayed(this, 2500L);
                break;
            }
            default: {
                // Returning without reposting ends this loop. Once recording is false the job must
                // be posted again to restart.
                if (!ctx.recording) return;
                // The value is clamped at 0 so a clock set backwards cannot print a negative time.
                long elapsed = Math.max(0, System.currentTimeMillis() - ctx.recordStartTime);
                TextView recordingTimer = ctx.recordingTimer;
                if (recordingTimer != null) {
                    int sec = (int) (elapsed / 1000);
                    // For example, 125,300 ms gives sec 125, shown as "02:05". Minutes are not
                    // wrapped at 60.
                    recordingTimer.setText(String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60));
                }
                View slideHintText = ctx.slideHintText;
                if (slideHintText != null) {
                    // The hint switches between full and 0.35 alpha every 450 ms of elapsed time.
                    // Readings taken every 180 ms make this a visible blink.
                    slideHintText.setAlpha(((elapsed / 450) % 2 == 0) ? 1f : 0.35f);
                }
                ctx.mainHandler.postDelayed(this, 180L);
                break;
            }
        }
    }
}
