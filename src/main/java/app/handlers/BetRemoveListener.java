/*
 * Undoes one placed bid when its remove control is clicked. It drops the bid's value from the
 * game's comma-separated selectedNumbers and removes its row from both bid lists. It then lowers
 * the bid count, subtracts its amount from the total, refreshes the wallet and rewrites every
 * counter view.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvetec.bbazjannnat555j.spdptp3;

public final class BetRemoveListener implements View.OnClickListener {
    public final spdptp3 game;
    public final String value;
    public final LinearLayout mainRow;
    public final LinearLayout sideRow;
    public final int amount;

    public BetRemoveListener(spdptp3 game, String value, LinearLayout mainRow, LinearLayout sideRow, int amount) {
        this.game = game;
        this.value = value;
        this.mainRow = mainRow;
        this.sideRow = sideRow;
        this.amount = amount;
    }
    @Override
    public final void onClick(View view) {
        spdptp3 game = this.game;
        if (!TextUtils.isEmpty(game.selectedNumbers)) {
            String[] split = game.selectedNumbers.split(",");
            StringBuilder sb = new StringBuilder();
            for (String str : split) {
                // Every entry equal to value is dropped, not just the first, and empty pieces are
                // skipped. The rebuilt string keeps a trailing comma, so "12,34,56," with 34
                // removed becomes "12,56,".
                if (!str.equals(this.value) && !str.isEmpty()) {
                    sb.append(str);
                    sb.append(",");
                }
            }
            game.selectedNumbers = sb.toString();
        }
        game.leftBidList.removeView(this.mainRow);
        game.rightBidList.removeView(this.sideRow);
        int remaining = game.bidCount - 1;
        game.bidCount = remaining;
        game.totalPoints -= this.amount;
        game.bidCountView.setText(String.valueOf(remaining));
        game.totalPointsView.setText(String.valueOf(game.totalPoints));
        game.refreshWallet();
        game.bidCountSummary.setText(String.valueOf(game.bidCount));
        game.totalAmountSummary.setText(String.valueOf(game.totalPoints));
    }
}
