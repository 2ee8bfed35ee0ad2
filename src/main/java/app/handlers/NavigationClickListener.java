/*
 * Opens one of five screens from the Notification screen, chosen by the mode given at
 * construction. Each branch builds an explicit intent with CLEAR_TOP and starts it from that
 * screen, which is not finished afterwards.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvetec.bbazjannnat555j.GameRates;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.Notification;
import com.zenvetec.bbazjannnat555j.Wallet;
import com.zenvetec.bbazjannnat555j.activityfund;
import com.zenvetec.bbazjannnat555j.bidd;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects the screen this listener opens
    public final int mode;
    public final Notification notification;

    public NavigationClickListener(Notification host, int mode) {
        this.mode = mode;
        this.notification = host;
    }

    @Override
    public final void onClick(View view) {
        // context and intent are locals reassigned in every branch, and each branch returns right
        // after starting its activity.
        Context context;
        Intent intent;
        // With CLEAR_TOP, when the target already sits in the task, the activities above it are
        // closed instead of a new copy being stacked on repeated taps.
        switch (mode) {
            case 0:
                context = this.notification;
                intent = new Intent(context, bidd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            case 1:
                context = this.notification;
                intent = new Intent(context, activityfund.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            case 2:
                context = this.notification;
                intent = new Intent(context, GameRates.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            case 3:
                context = this.notification;
                intent = new Intent(context, Wallet.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            // Any mode other than 0 to 3 lands here and opens Main_Screen, the only branch that
            // also sets FLAG_ACTIVITY_TASK_ON_HOME.
            default:
                context = this.notification;
                intent = new Intent(context, Main_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                context.startActivity(intent);
                return;
        }
    }
}
