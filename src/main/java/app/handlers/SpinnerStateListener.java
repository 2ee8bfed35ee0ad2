package app.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.doublepanabulk;
import com.zenvetec.bbazjannnat555j.doublepanna;
import com.zenvetec.bbazjannnat555j.singledigitbulk;
import com.zenvetec.bbazjannnat555j.singlepanna;
import com.zenvetec.bbazjannnat555j.spdptp;
import com.zenvetec.bbazjannnat555j.spdptp2;

/**
 * One listener serves several screens. kind picks the handler, and target is cast to the matching
 * type, so a mismatched kind and target throws ClassCastException.
 */
public final class SpinnerStateListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final TextView firstView;
    public final KeyEvent.Callback target;
    public final TextView secondView;
    public final int kind;

    public SpinnerStateListener(KeyEvent.Callback target, TextView firstView, TextView secondView,
                                int kind) {
        this.kind = kind;
        this.target = target;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Kinds 0–5 map in order, and any other value, negative included, is treated as spdptp2.
        switch (kind) {
            case 0:
                updatePannaDigitHints(parent);
                break;
            case 1:
                toggleDoublePanaBulkViews(parent);
                break;
            case 2:
                toggleDoublePannaViews(parent);
                break;
            case 3:
                showSingleDigitSession(parent);
                break;
            case 4:
                toggleSinglePannaViews(parent);
                break;
            case 5:
                toggleSpdptpViews(parent);
                break;
            default:
                toggleSpdptp2Views(parent);
                break;
        }
    }

    /**
     * Here target is the spinner itself, and its selection decides the result, not the parent
     * argument. "Open" asks for close panna and open digit. Anything else asks for open panna and
     * close digit.
     */
    private void updatePannaDigitHints(AdapterView ignored) {
        Spinner spinner = (Spinner) target;
        if (spinner.getSelectedItem().toString().equals("Open")) {
            firstView.setText(StringResourceTable.translateWithAppContext("Enter Close Panna"));
            secondView.setText(StringResourceTable.translateWithAppContext("Enter Open Digit"));
        } else {
            secondView.setText(StringResourceTable.translateWithAppContext("Enter Close Digit"));
            firstView.setText(StringResourceTable.translateWithAppContext("Enter Open Panna"));
        }
    }

    private void toggleDoublePanaBulkViews(AdapterView ignored) {
        doublepanabulk activity = (doublepanabulk) target;
        // The selected object is compared to the String "Open". A non-String item never matches
        // and shows firstView.
        if (activity.timeSpinner.getSelectedItem().equals("Open")) {
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.VISIBLE);
        } else {
            secondView.setVisibility(View.GONE);
            firstView.setVisibility(View.VISIBLE);
        }
    }

    private void toggleDoublePannaViews(AdapterView ignored) {
        doublepanna activity = (doublepanna) target;
        if (activity.modeSpinner.getSelectedItem().equals("Open")) {
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.VISIBLE);
        } else {
            secondView.setVisibility(View.GONE);
            firstView.setVisibility(View.VISIBLE);
        }
    }

    private void showSingleDigitSession(AdapterView ignored) {
        singledigitbulk activity = (singledigitbulk) target;
        activity.showSessionLabel(firstView, secondView);
        // Pulses the session spinner to 1.03 scale over 90 ms, and PostRunnable(9, this) runs when
        // that ends.
        activity.sessionSpinner
                .animate()
                .scaleX(1.03f)
                .scaleY(1.03f)
                .setDuration(90L)
                .withEndAction(new PostRunnable(9, this))
                .start();
    }

    private void toggleSinglePannaViews(AdapterView ignored) {
        singlepanna activity = (singlepanna) target;
        String selected = activity.modeSpinner.getSelectedItem().toString();
        // Only "Open" and "Close" change visibility. Any other item leaves both views as they
        // were, unlike the two handlers above.
        if (selected.equals("Open")) {
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.VISIBLE);
        } else if (selected.equals("Close")) {
            secondView.setVisibility(View.GONE);
            firstView.setVisibility(View.VISIBLE);
        }
    }

    private void toggleSpdptpViews(AdapterView ignored) {
        spdptp activity = (spdptp) target;
        String selected = activity.sessionSpinner.getSelectedItem().toString();
        if (selected.equals("Open")) {
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.VISIBLE);
        } else if (selected.equals("Close")) {
            secondView.setVisibility(View.GONE);
            firstView.setVisibility(View.VISIBLE);
        }
    }

    private void toggleSpdptp2Views(AdapterView ignored) {
        spdptp2 activity = (spdptp2) target;
        String selected = activity.sessionSpinner.getSelectedItem().toString();
        if (selected.equals("Open")) {
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.VISIBLE);
        } else if (selected.equals("Close")) {
            secondView.setVisibility(View.GONE);
            firstView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
