package app.handlers;

import android.view.View;

import com.zenvetec.bbazjannnat555j.AddPoint;
import com.zenvetec.bbazjannnat555j.History;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.Wallet;
import com.zenvetec.bbazjannnat555j.WithdrawPoint;
import com.zenvetec.bbazjannnat555j.activityfund;
import com.zenvetec.bbazjannnat555j.activitypassbook;
import com.zenvetec.bbazjannnat555j.bidd;

/**
 * Wallet screen navigation: each action code opens one screen; codes with no case, negative or
 * above 10, open the bid screen.
 */
public final class NavigationClickListener2 implements View.OnClickListener {
    public final Wallet wallet;
    public final int action;
    @Override
    public void onClick(View v) {
        final Wallet walletActivity = wallet;
        switch (action) {
            case 0: {
                android.content.Intent addPointIntent = new android.content.Intent(walletActivity, activityfund.class);
                // CLEAR_TOP finishes the activities above an existing instance in the task instead
                // of stacking another one.
                addPointIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                walletActivity.startActivity(addPointIntent);
                break;
            }
            case 1: {
                android.content.Intent supportIntent = new android.content.Intent(walletActivity, Support.class);
                supportIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                walletActivity.startActivity(supportIntent);
                break;
            }
            case 2: {
                android.content.Intent passbookIntent = new android.content.Intent(walletActivity, activitypassbook.class);
                passbookIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                walletActivity.startActivity(passbookIntent);
                break;
            }
            case 3: {
                android.content.Intent homeIntent = new android.content.Intent(walletActivity, Main_Screen.class);
                // Only this home route adds TASK_ON_HOME; action 4 opens the same screen with
                // CLEAR_TOP alone.
                homeIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                walletActivity.startActivity(homeIntent);
                break;
            }
            case 4: {
                android.content.Intent homeIntent2 = new android.content.Intent(walletActivity, Main_Screen.class);
                homeIntent2.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                walletActivity.startActivity(homeIntent2);
                break;
            }
            case 5: {
                // Action 5 opens AddPoint while action 0 opens activityfund, though both variables
                // share a name.
                android.content.Intent addPointIntent = new android.content.Intent(walletActivity, AddPoint.class);
                addPointIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                walletActivity.startActivity(addPointIntent);
                break;
            }
            case 6: {
                android.content.Intent withdrawIntent = new android.content.Intent(walletActivity, WithdrawPoint.class);
                withdrawIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                walletActivity.startActivity(withdrawIntent);
                break;
            }
            case 7: {
                // The four history routes share one screen and differ only in the "type" and
                // "types" extras; "para" is always "0", and unlike the other routes none sets
                // flags.
                android.content.Intent historyIntent = new android.content.Intent(walletActivity, History.class);
                historyIntent.putExtra("type", "Winning History");
                historyIntent.putExtra("types", "winning");
                historyIntent.putExtra("para", "0");
                walletActivity.startActivity(historyIntent);
                break;
            }
            case 8: {
                android.content.Intent historyIntent = new android.content.Intent(walletActivity, History.class);
                historyIntent.putExtra("type", "Bid History");
                historyIntent.putExtra("types", "bid");
                historyIntent.putExtra("para", "0");
                walletActivity.startActivity(historyIntent);
                break;
            }
            case 9: {
                android.content.Intent historyIntent = new android.content.Intent(walletActivity, History.class);
                historyIntent.putExtra("type", "Add Fund History");
                historyIntent.putExtra("types", "deposit");
                historyIntent.putExtra("para", "0");
                walletActivity.startActivity(historyIntent);
                break;
            }
            case 10: {
                android.content.Intent historyIntent = new android.content.Intent(walletActivity, History.class);
                historyIntent.putExtra("type", "Withdraw History");
                historyIntent.putExtra("types", "withdraw");
                historyIntent.putExtra("para", "0");
                walletActivity.startActivity(historyIntent);
                break;
            }
            default: {
                android.content.Intent bidIntent = new android.content.Intent(walletActivity, bidd.class);
                bidIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                walletActivity.startActivity(bidIntent);
                break;
            }
        }
    }

    public NavigationClickListener2(Wallet wallet, int action) {
        this.action = action;
        this.wallet = wallet;
    }
}
