package s4;

import android.content.Context;

/** Stand-in for Play services' availability check: Play services are not on this device. */
public final class PlayServices {
    public static boolean isAvailable(Context context) {
        return false;
    }
}
