package handlers;

import android.content.Intent;
import android.view.View;

import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.Wallet;
import com.zenvetec.bbazjannnat555j.activityfund;
import com.zenvetec.bbazjannnat555j.bidd;

/**
 * Click handler of the bids hub (bidd): codes 6 to 10 and 0 open the six history cards (main,
 * Starline and Gali bids and wins), 1 to 5 the bottom bar, the home card and back.
 */
public final class BiddClickListener implements View.OnClickListener {
    public final bidd activity;
    public final int index;

    public BiddClickListener(bidd activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        bidd a = activity;
        switch (index) {
            case 1:
                a.startActivity(new Intent(a, Wallet.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 2:
                a.startActivity(new Intent(a, activityfund.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 3:
                a.finish();
                break;
            case 4:
                // The floating home card, as on the funds hub: CLEAR_TOP plus TASK_ON_HOME.
                a.startActivity(new Intent(a, Main_Screen.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_TASK_ON_HOME));
                break;
            case 5:
                a.startActivity(new Intent(a, Support.class));
                break;
            case 6:
                a.openHistory("Bid History", "bid", "0");
                break;
            case 7:
                a.openHistory("Winning History", "winning", "0");
                break;
            case 8:
                a.openHistory("Starline Bid History", "sbid", "1");
                break;
            case 9:
                a.openHistory("Starline Winning History", "swinning", "1");
                break;
            case 10:
                a.openHistory("Bid History", "gbid", "1");
                break;
            default:
                a.openHistory("Winning History", "gwinning", "1");
                break;
        }
    }
}
