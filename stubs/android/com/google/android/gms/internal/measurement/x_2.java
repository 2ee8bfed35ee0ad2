package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for Play services' binder proxy base: d is the interface descriptor, F transacts. */
public class x_2 {
    public final IBinder remote;
    public final String d;

    public x_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.d = descriptor;
    }

    public Parcel F(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
        }
        return reply;
    }
}
