package dialogs;

import android.content.Context;

/**
 * K1.AlertDialogBuilder under the name the feedback dialog uses.
 */
public class DialogBuilder extends K1.AlertDialogBuilder {

    public DialogBuilder(Context context) {
        super(context);
    }
}
