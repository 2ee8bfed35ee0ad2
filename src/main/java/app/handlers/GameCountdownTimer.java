/*
 * Counts down a game deadline on screen, ticking once per second. The timer is started with a
 * total duration and a mode. Mode 0 writes the remaining time, after a translated label, into the
 * activity's timeView. Any other mode writes the bare time into totalView. When the time runs out,
 * the chosen view shows a translated "00:00:00 ! " text and is hidden.
 */
package app.handlers;

import android.os.CountDownTimer;
import android.view.View;

import com.zenvetec.bbazjannnat555j.NewGameFinal;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class GameCountdownTimer extends CountDownTimer {
    /**
     * Only 0 is tested. Every other value takes the totalView branch in both onTick and onFinish.
     */
    public final int mode;
    public final NewGameFinal activity;

    public GameCountdownTimer(NewGameFinal activity, long duration, int mode) {
        // The 1000 ms interval is what makes onTick fire about once a second. That is why seconds
        // are the smallest unit shown.
        super(duration, 1000L);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        NewGameFinal game = activity;
        switch (mode) {
            case 0: {
                // Hours are not wrapped, so a duration of 100 hours or more prints three or more
                // hour digits. Example: 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5
                // s, shown as "01:02:05".
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                String formattedTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                // Only this mode adds a label, passed through
                // StringResourceTable.translateWithAppContext before the time is appended.
                game.timeView.setText(StringResourceTable.translateWithAppContext("मोटी जोडी लास्ट टाइम : ") + formattedTime);

                game.getIntent().getStringExtra("gamenamehindi");
                break;
            }
            default: {
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                String formattedTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                // No label here, only the formatted time, in the same HH:MM:SS layout as mode 0.
                game.totalView.setText(formattedTime);
                break;
            }
        }
    }

    @Override
    public void onFinish() {
        NewGameFinal game = activity;
        switch (mode) {
            case 0: {
                // In mode 0 the view is hidden before its text is set. The other mode sets the
                // text first, but both end hidden with the same text.
                game.timeView.setVisibility(View.GONE);
                game.timeView.setText(StringResourceTable.translateWithAppContext("00:00:00 ! "));
                break;
            }
            default: {
                game.totalView.setText(StringResourceTable.translateWithAppContext("00:00:00 ! "));
                game.totalView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
