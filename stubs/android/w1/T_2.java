package w1;

import android.util.Log;

import o4.b_2;

/** Stand-in for Firebase Analytics' logger: one sink per level. */
public final class T_2 {
    public final b_2 o = new b_2(Log.ERROR);
    public final b_2 p = new b_2(Log.ERROR);
    public final b_2 q = new b_2(Log.ERROR);
    public final b_2 r = new b_2(Log.WARN);
    public final b_2 s = new b_2(Log.WARN);
    public final b_2 t = new b_2(Log.WARN);
    public final b_2 u = new b_2(Log.INFO);
    public final b_2 v = new b_2(Log.VERBOSE);
    public final b_2 w = new b_2(Log.DEBUG);
}
