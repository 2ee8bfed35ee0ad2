package com.google.android.gms.internal.vision;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Mobile Vision's recognized line: its text (n), block (s) and line index (t). */
public final class e_2 implements Parcelable {
    public final String n;
    public final int s;
    public final int t;

    public e_2(String text, int block, int line) {
        this.n = text;
        this.s = block;
        this.t = line;
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel in) {
            return new e_2(in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(n);
        out.writeInt(s);
        out.writeInt(t);
    }
}
