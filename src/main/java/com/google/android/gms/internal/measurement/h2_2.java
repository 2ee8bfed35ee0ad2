package com.google.android.gms.internal.measurement;

/**
 * The app's stored settings of {@link J1_2} under another name.
 */
public abstract class h2_2 extends J1_2 {
}
