/*
 * Routes three kinds of callback back to one main screen. A toggle switched on starts the realtime
 * support service in the background, and a task result is checked for success. A refresh request
 * shows the refresh spinner and then reloads the dashboard.
 */
package app.handlers;

import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.SupportRealtimeService;

import refresh.StatusCallback;
import tasks.TaskCallback;
import tasks.TaskResult;

public final class MainScreenListener implements StatusCallback, ToggleListener, TaskCallback {
    public final Main_Screen mainScreen;

    public MainScreenListener(Main_Screen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public void onToggle(String label, boolean checked) {
        // Switching the toggle off does not stop the service here. Any exception from starting the
        // service is swallowed, so a failed start does not reach the caller.
        if (checked) {
            try {
                SupportRealtimeService.startInBackground(mainScreen);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onResultReceived(TaskResult result) {
        if (result.isSuccessful()) {
            // The result is read but not used any further.
            String value = (String) result.getResult();
            return;
        }
        result.getException();
    }

    @Override
    public void onRefreshRequested() {
        // The spinner is turned on before refreshDashboard runs, so it is already showing while
        // the reload starts.
        mainScreen.refreshLayout.setRefreshing(true);
        mainScreen.refreshDashboard();
    }
}
