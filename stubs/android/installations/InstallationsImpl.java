package installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** Stand-in for Firebase's FirebaseInstallations: an installation id made on this device. */
public final class InstallationsImpl implements Installations {
    public static final Object instance = new Object();
    private final String id = UUID.randomUUID().toString();

    public Task<String> getId() {
        return Tasks.forResult(id);
    }
}
