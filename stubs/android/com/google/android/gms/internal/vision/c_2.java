package com.google.android.gms.internal.vision;

import android.os.IBinder;

/** Stand-in for Mobile Vision's text recognizer binder proxy. */
public final class c_2 extends com.google.android.gms.internal.measurement.x_2 {
    public c_2(IBinder remote) {
        super(remote, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
    }
}
