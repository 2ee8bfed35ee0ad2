package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.Toast;

import app.callback.ResponseCallback;
import app.click.ClickRouter;
import network.ApiClient;
import app.parse.AmountParser;
import toast.ToastHelper;
import app.util.ViewAnimator;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.GGameFinal;
import com.zenvetec.bbazjannnat555j.GaliDesawar;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.GameResultSendData;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Click handler for the bid screen. key picks the action: 0 opens the digit picker, 1 validates
 * and submits a bid, and any other value returns to GaliDesawar and closes this screen.
 */
public final class BidClickListener3 implements View.OnClickListener {
        public final int key;
        public final GGameFinal activity;

        @Override
        public final void onClick(View view) {
                GGameFinal activity = this.activity;
                switch (key) {
                        case 0:
                                // Digit selection dialog
                                String[] options = activity.digitOptions;
                                // With no options the grid would be empty, so the dialog is never
                                // built.
                                if (options == null || options.length == 0) {
                                        ToastHelper.makeText(activity, "No digit options available", Toast.LENGTH_SHORT).show();
                                        return;
                                }

                                Dialog digit_dialog = new Dialog(activity);
                                View content = LayoutInflater.from(activity).inflate(2131492982, null, false);
                                digit_dialog.setContentView(content);
                                digit_dialog.setCancelable(true);
                                Window dialogWindow = digit_dialog.getWindow();
                                // A transparent window background leaves only the inflated
                                // layout's own background visible.
                                if (dialogWindow != null) {
                                        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }

                                // All six views come from the inflated layout. Only root and glow
                                // are null-checked below, so the grid and the three buttons must
                                // exist in it.
                                View digit_root = content.findViewById(2131296677);
                                View digit_glow = content.findViewById(2131296673);
                                GridView digit_grid = (GridView) content.findViewById(2131296683);
                                View digit_reset = content.findViewById(2131296483);
                                View digit_cancel = content.findViewById(2131296482);
                                View digit_done = content.findViewById(2131296486);

                                // This is a sorted copy. The adapter, Reset and Done all share
                                // this list, and edits to it leave activity.selectedDigits
                                // untouched.
                                ArrayList<String> selectedItems = new ArrayList<>(activity.selectedDigits);
                                Collections.sort(selectedItems);

                                NumberGridAdapter digit_adapter = new NumberGridAdapter(activity, selectedItems);
                                digit_grid.setAdapter(digit_adapter);

                                digit_reset.setOnClickListener(new ClickRouter(activity, selectedItems, digit_adapter));

                                digit_cancel.setOnClickListener(new DismissClickListener(activity, digit_dialog, 0));

                                digit_done.setOnClickListener(new ActionClickListener(activity, selectedItems, digit_dialog, 1));

                                // Width is set on show by DialogShowListener type 0, once the
                                // window can take a layout.
                                digit_dialog.setOnShowListener(new DialogShowListener(this.activity, digit_dialog, 0));

                                // animation
                                if (digit_root != null) {
                                        // Start values are set before show() so the first drawn
                                        // frame is already shrunk and transparent. The root
                                        // reaches full size at 280 ms.
                                        digit_root.setScaleX(0.84f);
                                        digit_root.setScaleY(0.84f);
                                        digit_root.setAlpha(0f);
                                        ViewAnimator.overshoot(1.35f, digit_root.animate()
                                                        .scaleX(1f)
                                                        .scaleY(1f)
                                                        .alpha(1f)
                                                        .setDuration(280L));
                                }
                                if (digit_glow != null) {
                                        digit_glow.setScaleX(0.70f);
                                        digit_glow.setScaleY(0.70f);
                                        digit_glow.setRotation(-12f);
                                        // The glow starts 80 ms later and runs for 360 ms, so it
                                        // settles at 440 ms, after the root.
                                        ViewAnimator.overshoot(2.0f, digit_glow.animate()
                                                        .scaleX(1f)
                                                        .scaleY(1f)
                                                        .rotation(0f)
                                                        .setStartDelay(80L)
                                                        .setDuration(360L));
                                }

                                digit_dialog.show();
                                break;

                        case 1:
                                // Bid submission
                                String amount = ViewAnimator.readText(activity.amountField);
                                // Every space is removed, not only those at the ends: " 1, 2 "
                                // becomes "1,2".
                                String digits = activity.digitsField.getText().toString().trim().replace(" ", "");

                                if (amount.isEmpty()) {
                                        ToastHelper.makeText(activity, "Fill Amount", Toast.LENGTH_SHORT).show();
                                        activity.amountField.requestFocus();

                                } else if (digits.isEmpty()) {
                                        ToastHelper.makeText(activity, "Select at least one digit", Toast.LENGTH_SHORT).show();

                                } else {
                                        int amountInt;
                                        try {
                                                // The -1 default is not positive, so an amount that
                                                // falls back to it is also rejected by the check
                                                // below.
                                                amountInt = AmountParser.parseIntOr(-1, amount);
                                        } catch (NumberFormatException nfe) {
                                                ToastHelper.makeText(activity, "Invalid amount", Toast.LENGTH_SHORT).show();
                                                return;
                                        }

                                        if (amountInt <= 0) {
                                                ToastHelper.makeText(activity, "Invalid amount", Toast.LENGTH_SHORT).show();
                                                return;
                                        }

                                        // Any exception while reading or comparing the limits
                                        // skips both checks, and the bid continues.
                                        try {
                                                String minStr = PrefsStore.getString(activity, "MB");
                                                String maxStr = PrefsStore.getString(activity, "MAB");
                                                // An empty min becomes 1 and an empty max becomes
                                                // Integer.MAX_VALUE, meaning no upper bound. A limit
                                                // of 0 or less switches that bound off. With MB
                                                // "10", an amount of 5 stops with "Minimum Amount
                                                // Bid is 10 Rs".
                                                int minAmt = TextUtils.isEmpty(minStr) ? 1 : AmountParser.parseIntOr(1, minStr);
                                                int maxAmt = TextUtils.isEmpty(maxStr) ? Integer.MAX_VALUE : AmountParser.parseIntOr(Integer.MAX_VALUE, maxStr);

                                                if (minAmt > 0 && amountInt < minAmt) {
                                                        ToastHelper.makeText(activity, "Minimum Amount Bid is " + minAmt + " Rs", Toast.LENGTH_SHORT).show();
                                                        return;
                                                }
                                                if (maxAmt > 0 && amountInt > maxAmt) {
                                                        ToastHelper.makeText(activity, "Maximum Amount Bid is " + maxAmt + " Rs", Toast.LENGTH_SHORT).show();
                                                        return;
                                                }
                                        } catch (Exception ignored) {}

                                        String token = PrefsStore.getString(activity, "TOKEN");
                                        String userId = PrefsStore.getString(activity, "USERNAME");

                                        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
                                                ToastHelper.makeText(activity, "Please login again", Toast.LENGTH_LONG).show();

                                        } else if (TextUtils.isEmpty(activity.marketName)) {
                                                ToastHelper.makeText(activity, "Market not available", Toast.LENGTH_SHORT).show();

                                        } else {
                                                String today = activity.getString(2131821883);
                                                // The raw amount text is sent, not amountInt.
                                                GameResultSendData req = new GameResultSendData(
                                                                token, userId, amount, activity.gameType, activity.marketName,
                                                                "timetype", "", "", digits, "", today
                                                );
                                                // The button is disabled before the request is
                                                // queued, so a second tap cannot send the same bid
                                                // while this one is pending. Nothing in this method
                                                // enables it again.
                                                activity.submitButton.setEnabled(false);
                                                ApiClient.getClient()
                                                                .create(api.class)
                                                                .GAMES_GALI(req)
                                                                .enqueue(new ResponseCallback(7, activity));
                                        }
                                }
                                break;

                        default:
                                activity.getClass();
                                // Returns to GaliDesawar, and finish() removes this screen from
                                // the back stack.
                                Intent intent = new Intent(activity, GaliDesawar.class);
                                intent.setFlags(603979776);
                                activity.startActivity(intent);
                                activity.finish();
                                break;
                }
        }

        public BidClickListener3(GGameFinal activity, int mode) {
                this.key = mode;
                this.activity = activity;
        }

}
