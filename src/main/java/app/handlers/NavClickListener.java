/*
 * Click handler for the GaliDesawar screen's navigation. Mode 0 returns to Main_Screen with a
 * wallet-refresh extra and closes this screen, mode 1 opens History with winning-history extras,
 * and any other mode opens History with bid-history extras.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.zenvetec.bbazjannnat555j.GaliDesawar;
import com.zenvetec.bbazjannnat555j.History;
import com.zenvetec.bbazjannnat555j.Main_Screen;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final GaliDesawar activity;

    public NavClickListener(GaliDesawar galiDesawar, int i) {
        this.mode = i;
        this.activity = galiDesawar;
    }

    @Override
    public final void onClick(View view) {
        GaliDesawar galiDesawar = this.activity;
        switch (mode) {
            case 0:
                int i = GaliDesawar.INITIAL_FLAG;
                Intent intent = new Intent(galiDesawar, Main_Screen.class);
                // Passes REFRESH_WALLET as true to Main_Screen; finish then removes this screen
                // after the launch.
                intent.putExtra("REFRESH_WALLET", true);
                intent.setFlags(603979776);
                galiDesawar.startActivity(intent);
                galiDesawar.finish();
                break;
            case 1:
                Intent intent2 = new Intent(galiDesawar, History.class);
                // Both History launches send the same three keys and differ only in "type" and
                // "types" ("gwinning" here, "gbid" below); "para" is "1" for each.
                intent2.putExtra("type", "Winning History");
                intent2.putExtra("types", "gwinning");
                intent2.putExtra("para", "1");
                galiDesawar.startActivity(intent2);
                break;
            default:
                Intent intent3 = new Intent(galiDesawar, History.class);
                intent3.putExtra("type", "Bid History");
                intent3.putExtra("types", "gbid");
                intent3.putExtra("para", "1");
                galiDesawar.startActivity(intent3);
                break;
        }
    }
}
