package h;

import android.content.Context;

/**
 * AppDialog under its short name: the class the builders create, so that their dialogs pass as
 * both names.
 */
public class h_2 extends AppDialog {

    public h_2(Context context) {
        super(context);
    }
}
