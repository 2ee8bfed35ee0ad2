package app.handlers;

import android.content.Intent;
import android.view.View;

import com.zenvetec.bbazjannnat555j.Main_Screen;

/**
 * Dashboard navigation: mode 0 opens the side menu, mode 1 closes it and opens the named screen of
 * the app's package (the screens that only the dashboard leads to).
 */
public final class DashboardNavListener implements View.OnClickListener {
    public final Main_Screen screen;
    public final int mode;
    public final String screenName;

    public DashboardNavListener(Main_Screen screen, int mode, String screenName) {
        this.screen = screen;
        this.mode = mode;
        this.screenName = screenName;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                screen.emptyState.setVisibility(View.VISIBLE);
                return;
            default:
                screen.emptyState.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.setClassName(screen, Main_Screen.class.getPackage().getName() + "." + screenName);
                screen.startActivity(intent);
        }
    }
}
