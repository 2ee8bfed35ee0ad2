package dialogs;

import android.content.Context;

/**
 * K1.AlertDialogBuilder under the name some handlers use.
 */
public class AlertDialogBuilder extends K1.AlertDialogBuilder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
