/*
 * Routes clicks for several unrelated screens through one View.OnClickListener. The int mode picks
 * a branch in onClick, and each branch casts the three Object fields to the types it expects. Mode
 * 0 opens a coin confirmation dialog for a challenge row, 1 applies a multi-choice selection to a
 * game screen, 2 checks a name and sends a profile update, and 3 hides the keyboard and closes a
 * dialog. Modes 5 and 6 serve the spmotor screen, and every other value starts a bulk submit on
 * singledigitbulk. A listener built with the wrong object types for its mode fails with a
 * ClassCastException only when it is clicked, not when it is constructed.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.ChallengeActivity;
import com.zenvetec.bbazjannnat555j.BidRows;
import com.zenvetec.bbazjannnat555j.GGameFinal;
import com.zenvetec.bbazjannnat555j.Profile;
import com.zenvetec.bbazjannnat555j.SupportTicketsActivity;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.singledigitbulk;
import com.zenvetec.bbazjannnat555j.spmotor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import network.ApiClient;
import network.PaymentRequest;
import toast.ToastHelper;
import util.AmountParser;
import views.ViewUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. It selects the onClick branch, and any value without its own case
     * falls to the bulk-submit default.
     */
    public final int mode;
    /**
     * The object each branch acts on: the adapter, game, activity or screen, cast according to
     * mode.
     */
    public final Object target;
    /**
     * Per-mode extra: ChallengeData in mode 0, the list of chosen Integer positions in 1, the
     * EditText in 2 and 3, and the submit button in the default branch. Modes 5 and 6 do not read
     * it.
     */
    public final Object payload;
    /**
     * ChallengeViewHolder in mode 0, and the dialog to close in modes 1, 2, 3 and the default
     * branch. Modes 5 and 6 do not read it.
     */
    public final Object host;

    public ActionClickListener(Object target, Object payload, Object host, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.host = host;
    }

    /**
     * spmotor's buttons: action 0 closes the confirmation, action 1 adds a bid for every single
     * panna the typed digits make.
     */
    public ActionClickListener(spmotor screen, int action) {
        // Maps action 0 to mode 5 and action 1 to mode 6.
        this(screen, null, null, 5 + action);
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object payload = this.payload;
        Object host = this.host;
        // Only mode 1 uses this, as the position in its label-joining loop.
        int index = 0;
        Object target = this.target;
        // The cases appear in the order 0, 1, 3, 2, 5, 6. Any other mode goes to the bulk-submit
        // branch.
        switch (mode) {
            case 0:
                // Confirmation dialog before the challenge coins leave the wallet
                MixedListAdapter mixedListAdapter = (MixedListAdapter) target;
                // The row's primary button is not changed here; it is only handed to the confirm
                // handler.
                Button button = ((ChallengeViewHolder) host).primaryButton;
                ChallengeActivity challengeActivity = (ChallengeActivity) mixedListAdapter.source;
                // Inflated with no parent and without attaching, because the dialog built below
                // becomes the owner of this view.
                View dialogView = challengeActivity.getLayoutInflater().inflate(2131492986, null, false);
                TextView titleView = (TextView) dialogView.findViewById(2131297036);
                TextView amountView = (TextView) dialogView.findViewById(2131297037);
                TextView messageView = (TextView) dialogView.findViewById(2131297035);
                Button cancelButton = (Button) dialogView.findViewById(2131297033);
                Button confirmButton = (Button) dialogView.findViewById(2131297034);
                ChallengeData challengeData = (ChallengeData) payload;
                titleView.setText(challengeData.creatorName);
                String points = challengeData.challengePoints;
                // The amount line and the message both use the same formatted challenge points.
                amountView.setText(ChallengeActivity.formatCoins(points) + " COINS");
                messageView.setText(ChallengeActivity.formatCoins(points) + " Challenge Coins will move from your wallet into this challenge.");
                K1.AlertDialogBuilder builder = new K1.AlertDialogBuilder(challengeActivity);
                builder.params.view = dialogView;
                h.AppDialog dialog = builder.create();
                // getWindow can be null, so it is checked first. A transparent window background
                // leaves only the inflated layout's own background visible.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                // Cancel only dismisses the dialog. This branch moves nothing itself; the confirm
                // click goes to ActionClickListener3 with the activity, the data, both buttons and
                // the dialog.
                cancelButton.setOnClickListener(new DismissClickListener2(dialog, 2));
                confirmButton.setOnClickListener(new ActionClickListener3(challengeActivity, challengeData, confirmButton, dialog, button, 1));
                // The show listener is attached before show() so that it fires on this first
                // display.
                dialog.setOnShowListener(new DialogShowAnimator2(challengeActivity, dialog, dialogView, 2));
                dialog.show();
                break;
            case 1:
                GGameFinal game = (GGameFinal) target;
                GGameFinal.animateClick(view);
                // The existing list is cleared and refilled in place rather than replaced, so any
                // other holder of the same list sees the new selection. It is then sorted
                // ascending, for example a payload of [2, 0] becomes [0, 2].
                ArrayList selected = game.selectedIndices;
                selected.clear();
                selected.addAll((ArrayList) payload);
                Collections.sort(selected);
                // Every flag is reset first. Then only positions from 0 to length - 1 are set;
                // null and out-of-range entries are skipped.
                if (game.selectedFlags != null) {
                    int flagIndex;
                    boolean[] flags;
                    for (flagIndex = 0; flagIndex < game.selectedFlags.length; flagIndex++) {
                        flags = game.selectedFlags;
                        flags[flagIndex] = false;
                    }
                    Iterator it = selected.iterator();
                    while (it.hasNext()) {
                        Integer position = (Integer) it.next();
                        if (position != null) {
                            flagIndex = position.intValue();
                            if (flagIndex >= 0) {
                                flags = game.selectedFlags;
                                if (flagIndex < flags.length) {
                                    flags[position.intValue()] = true;
                                }
                            }
                        }
                    }
                }
                // Labels of in-range positions are joined with commas in sorted order. For
                // example, [0, 2] with labels A, B, C gives "A,C".
                StringBuilder labels = new StringBuilder();
                while (index < selected.size()) {
                    int selectedIndex = ((Integer) selected.get(index)).intValue();
                    if (selectedIndex >= 0) {
                        String[] optionLabels = game.optionLabels;
                        if (selectedIndex < optionLabels.length) {
                            labels.append(optionLabels[selectedIndex]);
                            if (index < selected.size() - 1) {
                                labels.append(",");
                            }
                        }
                    }
                    index++;
                }
                // The dialog is closed only after the selection text has been written.
                game.selectionView.setText(labels.toString());
                ((Dialog) host).dismiss();
                return;

            case 3:
                SupportTicketsActivity supportTicketsActivity = (SupportTicketsActivity) target;
                // The keyboard is hidden for the field before the dialog is dismissed.
                supportTicketsActivity.hideKeyboard((EditText) payload);
                ((h.AppDialog) host).dismiss();
                break;

                case 2:
                    Profile profile = (Profile) target;
                    EditText nameInput = (EditText) payload;
                    String name = ViewUtils.getText(nameInput);
                    // An empty name puts an inline error on the field and leaves the dialog open.
                    if (name.isEmpty()) {
                        nameInput.setError("Enter name");
                    } else {
                        // The header is shown before the request is sent.
                        profile.headerLayout.setVisibility(View.VISIBLE);
                        String token = PrefsStore.getString(profile, "TOKEN");
                        String email = PrefsStore.getString(profile, "useremail");
                        // The request carries the stored USERNAME and TOKEN, a string resource,
                        // blank placeholder fields, the typed name and the stored email, with a
                        // null email sent as "". The n_2 callback receives the profile and the
                        // name.
                        ApiClient.getClient().create(api.class).UPDATE(new PaymentRequest(PrefsStore.getString(profile, "USERNAME"), token, profile.getString(2131821883), "", "", "", "", "", "", name, email == null ? "" : email, ""))
                                .enqueue(new com.google.android.gms.internal.vision.n_2(23, profile, name, false));
                        ((AlertDialog) host).dismiss();
                    }
                    break;

                case 5: {
                    spmotor screen = (spmotor) target;
                    View card = screen.findViewById(2131296619);
                    // The card may be absent. It is only scaled and faded out over 150 ms if it
                    // was found.
                    if (card != null) {
                        card.animate().alpha(0.0f).scaleX(0.92f).scaleY(0.92f).setDuration(150L).start();
                    }
                    // The confirmation layer fades over 160 ms, and ViewRevealRunnable runs at its
                    // end with the card, which may be null.
                    screen.confirmationLayout.animate().alpha(0.0f).setDuration(160L).withEndAction(new ViewRevealRunnable(screen, card, 1)).start();
                    break;
                }

                case 6: {
                    spmotor screen = (spmotor) target;
                    String digits = screen.pointInput.getText().toString().trim();
                    String amount = screen.amountInput.getText().toString().trim();
                    // parseIntOr receives -1 as the fallback for the bid, and 1 and
                    // Integer.MAX_VALUE as the fallbacks for the stored "MB" and "MAB" limits.
                    int bid = AmountParser.parseIntOr(-1, amount);
                    int min = AmountParser.parseIntOr(1, PrefsStore.getString(screen, "MB"));
                    int max = AmountParser.parseIntOr(Integer.MAX_VALUE, PrefsStore.getString(screen, "MAB"));
                    // Permutations of the digits are computed before the length check. Only those
                    // found in the BidRows.pannas(3) set are kept, and the HashSet makes each
                    // lookup direct.
                    ArrayList<String> pannas = spmotor.collectPermutations(digits, new HashSet<>(java.util.Arrays.asList(BidRows.pannas(3))));
                    // Checks run in this order, and only the first that fails shows a toast.
                    if (digits.length() < 3) {
                        ToastHelper.make(screen, "Fill Digit at least 3 length", Toast.LENGTH_SHORT).show();
                    } else if (amount.isEmpty() || amount.equals("0")) {
                        ToastHelper.make(screen, "Fill Amount", Toast.LENGTH_SHORT).show();
                    } else if (bid < min || bid > max) {
                        ToastHelper.make(screen, bid < min ? "Minimum Point Bid is " + min + " Rs" : "Maximum Point Bid is " + max + " Rs", Toast.LENGTH_SHORT).show();
                    } else if (pannas.isEmpty()) {
                        ToastHelper.make(screen, "No valid combinations found with these digits", Toast.LENGTH_SHORT).show();
                    } else if ((long) bid * pannas.size() + screen.totalPoints > AmountParser.parseIntOr(0, PrefsStore.getString(screen, "wallet"))) {
                        ToastHelper.make(screen, "Wallet Balance is low", Toast.LENGTH_SHORT).show();
                    } else {
                        for (String panna : pannas) {
                            // Each row gets the raw amount text, not the parsed bid.
                            screen.addBidRow(panna, amount);
                        }
                        // The digits are cleared and the amount is kept for the next entry. The
                        // submit button is enabled once rows exist.
                        screen.pointInput.setText("");
                        screen.submitButton.setEnabled(true);
                    }
                    break;
                }

                default:
                    singledigitbulk bulkScreen = (singledigitbulk) target;
                    AppCompatButton submitButton = (AppCompatButton) payload;
                    // Disabled at once, so the button is inactive during the 80 ms press animation
                    // before CallbackRunnable runs with the dialog.
                    submitButton.setEnabled(false);
                    view.animate().scaleX(0.94f).scaleY(0.94f).setDuration(80).withEndAction(new CallbackRunnable(8, bulkScreen, (Dialog) host)).start();
                    break;

        }
    }
}
