package com.google.android.gms.internal.vision;

/** Stand-in for Mobile Vision's text-recognizer options (none are set). */
public final class g_2 {
    public final Object options;

    public g_2(Object options) {
        this.options = options;
    }
}
