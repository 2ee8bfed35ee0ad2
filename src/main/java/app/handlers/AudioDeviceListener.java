package app.handlers;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/**
 * Any added or removed device, such as a headset, asks the router to reapply routing. The device
 * lists are not inspected.
 */
public final class AudioDeviceListener extends AudioDeviceCallback {
    public final AudioRouter owner;

    public AudioDeviceListener(AudioRouter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        owner.scheduleApply();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        owner.scheduleApply();
    }
}
