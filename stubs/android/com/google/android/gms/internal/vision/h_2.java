package com.google.android.gms.internal.vision;

import android.content.Context;

/**
 * Stand-in for Mobile Vision's loader of the on-device text recognizer (a Play services module).
 * That module is not on this device, so k() finds no recognizer.
 */
public final class h_2 {
    public boolean a;
    public boolean b;
    public Context c;
    public Object d;
    public String e;
    public String f;
    public g_2 h;

    /** The loaded recognizer, or null when its module is unavailable. */
    public Object k() {
        return null;
    }

    /** Releases the recognizer: forgets the context it was loaded for. */
    public void j() {
        c = null;
    }
}
