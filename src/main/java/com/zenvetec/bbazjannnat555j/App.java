package com.zenvetec.bbazjannnat555j;

import android.app.Application;
import android.content.SharedPreferences;

import app.config.ServerManager;

import handlers.ActivityTracker;
import app.handlers.LocaleHelper;
import app.handlers.NetworkTaskRunner;

import core.UpdateServers;

public class App extends Application {

    public static App instance;

    @Override
    public final void onCreate() {
        super.onCreate();

        instance = this;
        ServerManager.appContext = getApplicationContext();
        if (ServerManager.appContext != null) {
            SharedPreferences preferences = ServerManager.getServerPreferences();
            int serverIndex;
            // An explicitly chosen server wins. On first run the last working server is adopted
            // and saved as active, so later launches read "active_server" directly.
            if (preferences.contains("active_server")) {
                serverIndex = preferences.getInt("active_server", 0);
            } else {
                serverIndex = preferences.getInt("last_working_server", 0);
                preferences.edit().putInt("active_server", serverIndex).apply();
            }
            // The saved index must fall inside UpdateServers.urls. For example, index 3 with only
            // two URLs takes the reset branch and falls back to server 0.
            if (serverIndex >= 0 && serverIndex < UpdateServers.urls.length) {
                ServerManager.saveServerIndex(serverIndex);
            } else {
                // Stored index is out of range: reset the selection and the failure tracking
                preferences.edit().putInt("active_server", 0).putInt("last_working_server", 0)
                        .remove("failure_started_at").remove("last_failure_at").remove("failure_count").apply();
                ServerManager.saveServerIndex(0);
            }
        }
        NetworkTaskRunner.initialize(this);

        String language = LocaleHelper.getSavedLanguage(this);
        LocaleHelper.setAppLocale(this, language);

        registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
