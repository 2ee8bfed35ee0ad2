package K1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.model.GameResultResponse;

import alert.AlertParams;
import app.config.ServerManager;
import h.AppDialog;
import h.DialogParams;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastHelper;

/**
 * Builds an alert dialog from its public params (title, message, items, custom view, cancelable)
 * and the two buttons. A button with no listener just closes the dialog. Built with a mode it is
 * instead the reply of a bid call (mode 9, spmotor's GAMESJODI), or (mode 8) of the dashboard's
 * 60-second payment-settings recheck of the server walletLeft holds: a good answer clears its failure
 * chain, anything else counts one more failure.
 */
public class AlertDialogBuilder implements Callback<GameResultResponse> {
    public final Context context;
    public final DialogParams params = new AlertParams();
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public int walletLeft;
    public int mode;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * The bid reply of a screen; walletLeft is the wallet after the bid, stored once it is taken.
     */
    public AlertDialogBuilder(Activity screen, int walletLeft, int mode) {
        this(screen);
        this.walletLeft = walletLeft;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<GameResultResponse> call, Response<GameResultResponse> response) {
        if (mode == 8) {
            if (response.isSuccessful()) ServerManager.resetFailures(walletLeft);
            else ServerManager.rotateServerOnFailure(walletLeft);
            return;
        }
        Activity screen = endRequest();
        GameResultResponse body = response.body();
        if (!response.isSuccessful() || body == null) {
            ToastHelper.makeText(screen, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
        } else if (body.isStatus()) {
            PrefsStore.putString(screen, "wallet", String.valueOf(walletLeft));
            ToastHelper.makeText(screen, "Successfully Bid !", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(screen, Main_Screen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            screen.startActivity(intent);
            screen.finish();
        } else {
            ToastHelper.makeText(screen, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<GameResultResponse> call, Throwable t) {
        if (mode == 8) {
            ServerManager.rotateServerOnFailure(walletLeft);
            return;
        }
        ToastHelper.makeText(endRequest(), "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /** Hides the screen's loading layout and enables its submit button again. */
    private Activity endRequest() {
        Activity screen = (Activity) context;
        screen.findViewById(R.id.progressOverlay).setVisibility(View.GONE);
        screen.findViewById(R.id.submitBids).setEnabled(true);
        return screen;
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

    public AppDialog create() {
        AppDialog dialog = new AppDialog(context);
        DialogParams p = params;
        dialog.setTitle(p.title);
        dialog.setMessage(p.message);
        View view = p.view != null ? p.view : p.customView;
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
        boolean cancelable = p.cancelable;
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    public AppDialog show() {
        AppDialog dialog = create();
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
