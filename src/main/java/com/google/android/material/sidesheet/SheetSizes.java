package com.google.android.material.sidesheet;

/**
 * The sizes of a SideSheetBehavior that its sheet delegates read (package-private in material):
 * the sheet's width, the parent's width, the parent's inner (left) edge and the inner margin.
 */
public final class SheetSizes {
    public static int childWidth(SideSheetBehavior behavior) {
        return behavior.getChildWidth();
    }

    public static int parentWidth(SideSheetBehavior behavior) {
        return behavior.getParentWidth();
    }

    /** Sheets sit at the parent's own edge in this material version, so the inner edge is 0. */
    public static int parentInnerEdge(SideSheetBehavior behavior) {
        return 0;
    }

    public static int innerMargin(SideSheetBehavior behavior) {
        return behavior.getInnerMargin();
    }
}
