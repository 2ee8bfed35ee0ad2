package com.google.android.gms.internal.vision;

/**
 * A small multi-purpose holder of the app (moved into a Google package by the minifier): a mode
 * and two values, e.g. 24 = a resized image (k the JPEG bytes, l its file name), or a session
 * request's context (k) and result callback (l).
 */
public class n_2 {
    public final int mode;
    public final Object k;
    public final Object l;

    public n_2(int mode, Object k, Object l) {
        this.mode = mode;
        this.k = k;
        this.l = l;
    }
}
