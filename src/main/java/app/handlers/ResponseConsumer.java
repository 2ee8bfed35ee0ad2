/*
 * Consumes JSON results for two screens, choosing by kind. Kinds 0 and 1 cast the target to the
 * challenge screen and handle the replies to a rechallenge request and a selection. Any other kind
 * casts it to the support tickets screen and rebuilds the ticket list in code. The kind given to
 * the constructor must match the target's class, or accept throws ClassCastException. All changes
 * are made to the target's views and fields, and the consumer keeps no state of its own.
 */
package app.handlers;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;
import com.zenvetec.bbazjannnat555j.SupportTicketsActivity;

import strings.StringUtils;
import toast.ToastHelper;
import h.BaseScreen;

import java.util.Locale;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseConsumer implements Consumer {
    /**
     * 0 handles a rechallenge reply, 1 a selection reply, and any other value a ticket-list reply.
     */
    public final int kind;
    public final BaseScreen target;

    public ResponseConsumer(BaseScreen target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object response) {
        switch (this.kind) {
            case 0:
                ChallengeGameActivity g = (ChallengeGameActivity) this.target;
                JSONObject sendResult = (JSONObject) response;
                // The button is re-enabled before the result is checked, so a failed send can be
                // retried. A successful send leaves it enabled but relabels it.
                g.rechallengeButton.setEnabled(true);
                if (sendResult.optBoolean("ok")) {
                    g.rechallengeButton.setText(Strings.of("REQUEST SENT"));
                    ToastHelper.make(g, "Rechallenge request sent", Toast.LENGTH_SHORT).show();
                    // Refreshes again after 700 ms so the screen shows the request state from the
                    // server.
                    g.scheduleRefresh(700L);
                } else {
                    // The server's "error" text is shown when present, and the fixed message
                    // otherwise.
                    g.showError(sendResult.optString("error", "Unable to send rechallenge"));
                }
                break;
            case 1:
                ChallengeGameActivity g2 = (ChallengeGameActivity) this.target;
                JSONObject selectResult = (JSONObject) response;
                if (selectResult.optBoolean("ok")) {
                    // The current walletBalance is the fallback, so a reply with no balance leaves
                    // the wallet as it was.
                    g2.updateWallet(selectResult.optString("wallet_balance", g2.walletBalance));
                    JSONObject challenge = selectResult.optJSONObject("challenge");
                    if (challenge != null) {
                        g2.bindChallenge(challenge);
                    }
                } else {
                    g2.showError(selectResult.optString("error", "Unable to select"));
                }
                break;
            default:
                SupportTicketsActivity s = (SupportTicketsActivity) this.target;
                JSONObject ticketsResult = (JSONObject) response;
                JSONArray tickets = ticketsResult.optJSONArray("tickets");
                // The container is cleared first, so each reload replaces the cards instead of
                // appending to them. This holds for the failure branch too.
                s.ticketsContainer.removeAllViews();
                // A missing or non-array "tickets" value leaves the list empty and shows only a
                // status message.
                if (tickets == null) {
                    s.statusView.setText(Strings.of("Unable to load tickets"));
                } else if (tickets.length() == 0) {
                    s.statusView.setText(Strings.of("No support tickets"));
                    LinearLayout empty = new LinearLayout(s);
                    empty.setOrientation(LinearLayout.VERTICAL);
                    empty.setGravity(Gravity.CENTER);
                    // dpToPx converts density-independent units to pixels. For example, 20 dp
                    // becomes 40 px on a screen with density 2.0.
                    empty.setPadding(s.dpToPx(20), s.dpToPx(30), s.dpToPx(20), s.dpToPx(30));
                    empty.setBackgroundResource(2131231132);
                    empty.setElevation((float) s.dpToPx(7));
                    // -1 and -2 are the framework values for match-parent width and wrap-content
                    // height.
                    LinearLayout.LayoutParams emptyP = new LinearLayout.LayoutParams(-1, -2);
                    emptyP.setMargins(s.dpToPx(16), s.dpToPx(10), s.dpToPx(16), s.dpToPx(10));
                    empty.setLayoutParams(emptyP);
                    TextView emptyIcon = new TextView(s);
                    emptyIcon.setText(Strings.of("✓"));
                    emptyIcon.setGravity(Gravity.CENTER);
                    emptyIcon.setTextSize(30);
                    emptyIcon.setTextColor(Color.parseColor("#0B9B83"));
                    TextView emptyTitle = new TextView(s);
                    emptyTitle.setText(Strings.of("You're all caught up"));
                    emptyTitle.setTextSize(17);
                    emptyTitle.setTextColor(Color.parseColor("#183D36"));
                    emptyTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    emptyTitle.setGravity(Gravity.CENTER);
                    TextView emptyHint = new TextView(s);
                    emptyHint.setText(Strings.of("Create a ticket whenever you need help."));
                    emptyHint.setTextSize(12);
                    emptyHint.setTextColor(Color.parseColor("#778883"));
                    emptyHint.setGravity(Gravity.CENTER);
                    emptyHint.setPadding(0, s.dpToPx(6), 0, 0);
                    empty.addView(emptyIcon);
                    empty.addView(emptyTitle);
                    empty.addView(emptyHint);
                    s.ticketsContainer.addView(empty);
                } else {
                    // The count uses the array length, so entries that are not JSON objects and
                    // get skipped below are still counted. One ticket reads "1 support ticket",
                    // and three read "3 support tickets".
                    s.statusView.setText(tickets.length() + (tickets.length() == 1 ? " support ticket" : " support tickets"));
                    for (int i = 0; i < tickets.length(); i++) {
                        JSONObject ticket = tickets.optJSONObject(i);
                        if (ticket != null) {
                            // Each card is a vertical stack, added in this order: a header row
                            // with the number and status, the subject, a row of category and
                            // priority labels, and the update line.
                            LinearLayout card = new LinearLayout(s);
                            card.setOrientation(LinearLayout.VERTICAL);
                            card.setPadding(s.dpToPx(17), s.dpToPx(16), s.dpToPx(17), s.dpToPx(16));
                            card.setBackgroundResource(2131231132);
                            card.setElevation((float) s.dpToPx(7));
                            LinearLayout.LayoutParams cardP = new LinearLayout.LayoutParams(-1, -2);
                            cardP.setMargins(s.dpToPx(16), s.dpToPx(7), s.dpToPx(16), s.dpToPx(7));
                            card.setLayoutParams(cardP);
                            LinearLayout top = new LinearLayout(s);
                            top.setOrientation(LinearLayout.HORIZONTAL);
                            top.setGravity(Gravity.CENTER_VERTICAL);
                            String ticketNo = ticket.optString("ticket_no", "Ticket");
                            // A leading "#" is removed and then added back when displayed, so both
                            // "#42" and "42" show as "#42". A missing number shows "#Ticket".
                            if (ticketNo.startsWith("#")) {
                                ticketNo = ticketNo.substring(1);
                            }
                            TextView number = new TextView(s);
                            number.setText(Strings.of("#") + ticketNo);
                            number.setTextSize(15);
                            number.setTextColor(Color.parseColor("#173C36"));
                            number.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                            // Zero width with weight 1 lets the number take the remaining width of
                            // the row, which pushes the status pill to the right edge.
                            number.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
                            String status = ticket.optString("status", "open");
                            TextView statusPill = s.createLabel(status);
                            GradientDrawable statusBg = new GradientDrawable();
                            statusBg.setCornerRadius(s.dpToPx(50));
                            // Matching is by lowercase substring. "Closed" or "Resolved" get the
                            // green style, "Pending Review" the amber one, and anything else,
                            // including the default "open", the teal one.
                            String statusLower = status == null ? "" : status.toLowerCase(Locale.US);
                            if (statusLower.contains("close") || statusLower.contains("resolve")) {
                                statusBg.setColor(Color.parseColor("#EAF8EE"));
                                statusBg.setStroke(s.dpToPx(1), Color.parseColor("#B6E4C4"));
                                statusPill.setTextColor(Color.parseColor("#287847"));
                            } else if (statusLower.contains("pending")) {
                                statusBg.setColor(Color.parseColor("#FFF6E0"));
                                statusBg.setStroke(s.dpToPx(1), Color.parseColor("#F0D187"));
                                statusPill.setTextColor(Color.parseColor("#98660B"));
                            } else {
                                statusBg.setColor(Color.parseColor("#E3F8F3"));
                                statusBg.setStroke(s.dpToPx(1), Color.parseColor("#9DDECF"));
                                statusPill.setTextColor(Color.parseColor("#087764"));
                            }
                            statusPill.setBackground(statusBg);
                            top.addView(number);
                            top.addView(statusPill);
                            TextView subject = new TextView(s);
                            subject.setText(ticket.optString("subject", "Support request"));
                            subject.setTextSize(15);
                            subject.setTextColor(Color.parseColor("#263C37"));
                            subject.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                            subject.setPadding(0, s.dpToPx(13), 0, s.dpToPx(10));
                            LinearLayout meta = new LinearLayout(s);
                            meta.setOrientation(LinearLayout.HORIZONTAL);
                            // The category label always gets the same neutral grey style, whatever
                            // its value.
                            TextView category = s.createLabel(ticket.optString("category", "general"));
                            GradientDrawable categoryBg = new GradientDrawable();
                            categoryBg.setCornerRadius(s.dpToPx(50));
                            categoryBg.setColor(Color.parseColor("#EEF4F4"));
                            categoryBg.setStroke(s.dpToPx(1), Color.parseColor("#D3E1E0"));
                            category.setTextColor(Color.parseColor("#52645F"));
                            category.setBackground(categoryBg);
                            meta.addView(category);
                            String priority = ticket.optString("priority", "normal");
                            TextView priorityPill = s.createLabel(priority);
                            GradientDrawable priorityBg = new GradientDrawable();
                            priorityBg.setCornerRadius(s.dpToPx(50));
                            String pl = priority == null ? "" : priority.toLowerCase(Locale.US);
                            // "High" and "urgent" priorities are drawn in red. Every other value,
                            // including the default "normal", is purple.
                            if (pl.contains("high") || pl.contains("urgent")) {
                                priorityBg.setColor(Color.parseColor("#FFF0F0"));
                                priorityBg.setStroke(s.dpToPx(1), Color.parseColor("#F2BABA"));
                                priorityPill.setTextColor(Color.parseColor("#B33D3D"));
                            } else {
                                priorityBg.setColor(Color.parseColor("#F4EEFF"));
                                priorityBg.setStroke(s.dpToPx(1), Color.parseColor("#D7C5F2"));
                                priorityPill.setTextColor(Color.parseColor("#7152A0"));
                            }
                            priorityPill.setBackground(priorityBg);
                            meta.addView(priorityPill);
                            TextView updated = new TextView(s);
                            String updatedAt = ticket.optString("updated_at", "");
                            // An absent or empty updated_at shows "Recently updated". Otherwise
                            // the value is shown after "Updated " exactly as the server sent it.
                            updated.setText(TextUtils.isEmpty(updatedAt) ? "Recently updated" : StringUtils.concat("Updated ", updatedAt));
                            updated.setTextSize(11);
                            updated.setTextColor(Color.parseColor("#7B8A86"));
                            updated.setPadding(0, s.dpToPx(12), 0, 0);
                            card.addView(top);
                            card.addView(subject);
                            card.addView(meta);
                            card.addView(updated);
                            s.ticketsContainer.addView(card);
                        }
                    }
                }
                break;
        }
    }
}
