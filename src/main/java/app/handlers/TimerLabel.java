package app.handlers;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import util.TextFormat;

/**
 * Counts down from a given duration and writes the remaining time into one label once per second.
 * When time runs out, the label is hidden. The style value only chooses a switch branch below, and
 * any value outside 0 to 24 takes the default branch.
 */
public final class TimerLabel extends CountDownTimer {
    public final int style;
    public final TextView label;

    /**
     * j is the total countdown length in milliseconds, textView is the label to update, and style
     * chooses the formatting and visibility branch. Counting begins only when start() is called.
     */
    public TimerLabel(long j, TextView textView, int style) {
        // A 1000 ms interval gives one onTick per second, which matches the seconds field of the
        // hh:mm:ss display.
        super(j, 1000);
        this.style = style;
        label = textView;
    }

    @Override
    public final void onFinish() {
        // Every branch ends the same way: the label gets the translated zero-time text and is then
        // set to GONE. The branches differ only in the text passed for translation.
        switch (style) {
            case 0: String findStringByName = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView = label;
                textView.setText(findStringByName);
                // GONE removes the label from layout as well as from sight, so neighbouring views
                // move into its space.
                textView.setVisibility(View.GONE);
                return;
            case 1:
                String findStringByName1 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView1 = label;
                textView1.setText(findStringByName1);
                textView1.setVisibility(View.GONE);
                return;
            case 2:
                // Styles 2 and 3 pass the text without the trailing space that every other branch
                // passes. Keep that difference when editing these strings.
                String findStringByName2 = StringResourceTable.translateWithAppContext("00:00:00 !");
                TextView textView2 = label;
                textView2.setText(findStringByName2);
                textView2.setVisibility(View.GONE);
                return;
            case 3:
                String findStringByName3 = StringResourceTable.translateWithAppContext("00:00:00 !");
                TextView textView3 = label;
                textView3.setText(findStringByName3);
                textView3.setVisibility(View.GONE);
                return;
            case 4:
                String findStringByName4 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView4 = label;
                textView4.setText(findStringByName4);
                textView4.setVisibility(View.GONE);
                return;
            case 5:
                String findStringByName5 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView5 = label;
                textView5.setText(findStringByName5);
                textView5.setVisibility(View.GONE);
                return;
            case 6:
                String findStringByName6 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView6 = label;
                textView6.setText(findStringByName6);
                textView6.setVisibility(View.GONE);
                return;
            case 7:
                String findStringByName7 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView7 = label;
                textView7.setText(findStringByName7);
                textView7.setVisibility(View.GONE);
                return;
            case 8:
                String findStringByName8 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView8 = label;
                textView8.setText(findStringByName8);
                textView8.setVisibility(View.GONE);
                return;
            case 9:
                String findStringByName9 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView9 = label;
                textView9.setText(findStringByName9);
                textView9.setVisibility(View.GONE);
                return;
            case 10:
                String findStringByName10 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView10 = label;
                textView10.setText(findStringByName10);
                textView10.setVisibility(View.GONE);
                return;
            case 11:
                String findStringByName11 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView11 = label;
                textView11.setText(findStringByName11);
                textView11.setVisibility(View.GONE);
                return;
            case 12:
                String findStringByName12 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView12 = label;
                textView12.setText(findStringByName12);
                textView12.setVisibility(View.GONE);
                return;
            case 13:
                String findStringByName13 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView13 = label;
                textView13.setText(findStringByName13);
                textView13.setVisibility(View.GONE);
                return;
            case 14:
                String findStringByName14 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView14 = label;
                textView14.setText(findStringByName14);
                textView14.setVisibility(View.GONE);
                return;
            case 15:
                String findStringByName15 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView15 = label;
                textView15.setText(findStringByName15);
                textView15.setVisibility(View.GONE);
                return;
            case 16:
                String findStringByName16 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView16 = label;
                textView16.setText(findStringByName16);
                textView16.setVisibility(View.GONE);
                return;
            case 17:
                String findStringByName17 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView17 = label;
                textView17.setText(findStringByName17);
                textView17.setVisibility(View.GONE);
                return;
            case 18:
                String findStringByName18 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView18 = label;
                textView18.setText(findStringByName18);
                textView18.setVisibility(View.GONE);
                return;
            case 19:
                String findStringByName19 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView19 = label;
                textView19.setText(findStringByName19);
                textView19.setVisibility(View.GONE);
                return;
            case 20:
                String findStringByName20 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView20 = label;
                textView20.setText(findStringByName20);
                textView20.setVisibility(View.GONE);
                return;
            case 21:
                String findStringByName21 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView21 = label;
                textView21.setText(findStringByName21);
                textView21.setVisibility(View.GONE);
                return;
            case 22:
                String findStringByName22 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView22 = label;
                textView22.setText(findStringByName22);
                textView22.setVisibility(View.GONE);
                return;
            case 23:
                String findStringByName23 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView23 = label;
                textView23.setText(findStringByName23);
                textView23.setVisibility(View.GONE);
                return;
            case 24:
                String findStringByName24 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView24 = label;
                textView24.setText(findStringByName24);
                textView24.setVisibility(View.GONE);
                return;
            default: String findStringByName25 = StringResourceTable.translateWithAppContext("00:00:00 ! ");
                TextView textView25 = label;
                textView25.setText(findStringByName25);
                textView25.setVisibility(View.GONE);
                return;
        }
    }

    // Shows the remaining time as hh:mm:ss after the label prefix
    @Override
    public final void onTick(long j) {
        // Hours are not wrapped at 24, while minutes and seconds are taken modulo 60. For example,
        // j = 3,725,000 ms gives 1 h, 62 min % 60 = 2 and 3725 s % 60 = 5, shown as 01:02:05. A
        // countdown of 100 hours or more shows three hour digits, because %02d only sets a minimum
        // width.
        switch (style) {
            case 0: {
                // A fresh builder on each tick keeps the previous tick's text out of the new
                // string.
                StringBuilder builder = new StringBuilder();
                // Each TimeUnit conversion truncates, so a tick arriving at 59,990 ms shows
                // 00:00:59, never rounded up to 00:01:00.
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 1: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 2:
                // Styles 2 and 3 format in a single String.format call with the default locale, so
                // the digits follow that locale's zero digit. The other branches build the text
                // through TextFormat instead.
                label.setText(String.format(Locale.getDefault(), "लास्ट टाइम : %02d:%02d:%02d", Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)));
                return;
            case 3:
                label.setText(String.format(Locale.getDefault(), "लास्ट टाइम : %02d:%02d:%02d", Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)));
                return;
            case 4: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 5: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 6: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                // Only styles 6, 7, 20 and 21 make the label visible on every tick. Other styles
                // leave visibility as it is, so a label that onFinish set to GONE stays hidden if
                // a timer with one of those styles is started on it again.
                label.setVisibility(View.VISIBLE);
                return;
            }
            case 7: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                label.setVisibility(View.VISIBLE);
                return;
            }
            case 8: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 9: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 10: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 11: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 12: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 13: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 14: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 15: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 16: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 17: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 18: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 19: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 20: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                label.setVisibility(View.VISIBLE);
                return;
            }
            case 21: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                label.setVisibility(View.VISIBLE);
                return;
            }
            case 22: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 23: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            case 24: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
            default: {
                StringBuilder builder = new StringBuilder();
                label.setText(TextFormat.appendFormatted(TextFormat.withPrefix("लास्ट टाइम : ", builder), "%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}, builder));
                return;
            }
        }
    }
}
