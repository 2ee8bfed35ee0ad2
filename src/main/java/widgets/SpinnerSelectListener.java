package widgets;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.zenvetec.bbazjannnat555j.R;

/**
 * Session spinner of a bid screen: shows the countdown of the selected session (Open or Close)
 * and hides the other one. The mode names the screen: 2 singledigit and 5 spmotor, 3
 * singlepanabulk, 4 spdptp3, 6 triplepanna.
 */
public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Activity screen;

    public SpinnerSelectListener(int mode, Activity screen) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int[] timers;
        switch (mode) {
            case 3:
                timers = new int[]{R.id.openTimerTxt, R.id.closeTimerTxt};
                break;
            case 4:
                timers = new int[]{R.id.countOpen, R.id.countClose};
                break;
            case 6:
                timers = new int[]{R.id.open_tv, R.id.close_tv};
                break;
            default:
                timers = new int[]{R.id.timer1, R.id.timer2};
                break;
        }
        boolean open = "Open".equals(String.valueOf(parent.getSelectedItem()));
        View openTimer = screen.findViewById(timers[0]);
        View closeTimer = screen.findViewById(timers[1]);
        if (openTimer != null && closeTimer != null) {
            openTimer.setVisibility(open ? View.VISIBLE : View.GONE);
            closeTimer.setVisibility(open ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
