package app.handlers;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zenvetec.bbazjannnat555j.History;

/**
 * Type boxes of the history filter, 0 bid, 1 win, 2 deposit, 3 withdraw: checking one picks that
 * history type for the next filter and unchecks the others; unchecking changes nothing.
 */
public final class HistoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static final String[] TYPES = {"bid", "winning", "deposit", "withdraw"};

    public final History history;
    public final int index;

    public HistoryCheckListener(History history, int index) {
        this.history = history;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) return;
        History h = history;
        CheckBox[] boxes = {h.bidCheckBox, h.winCheckBox, h.depositCheckBox, h.withdrawCheckBox};
        for (int i = 0; i < boxes.length; i++) {
            if (i != index && boxes[i] != null) boxes[i].setChecked(false);
        }
        h.historyType = TYPES[index];
        h.setupGameSpinner();
    }
}
