package w1;

import android.os.Bundle;

/** Stand-in for Firebase Analytics' event listener. */
public interface N1_2 {
    void a(String origin, String name, Bundle params);
}
