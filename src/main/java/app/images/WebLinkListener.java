/*
 * Opens the web screen for one game when a link in a GameTimesAdapter name row is tapped. Mode 0
 * passes the game name under the extra "gamename" and any other mode under "gamenames". The
 * receiving screen can tell which link was tapped only by which key is present.
 */
package app.images;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvetec.bbazjannnat555j.model.DashboardGame;
import com.zenvetec.bbazjannnat555j.webactivity;

public final class WebLinkListener implements View.OnClickListener {
    public final DashboardGame game;
    public final GameTimesAdapter owner;
    public final int mode;
    public WebLinkListener(GameTimesAdapter owner, DashboardGame game, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.game = game;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                GameTimesAdapter owner = this.owner;
                Context context = owner.context;
                Intent i = new Intent(context, webactivity.class);
                i.putExtra("gamename", game.getGame_name());
                // The flag is set every time because the adapter's context need not be an
                // Activity; the name is passed even when null.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                break;
            }
            default: {
                GameTimesAdapter owner = this.owner;
                Context context = owner.context;
                Intent i = new Intent(context, webactivity.class);
                i.putExtra("gamenames", game.getGame_name());
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                break;
            }
        }
    }
}
