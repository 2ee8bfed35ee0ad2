/*
 * Handles five unrelated clicks chosen by mode, casting context, view, container and extra to
 * different types in each branch. Mode 0 creates a challenge from the entered target points. Mode
 * 1 flies coins across the screen and then runs a DialogRunnable built around extra. Mode 2 hides
 * a panel, clears two texts and subtracts an amount from a shown balance. Mode 3 files a support
 * ticket, and any other mode cycles a message player's speed. The objects passed in must match the
 * casts of their mode, or onClick throws ClassCastException.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.images.MessageAdapter;
import app.numbers.AmountParser;
import app.runnables.ActionRunnable;
import app.runnables.DialogRunnable;
import app.text.Inputs;
import toast.ToastHelper;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;
import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;
import com.zenvetec.bbazjannnat555j.NewGameFinal;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.SupportTicketsActivity;
import com.zenvetec.bbazjannnat555j.model.MessageModel;

import org.json.JSONObject;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object context;
    public final TextView view;
    public final Object container;
    public final Object extra;

    /**
     * Always gives mode 1. Here context is the game activity, view is the collect button,
     * container is the TextView the coins start from, and extra is the dialog handed to the
     * collect task.
     */
    public MultiActionClickListener(ChallengeGameActivity context, Button view, TextView container, h.AppDialog extra) {
        this.mode = 1;
        this.context = context;
        this.view = view;
        this.container = container;
        this.extra = extra;
    }
    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        TextView textView = this.view;
        Object container = this.container;
        Object context = this.context;
        switch (this.mode) {
            case 0:
                Button button = (Button) textView;
                h.AppDialog appDialog = (h.AppDialog) extra;
                ChallengeActivity challengeActivity = (ChallengeActivity) context;
                EditText editText = (EditText) container;
                String targetPoints = Inputs.textOf(editText);
                if (targetPoints.isEmpty()) {
                    editText.setError("Enter target points");
                } else {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("action", "create");
                        jSONObject.put("challenge_points", targetPoints);
                        // The button is disabled and relabelled before posting so it cannot be
                        // pressed twice. If building the request throws, the catch restores the
                        // CREATE label and enables the button again.
                        button.setEnabled(false);
                        button.setText(StringResourceTable.of("CREATING…"));
                        challengeActivity.postToServer(new JsonResponseConsumer(challengeActivity, button, appDialog, targetPoints), jSONObject);
                    } catch (Exception e) {
                        button.setEnabled(true);
                        button.setText(StringResourceTable.of("CREATE"));
                    }
                }
                break;
            case 1:
                final ChallengeGameActivity challengeGameActivity = (ChallengeGameActivity) context;
                challengeGameActivity.getClass();
                Button button2 = (Button) textView;
                button2.setEnabled(false);
                button2.setText(StringResourceTable.of("COLLECTING…"));
                final DialogRunnable collectTask = new DialogRunnable(19, (h.AppDialog) extra);
                // The view found by this id must be a FrameLayout, because the coins are added to
                // it through a cast below.
                View overlay = challengeGameActivity.findViewById(2131297417);
                // Without the overlay or a coin target there is nothing to animate, so the collect
                // task runs at once.
                if (overlay == null || challengeGameActivity.coinTarget == null) {
                    collectTask.run();
                    break;
                } else {
                    // Screen positions become overlay-local margins by subtracting the overlay's
                    // own position. A source at (300, 900) with the overlay at (0, 80) places each
                    // coin at left 300, top 820.
                    int[] overlayPos = new int[2];
                    int[] sourcePos = new int[2];
                    int[] targetPos = new int[2];
                    overlay.getLocationOnScreen(overlayPos);
                    ((TextView) container).getLocationOnScreen(sourcePos);
                    challengeGameActivity.coinTarget.getLocationOnScreen(targetPos);
                    // spawn six coins that fly from the source to the target
                    for (int i = 0; i < 6; i++) {
                        TextView coin = new TextView(challengeGameActivity);
                        coin.setText(StringResourceTable.of("●"));
                        coin.setGravity(17);
                        coin.setTextSize(18.0f);
                        coin.setTextColor(Color.parseColor("#FFF3A8"));
                        coin.setBackgroundResource(R.drawable.bg_js_dp_dz);
                        coin.setElevation(challengeGameActivity.dpToPx(12));
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(challengeGameActivity.dpToPx(34), challengeGameActivity.dpToPx(34));
                        layoutParams.leftMargin = sourcePos[0] - overlayPos[0];
                        layoutParams.topMargin = sourcePos[1] - overlayPos[1];
                        ((FrameLayout) overlay).addView(coin, layoutParams);
                        coin.setAlpha(0.0f);
                        coin.setScaleX(0.7f);
                        coin.setScaleY(0.7f);
                        // The coins fade in one after another, 90 ms apart, with start delays from
                        // 0 to 450 ms. Each coin's end action receives the target and overlay
                        // positions.
                        coin.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(120L).setStartDelay(i * 90L).withEndAction(new UiTaskRunnable(targetPos, overlayPos, coin, overlay)).start();
                    }
                    // The collect task runs 1150 ms after the click, well after the last coin's
                    // fade-in ends at 450 + 120 = 570 ms.
                    challengeGameActivity.handler.postDelayed(new ActionRunnable(14, challengeGameActivity, collectTask), 1150L);
                }
                break;
            case 2:
                NewGameFinal newGameFinal = (NewGameFinal) context;
                newGameFinal.getClass();
                ((LinearLayout) container).setVisibility(View.GONE);
                textView.setText(StringResourceTable.of(""));
                ((TextView) extra).setText(StringResourceTable.of(""));
                TextView balanceView = (TextView) newGameFinal.findViewById(2131296399);
                if (balanceView != null) {
                    try {
                        // The shown balance is parsed with a fallback of 0 and lowered by the
                        // activity's amount; "500" with an amount of 50 becomes "450".
                        balanceView.setText(StringResourceTable.of("") + (AmountParser.parseOr(0, balanceView.getText().toString()) - newGameFinal.amount));
                        break;
                    } catch (NumberFormatException e) {
                        balanceView.setText(StringResourceTable.of("0"));
                        break;
                    }
                }
                break;
            case 3:
                h.AppDialog ticketDialog = (h.AppDialog) extra;
                SupportTicketsActivity supportTicketsActivity = (SupportTicketsActivity) context;
                EditText issueInput = (EditText) container;
                String subject = Inputs.textOf(issueInput);
                if (subject.isEmpty()) {
                    issueInput.setError("Please describe the issue");
                    issueInput.requestFocus();
                } else {
                    // The button is dimmed and disabled while the request is built. If that
                    // throws, the catch restores it and shows a toast.
                    textView.setEnabled(false);
                    textView.setAlpha(0.65f);
                    textView.setText(StringResourceTable.of("Creating…"));
                    try {
                        JSONObject payload = new JSONObject();
                        payload.put("action", "create");
                        payload.put("subject", subject);
                        // Tickets from this dialog always get category general and priority
                        // normal; only the subject comes from the input.
                        payload.put("category", "general");
                        payload.put("priority", "normal");

                        supportTicketsActivity.requestTickets(new JsonResponseConsumer(
                                supportTicketsActivity, textView, issueInput, ticketDialog
                        ), payload);
                    } catch (Exception e) {
                        textView.setEnabled(true);
                        textView.setAlpha(1.0f);
                        textView.setText(StringResourceTable.of("Create Ticket"));
                        ToastHelper.makeText(supportTicketsActivity, "Could not create ticket", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                final MessageAdapter messageAdapter = (MessageAdapter) context;
                // handleLongPress decides first, and the speed changes only when it returns false.
                if (!messageAdapter.handleLongPress((MessageModel) container)) {
                    // cycle the playback speed 1.0 -> 1.5 -> 2.0 -> 1.0
                    float speed = messageAdapter.playbackSpeed;
                    // Thresholds lie between the steps, so any speed maps to a next one: 1.0 gives
                    // 1.5, 1.5 gives 2.0, 2.0 gives 1.0, and an odd value such as 1.3 gives 2.0.
                    if (speed < 1.25f) {
                        messageAdapter.playbackSpeed = 1.5f;
                    } else if (speed < 1.75f) {
                        messageAdapter.playbackSpeed = 2.0f;
                    } else {
                        messageAdapter.playbackSpeed = 1.0f;
                    }

                    String label = MessageAdapter.speedLabel(messageAdapter.playbackSpeed);
                    if (textView != null) {
                        textView.setText(label);
                    }
                    if (messageAdapter.speedView != null) {
                        messageAdapter.speedView.setText(label);
                    }
                    // The new speed reaches the player only when extra, compared as a String,
                    // equals the adapter's currentUrl.
                    if (messageAdapter.player != null && extra != null && ((String) extra).equals(messageAdapter.currentUrl)) {
                        messageAdapter.applySpeed(messageAdapter.player);
                    }
                }
                break;
        }
    }

    /**
     * The parameter order here is context, container, view, extra, which differs from the order of
     * the mode-1 constructor.
     */
    public MultiActionClickListener(Object context, Object container, TextView view, Object extra, int mode) {
        this.mode = mode;
        this.context = context;
        this.container = container;
        this.view = view;
        this.extra = extra;
    }
}
