package handlers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.handlers.LocaleHelper;

/**
 * Applies the saved language to every activity as it is created, so each screen inflates its
 * texts in the language chosen on LanguageActivity.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LocaleHelper.setAppLocale(activity, LocaleHelper.getSavedLanguage(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
