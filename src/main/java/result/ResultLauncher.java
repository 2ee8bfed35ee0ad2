package result;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Launches the intent registered through BaseScreen.registerForResult.
 */
public final class ResultLauncher {
    public final ActivityResultLauncher<Intent> launcher;

    public ResultLauncher(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    public void launch(Intent intent) {
        launcher.launch(intent);
    }
}
