/*
 * Click handler for SupportTicketsActivity, chosen by mode. Mode 0 closes the screen, mode 1 opens
 * a dialog for entering a new ticket, and any other mode reloads the ticket list.
 */
package app.handlers;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvetec.bbazjannnat555j.SupportTicketsActivity;

public final class TicketClickListener implements View.OnClickListener {
    public final int mode;
    public final SupportTicketsActivity activity;

    public TicketClickListener(SupportTicketsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SupportTicketsActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                SupportTicketsActivity ticketsActivity = this.activity;
                View dialogView = LayoutInflater.from(ticketsActivity).inflate(2131492984, null, false);
                // Input guards are applied to the whole inflated tree before the fields are looked
                // up.
                InputSanitizer.applyInputGuards(dialogView);
                EditText input = dialogView.findViewById(2131297635);
                View cancelButton = dialogView.findViewById(2131296670);
                TextView submitButton = dialogView.findViewById(2131296672);
                K1.AlertDialogBuilder builder = new K1.AlertDialogBuilder(ticketsActivity);
                builder.params.view = dialogView;
                Dialog dialog = builder.create();
                // DialogShowListener, ActionClickListener and MultiActionClickListener all receive
                // the same dialog instance, so they can close it.
                dialog.setOnShowListener(new DialogShowListener(ticketsActivity, dialog, 1));
                // Cancel goes through ActionClickListener with mode 3, receiving the input as well
                // as the dialog; submit uses MultiActionClickListener with mode 3.
                cancelButton.setOnClickListener(new ActionClickListener(ticketsActivity, input, dialog, 3));
                submitButton.setOnClickListener(new MultiActionClickListener(ticketsActivity, input, submitButton, dialog, 3));
                dialog.show();
                break;
            }
            default: {
                activity.loadTickets();
                break;
            }
        }
    }
}
