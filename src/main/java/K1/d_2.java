package K1;

import android.content.Context;

import h.DialogParams;
import h.h_2;

/**
 * AlertDialogBuilder under its short names: l is its params, a() builds the dialog.
 */
public class d_2 extends AlertDialogBuilder {
    public final DialogParams l = params;

    public d_2(Context context) {
        super(context);
    }

    public h_2 a() {
        return create();
    }
}
