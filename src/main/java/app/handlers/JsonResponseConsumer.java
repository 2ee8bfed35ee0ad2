package app.handlers;

import android.widget.Toast;

import org.json.JSONObject;

/**
 * Handles a JSON server reply for one of two dialogs; the constructor fixes mode: 0 for creating a
 * challenge, 1 for creating a support ticket.
 */
public final class JsonResponseConsumer implements java.util.function.Consumer {
    public final int mode;
    public final h.BaseScreen owner;
    public final android.widget.TextView view;
    public final h.AppDialog dialog;
    public final Object input;

    public JsonResponseConsumer(com.zenvetec.bbazjannnat555j.ChallengeActivity challengeActivity, android.widget.Button createButton, h.AppDialog dialog, String amount) {
        this.mode = 0;
        this.owner = challengeActivity;
        this.view = createButton;
        this.dialog = dialog;
        this.input = amount;
    }

    public JsonResponseConsumer(com.zenvetec.bbazjannnat555j.SupportTicketsActivity supportTicketsActivity, android.widget.TextView createButton, android.widget.EditText subject, h.AppDialog dialog) {
        this.mode = 1;
        this.owner = supportTicketsActivity;
        this.view = createButton;
        this.input = subject;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0: {
                final com.zenvetec.bbazjannnat555j.ChallengeActivity challengeActivity = (com.zenvetec.bbazjannnat555j.ChallengeActivity) owner;
                final android.widget.Button createButton = (android.widget.Button) view;
                final h.AppDialog dialog = this.dialog;
                final String amountStr = (String) input;
                JSONObject response = (JSONObject) o;
                // The button is restored before the result is checked, so every outcome, success
                // or error, leaves it usable.
                createButton.setEnabled(true);
                createButton.setText(Strings.localize("CREATE"));
                // A missing "ok" counts as failure; two known error codes get their own handling
                // and any other error gets a generic toast.
                if (response.optBoolean("ok")) {
                    dialog.dismiss();
                    challengeActivity.animateThenRun(challengeActivity.listContainer, new app.runnables.ActionRunnable(12, challengeActivity, response));
                } else if ("open_challenge_exists".equals(response.optString("error"))) {
                    app.toast.ToastHelper.makeText(challengeActivity, "You already have an open challenge", Toast.LENGTH_LONG).show();
                } else if ("insufficient_challenge_coins".equals(response.optString("error"))) {
                    // Passes on the amount string captured when the request was made.
                    challengeActivity.showInsufficientCoinsDialog(amountStr);
                } else {
                    app.toast.ToastHelper.makeText(challengeActivity, "Unable to create challenge", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                final com.zenvetec.bbazjannnat555j.SupportTicketsActivity supportTicketsActivity = (com.zenvetec.bbazjannnat555j.SupportTicketsActivity) owner;
                final android.widget.TextView createButton = this.view;
                final android.widget.EditText subjectField = (android.widget.EditText) input;
                final h.AppDialog dialog = this.dialog;
                JSONObject response = (JSONObject) o;
                supportTicketsActivity.getClass();
                // Alpha returns to full along with the enabled state, so the button no longer
                // looks disabled.
                createButton.setEnabled(true);
                createButton.setAlpha(1.0f);
                createButton.setText(Strings.localize("Create Ticket"));
                // On success the keyboard is hidden before the dialog closes, then the ticket list
                // is reloaded to show the new entry.
                if (response.optBoolean("ok")) {
                    supportTicketsActivity.hideKeyboard(subjectField);
                    app.toast.ToastHelper.makeText(supportTicketsActivity, "Ticket " + response.optString("ticket_no") + " created", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    supportTicketsActivity.loadTickets();
                } else {
                    // Shows the server's own error text when present, else a fixed message.
                    String errorMessage = response.optString("error", "Could not create ticket");
                    app.toast.ToastHelper.makeText(supportTicketsActivity, errorMessage, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
