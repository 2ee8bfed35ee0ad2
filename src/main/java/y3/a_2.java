package y3;

import android.view.Window;

/**
 * core.WindowStyler under its short name; v is apply.
 */
public class a_2 extends core.WindowStyler {

    public static void v(Window window, boolean decorFitsSystemWindows) {
        apply(window, decorFitsSystemWindows);
    }
}
