package compat;

import android.view.accessibility.AccessibilityManager;

/**
 * The timeout the user's accessibility settings ask for, for a message shown for 0 ms by
 * default (API 29).
 */
public abstract class AccessibilityTimeouts {

    public static int recommendedTimeout(AccessibilityManager accessibilityManager, int contentFlags) {
        return accessibilityManager.getRecommendedTimeoutMillis(0, contentFlags);
    }
}
