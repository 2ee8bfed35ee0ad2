package grouping;

import com.google.android.gms.internal.vision.e_2;

/** Stand-in for Mobile Vision's TextBlock: its lines. */
public final class TextBlockGroup {
    public e_2[] lines;
}
