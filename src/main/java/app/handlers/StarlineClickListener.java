package app.handlers;

import android.content.Intent;
import android.view.View;

import com.zenvetec.bbazjannnat555j.AddPoint;
import com.zenvetec.bbazjannnat555j.History;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.Starline;

/**
 * Buttons of the Starline screen: mode 0 goes home, 1 opens add points, any other the Starline
 * bid history.
 */
public final class StarlineClickListener implements View.OnClickListener {
    public final Starline screen;
    public final int mode;

    public StarlineClickListener(Starline screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Intent intent = new Intent(screen, Main_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                screen.startActivity(intent);
                screen.finish();
                return;
            }
            case 1:
                screen.startActivity(new Intent(screen, AddPoint.class));
                return;
            default: {
                Intent intent = new Intent(screen, History.class);
                intent.putExtra("type", "Bid History");
                intent.putExtra("types", "sbid");
                intent.putExtra("para", "1");
                screen.startActivity(intent);
            }
        }
    }
}
