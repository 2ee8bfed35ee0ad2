package app.handlers;

import android.widget.CompoundButton;

import com.zenvetec.bbazjannnat555j.singlepanabulk;

/**
 * Board check boxes of singlepanabulk: unchecking a board takes its numbers off the bid list (0
 * the three-different-digit table, 1 the two-equal-digit table, any other the triples).
 */
public final class SinglePanaCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final singlepanabulk screen;
    public final int board;

    public SinglePanaCheckListener(singlepanabulk screen, int board) {
        this.screen = screen;
        this.board = board;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            return;
        }
        String[][] table = board == 0 ? screen.openPannaTable : board == 1 ? screen.closePannaTable : new String[][]{screen.tripleNumbers};
        for (String[] row : table) {
            for (String number : row) {
                if (screen.numbers.contains(number)) {
                    screen.removeBid(number);
                }
            }
        }
    }
}
