/*
 * Handles a tap on a dashboard game card using the open decision fixed when the card was bound.
 * For a closed game it gives a short vibration and a toast; the toast's text and host context
 * depend on the adapter's marketStatus dispatcher. For an open game it starts one of two stage
 * screens, chosen by the adapter's mode, passing the game name and times as extras.
 */
package app.images;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import app.billing.ActionDispatcher;
import app.billing.PaymentCallback;
import app.callback.ResponseCallback;
import toast.ToastHelper;

import com.zenvetec.bbazjannnat555j.GGameStage;
import com.zenvetec.bbazjannnat555j.GaliDesawar;
import com.zenvetec.bbazjannnat555j.GameStage;
import com.zenvetec.bbazjannnat555j.Starline;
import com.zenvetec.bbazjannnat555j.model.DashboardGame;

/** Opens GameStage (mode "1") or GGameStage when the user taps a game that can be opened.
 * Otherwise it vibrates and shows a "closed" toast. */
public final class GameOpenListener implements View.OnClickListener {
    public final GameListAdapter owner;
    public final DashboardGame game;
    /**
     * Set by GameListAdapter at bind time; the click does not recheck the clock.
     */
    public final boolean canOpen;

    public GameOpenListener(GameListAdapter owner, boolean canOpen, DashboardGame game) {
        this.owner = owner;
        this.canOpen = canOpen;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        Context c = owner.context;

        if (!canOpen) {
            try {
                // Any failure getting or using the vibrator is swallowed so the closed toast still
                // shows.
                Vibrator vib = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
                if (vib != null) {
                    vib.vibrate(100L);
                }
            } catch (Exception ignore) {
            }
            ActionDispatcher status = owner.marketStatus;
            if (status != null) {
                String gameName = game.getGame_name() != null ? game.getGame_name() : "";
                // Kind 15 shows "<name> is closed" on the GaliDesawar screen reached through a
                // ResponseCallback target. Any other kind shows "Market is closed: <name>" on the
                // Starline screen held by a PaymentCallback target, so the dispatcher's target
                // type must match its kind.
                switch (status.kind) {
                    case 15:
                        ToastHelper.makeText((GaliDesawar) ((ResponseCallback) status.target).target, gameName.concat(" is closed"), Toast.LENGTH_SHORT).show();
                        return;
                    default:
                        ToastHelper.makeText((Starline) ((PaymentCallback) status.target).market, "Market is closed: ".concat(gameName), Toast.LENGTH_SHORT).show();
                        return;
                }
            } else {
                // Without a dispatcher, the toast uses the adapter's own context.
                ToastHelper.makeText(c, "Market is closed", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        String mode = owner.mode;
        if ("1".equals(mode)) {
            Intent i = new Intent(c, GameStage.class);
            // Null fields go out as empty strings, so the receiving screen always finds a string
            // extra.
            i.putExtra("gamename", game.getGame_name() != null ? game.getGame_name() : "");
            i.putExtra("opentime", game.getOpen_time() != null ? game.getOpen_time() : "");
            i.putExtra("closetime", game.getClose_time() != null ? game.getClose_time() : "");
            // Only the mode "1" screen receives the mode itself, under "para".
            i.putExtra("para", mode);
            // An Activity context keeps the new screen in its own task; any other context needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity at all.
            if (!(c instanceof Activity)) i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(i);
        } else {
            Intent i = new Intent(c, GGameStage.class);
            i.putExtra("gamename", game.getGame_name() != null ? game.getGame_name() : "");
            i.putExtra("opentime", game.getOpen_time() != null ? game.getOpen_time() : "");
            i.putExtra("closetime", game.getClose_time() != null ? game.getClose_time() : "");
            if (!(c instanceof Activity)) i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(i);
        }
    }
}
