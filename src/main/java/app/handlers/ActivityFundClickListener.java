/*
 * Routes a click on the fund screen to one of eleven branches picked by the index fixed at
 * construction: a toast, finishing the host, or starting another screen from the host activity.
 * Indexes 0 to 9 each have their own case. Every other value takes the default, which opens the
 * history screen for withdrawals, while index 9 opens the same screen for deposits.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.AddPoint;
import com.zenvetec.bbazjannnat555j.Bank;
import com.zenvetec.bbazjannnat555j.History;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.Wallet;
import com.zenvetec.bbazjannnat555j.WithdrawPoint;
import com.zenvetec.bbazjannnat555j.activityfund;
import com.zenvetec.bbazjannnat555j.bidd;

import toast.ToastHelper;

public final class ActivityFundClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Any value outside 0 to 9 takes the withdraw-history branch.
     */
    public final int index;
    public final activityfund activity;

    public ActivityFundClickListener(activityfund activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activityfund a = activity;
        switch (index) {
            case 0: {
                // Index 0 only shows a short message and starts nothing.
                ToastHelper.makeText(a, "Point Request History coming soon", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                Intent intent = new Intent(a, bidd.class);
                intent.setFlags(67108864);
                a.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(a, Wallet.class);
                intent.setFlags(67108864);
                a.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(a, Support.class);
                // Unlike the other screen launches, this intent sets no flags, so the default
                // launch behaviour applies.
                a.startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(a, Main_Screen.class);
                // This flag value differs from the one every other launch in this listener uses.
                intent.setFlags(67125248);
                a.startActivity(intent);
                break;
            }
            case 5: { // finish
                a.finish();
                break;
            }
            case 6: {
                Intent intent = new Intent(a, AddPoint.class);
                intent.setFlags(67108864);
                a.startActivity(intent);
                break;
            }
            case 7: {
                Intent intent = new Intent(a, WithdrawPoint.class);
                intent.setFlags(67108864);
                a.startActivity(intent);
                break;
            }
            case 8: {
                Intent intent = new Intent(a, Bank.class);
                intent.setFlags(67108864);
                a.startActivity(intent);
                break;
            }
            case 9: {
                Intent intent = new Intent(a, History.class);
                // The three extras tell the history screen which list to show. The default branch
                // below sends the same keys with withdraw values, and para is "0" in both.
                intent.putExtra("type", "Add Fund History");
                intent.putExtra("types", "deposit");
                intent.putExtra("para", "0");
                intent.setFlags(67108864);
                a.startActivity(intent);
                break;
            }
            // Reached for index 10 and for any other unmatched value, negatives included.
            default: {
                Intent intent = new Intent(a, History.class);
                intent.putExtra("type", "Withdraw History");
                intent.putExtra("types", "withdraw");
                intent.putExtra("para", "0");
                intent.setFlags(67108864);
                a.startActivity(intent);
                break;
            }
        }
    }
}
