/*
 * Handles a tap on a dashboard game row, with the behavior picked by an action code fixed at
 * construction. Action 0 opens the chartsss screen for the game. Any other value takes a play path
 * that runs only while the owning DashboardAdapter's label is "0". That path vibrates briefly,
 * then opens GameStage with the game's name and times if the market is open, or shows a "Market
 * Closed" toast through the adapter's MainScreenListener. The adapter's context, label and
 * clickListener are read at click time, not copied when the listener is built.
 */
package app.images;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.GameStage;
import com.zenvetec.bbazjannnat555j.chartsss;
import com.zenvetec.bbazjannnat555j.model.DashboardGame;

import toast.ToastHelper;

import app.handlers.MainScreenListener;

public final class GameClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens charts, and every other value is the play path.
     */
    public final int action;
    public final DashboardAdapter owner;
    public final DashboardGame game;

    public GameClickListener(DashboardAdapter owner, DashboardGame game, int action) {
        this.action = action;
        this.owner = owner;
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        DashboardGame game = this.game;
        DashboardAdapter adapter = this.owner;
        switch (action) {
            case 0:
                Context context = adapter.context;
                Intent chartIntent = new Intent(context, chartsss.class);
                chartIntent.putExtra("gamename", game.getGame_name());
                chartIntent.setFlags(268435456);
                context.startActivity(chartIntent);
                return;
            default:
                Context context2 = adapter.context;
                // Any label other than "0" makes the play path do nothing at all: no vibration, no
                // screen and no toast.
                if (!"0".equals(adapter.label)) {
                    return;
                }
                // Vibration failures are swallowed so a missing vibrator service cannot stop the
                // game from opening; vibrate(70) asks for a 70 millisecond buzz.
                try {
                    Vibrator v2 = (Vibrator) context2.getSystemService("vibrator");
                    if (v2 != null) {
                        v2.vibrate(70);
                    }
                } catch (Exception ignored) {
                }
                // A market counts as closed when its status is "0" or when millisUntilTime for its
                // open and close times returns zero or less, so status "1" with a result of 0 is
                // still closed.
                boolean isClosed = "0".equals(game.getMarket_status()) || DashboardAdapter.millisUntilTime(game.getOpen_time(), game.getClose_time()) <= 0;
                if (!isClosed) {
                    Intent gameIntent = new Intent(context2, GameStage.class);
                    gameIntent.putExtra("gamename", game.getGame_name());
                    gameIntent.putExtra("opentime", game.getOpen_time());
                    gameIntent.putExtra("closetime", game.getClose_time());
                    // This listener always sends "0" for "para".
                    gameIntent.putExtra("para", "0");
                    gameIntent.setFlags(268435456);
                    context2.startActivity(gameIntent);
                    return;
                }
                // Without a MainScreenListener, the closed case ends silently.
                MainScreenListener listener = adapter.clickListener;
                if (listener != null) {
                    String gameName = game.getGame_name();
                    ToastHelper.makeText(listener.mainScreen, "Market Closed: " + gameName, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
