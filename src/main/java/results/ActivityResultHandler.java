package results;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the result of an activity started through a ResultLauncher (a ResultData).
 */
public interface ActivityResultHandler extends ActivityResultCallback<Object> {
}
