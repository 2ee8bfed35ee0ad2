package h;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog; the builders create it (as an AppDialog) from their params.
 */
public class AppDialog extends AlertDialog {

    public AppDialog(Context context) {
        super(context);
    }
}
