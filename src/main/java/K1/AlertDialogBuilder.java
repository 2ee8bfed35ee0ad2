package K1;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import alert.AlertParams;
import h.AppDialog;
import h.DialogParams;
import h.h_2;

/**
 * Builds an alert dialog from its public params (title, message, items, custom view, cancelable)
 * and the two buttons. A button with no listener just closes the dialog.
 */
public class AlertDialogBuilder {
    public final Context context;
    public final DialogParams params = new AlertParams();
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public h_2 create() {
        h_2 dialog = new h_2(context);
        DialogParams p = params;
        dialog.setTitle(p.title);
        dialog.setMessage(p.message);
        View view = p.view != null ? p.view : p.customView != null ? p.customView : p.p;
        if (p.items != null) {
            view = itemList(dialog, p);
        }
        if (view != null) {
            dialog.setView(view);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        boolean cancelable = p.cancelable && p.k;
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    public h_2 show() {
        h_2 dialog = create();
        dialog.show();
        return dialog;
    }

    /**
     * The items as a list: a tap tells the items listener the index; a plain list then closes the
     * dialog, a single-choice list moves the check instead.
     */
    private ListView itemList(AppDialog dialog, DialogParams p) {
        ListView list = new ListView(context);
        int layout = p.singleChoice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1;
        list.setAdapter(new ArrayAdapter<>(context, layout, p.items));
        if (p.singleChoice) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setItemChecked(p.checkedItem, true);
        }
        DialogInterface.OnClickListener listener = p.itemsListener != null ? p.itemsListener : p.itemClickListener;
        list.setOnItemClickListener((parent, row, position, id) -> {
            if (listener != null) {
                listener.onClick(dialog, position);
            }
            if (!p.singleChoice) {
                dialog.dismiss();
            }
        });
        return list;
    }
}
