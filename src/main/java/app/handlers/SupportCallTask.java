/*
 * Runnable wrapper around SupportCallActivity actions, chosen by mode: 0 applies audio
 * optimizations, 1 connects to a server, 2 calls stopRingback, 3 starts audio routing, 4 calls
 * playRingback, and any other mode opens the Support screen. Each action only calls into the
 * activity, so whoever schedules the tasks decides the order they run in.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;

import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.SupportCallActivity;

public final class SupportCallTask implements Runnable {
    public final int mode;
    public final SupportCallActivity activity;

    public SupportCallTask(SupportCallActivity supportCallActivity, int i) {
        this.mode = i;
        this.activity = supportCallActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SupportCallActivity.applyAudioOptimizations(this.activity);
                break;
            case 1: {
                boolean visible = SupportCallActivity.isVisible;
                SupportCallActivity supportCallActivity = this.activity;
                // The connect is skipped once the activity is finishing or destroyed, because the
                // runnable can run after the screen has closed.
                if (!supportCallActivity.isFinishing() && !supportCallActivity.isDestroyed()) {
                    // The server index comes from NetworkTaskRunner.getServerIndex for this
                    // activity.
                    supportCallActivity.connectToServer(NetworkTaskRunner.getServerIndex(supportCallActivity));
                }
                break;
            }
            case 2: {
                boolean visible = SupportCallActivity.isVisible;
                this.activity.stopRingback();
                break;
            }
            case 3: {
                boolean visible = SupportCallActivity.isVisible;
                this.activity.startAudioRouting();
                break;
            }
            case 4: {
                boolean visible = SupportCallActivity.isVisible;
                this.activity.playRingback();
                break;
            }
            default: {
                boolean visible = SupportCallActivity.isVisible;
                Context context = this.activity;
                try {
                    Intent intent = new Intent(context, Support.class);
                    intent.addFlags(537001984);
                    // If starting Support fails, the exception is swallowed and the task ends with
                    // no other effect.
                    context.startActivity(intent);
                    break;
                } catch (Exception unused) {
                    return;
                }
            }
        }
    }
}
