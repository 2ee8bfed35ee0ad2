package app.handlers;

import android.content.Intent;
import android.view.View;

import com.zenvetec.bbazjannnat555j.Main_Screen;

/**
 * Dashboard navigation: mode 0 opens the side menu, mode 1 closes it and opens the given screen.
 */
public final class DashboardNavListener implements View.OnClickListener {
    public final Main_Screen screen;
    public final int mode;
    public final Class<?> screenClass;

    public DashboardNavListener(Main_Screen screen, int mode, Class<?> screenClass) {
        this.screen = screen;
        this.mode = mode;
        this.screenClass = screenClass;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                screen.emptyState.setVisibility(View.VISIBLE);
                return;
            default:
                screen.emptyState.setVisibility(View.GONE);
                screen.startActivity(new Intent(screen, screenClass));
        }
    }
}
