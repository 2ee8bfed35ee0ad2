package app.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Shows one of two text views based on the spinner's current selection.
 */
public final class SpinnerVisibilityListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final TextView closeView;
    public final String[] options;
    public final TextView openView;
    public final Spinner spinner;

    public SpinnerVisibilityListener(
            String[] options, Spinner spinner, TextView closeView, TextView openView) {
        this.options = options;
        this.spinner = spinner;
        this.closeView = closeView;
        this.openView = openView;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // It acts only when options has exactly one entry. Otherwise selections leave both views
        // as they are.
        if (options.length == 1) {
            // Only the exact string "Open" shows openView, and every other item shows closeView.
            if (spinner.getSelectedItem().equals("Open")) {
                closeView.setVisibility(View.GONE);
                openView.setVisibility(View.VISIBLE);
            } else {
                openView.setVisibility(View.GONE);
                closeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
