package firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseApp. This device has no Firebase project, so no default app is
 * ever initialized and getInstance() throws as Firebase does then.
 */
public final class FirebaseApp {
    public Context context;
    public FirebaseOptions options;
    public final Map<Class<?>, Object> container = new HashMap<>();
    private static FirebaseApp instance;

    public static FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public void checkNotDeleted() {
        getInstance();
    }
}
