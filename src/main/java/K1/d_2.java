package K1;

import android.content.Context;

import h.DialogParams;
import h.AppDialog;

/**
 * AlertDialogBuilder under its short names: l is its params, a() builds the dialog.
 */
public class d_2 extends AlertDialogBuilder {
    public final DialogParams l = params;

    public d_2(Context context) {
        super(context);
    }

    public AppDialog a() {
        return create();
    }
}
