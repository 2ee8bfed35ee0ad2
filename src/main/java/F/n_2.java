package F;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Routes call audio to one output device (API 31).
 */
public abstract class n_2 {

    public static boolean t(AudioManager audioManager, AudioDeviceInfo device) {
        return audioManager.setCommunicationDevice(device);
    }
}
