package app.handlers;

import android.view.View;
import android.widget.CheckBox;

import com.zenvetec.bbazjannnat555j.History;

/**
 * Click handler of the history screen: 0 back, 1 filter by the chosen game, 2 the filter header
 * shows or hides the filter panel, 3 clears the filter and reloads the unfiltered list.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final History history;
    public final int mode;

    public HistoryClickListener(History history, int mode) {
        this.history = history;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        History h = history;
        switch (mode) {
            case 0:
                h.finish();
                break;
            case 1: {
                // Position 0 is "All Games", which asks for no game filter.
                int position = h.gameSpinner == null ? 0 : h.gameSpinner.getSelectedItemPosition();
                h.loadHistory(position > 0 ? (String) h.gameNames.get(position) : "", "", "");
                break;
            }
            case 2:
                if (h.filterLayout != null) {
                    h.filterLayout.setVisibility(h.filterLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            default:
                for (CheckBox box : new CheckBox[]{h.bidCheckBox, h.winCheckBox, h.depositCheckBox, h.withdrawCheckBox}) {
                    if (box != null) box.setChecked(false);
                }
                // The type goes back to the one the screen was opened with.
                h.readIntentExtras();
                h.setupGameSpinner();
                h.loadHistory("", "", "");
                break;
        }
    }
}
