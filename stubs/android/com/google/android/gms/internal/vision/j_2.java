package com.google.android.gms.internal.vision;

/** Stand-in for Play services' parcel helper constants: a is the "present" marker. */
public final class j_2 {
    public static final int a = 1;
}
