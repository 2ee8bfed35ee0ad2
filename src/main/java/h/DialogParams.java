package h;

import android.content.DialogInterface;
import android.view.View;

/**
 * What an AlertDialogBuilder puts into its dialog. Callers set the fields directly, some under
 * other names: customView for view, itemClickListener for itemsListener.
 */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public View customView;
    public boolean cancelable = true;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public DialogInterface.OnClickListener itemClickListener;
    public int checkedItem = -1;
    public boolean singleChoice;
}
