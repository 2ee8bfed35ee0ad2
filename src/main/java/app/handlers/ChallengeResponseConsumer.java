package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import toast.ToastHelper;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;

/**
 * Consumes JSON replies for ChallengeActivity. Mode 0 opens the tutorial video, mode 1 lists
 * active challenges, and other modes list history.
 */
public final class ChallengeResponseConsumer implements java.util.function.Consumer {
    public final int mode;
    public final ChallengeActivity activity;

    public ChallengeResponseConsumer(ChallengeActivity challengeActivity, int i2) {
        this.mode = i2;
        this.activity = challengeActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
        case 0:
            ChallengeActivity activity = this.activity;
            org.json.JSONObject jSONObject = (org.json.JSONObject) obj;
            // The progress bar is hidden first so every exit path leaves it off.
            activity.progressBar.setVisibility(View.GONE);
            if (!jSONObject.optBoolean("ok")) {
                ToastHelper.makeToast(activity, "Tutorial video is not available", Toast.LENGTH_SHORT).show();
                return;
            }

            // Trimming keeps stray whitespace from breaking the parse or the host match.
            String strOptString = jSONObject.optString("youtube_url", "").trim();
            boolean valid = true;
            if (!TextUtils.isEmpty(strOptString)) {
                try {
                    android.net.Uri uri = android.net.Uri.parse(strOptString);
                    String strLowerCase = uri.getScheme();
                    String host = uri.getHost();
                    // Only http or https with a host is accepted. Anything else falls through to
                    // the "not configured" toast.
                    if (strLowerCase == null || host == null || (!"https".equalsIgnoreCase(strLowerCase) && !"http".equalsIgnoreCase(strLowerCase))) {
                        valid = false;
                    } else {
                        // The host is lower-cased with a fixed locale. Only these four exact hosts
                        // pass, so other subdomains are rejected.
                        strLowerCase = host.toLowerCase(java.util.Locale.US);
                        valid = strLowerCase.equals("youtube.com")
                                || strLowerCase.equals("www.youtube.com")
                                || strLowerCase.equals("m.youtube.com")
                                || strLowerCase.equals("youtu.be");
                    }
                    if (valid) {
                        try {
                            // A launch failure gets its own toast and returns. Parse exceptions
                            // fall through to the generic toast.
                            activity.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(strOptString)));
                            return;
                        } catch (Exception unused) {
                            ToastHelper.makeToast(activity, "Unable to open tutorial video", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } catch (Exception unused2) {
                }
            }
            // Reached for an empty URL, a rejected URL, or an exception while parsing.
            ToastHelper.makeToast(activity, "Tutorial video link is not configured", Toast.LENGTH_SHORT).show();
            return;
        case 1:
            ChallengeActivity activity2 = this.activity;
            org.json.JSONObject jSONObject2 = (org.json.JSONObject) obj;
            activity2.progressBar.setVisibility(View.GONE);
            // swipeRefresh may be null. The spinner is stopped before the ok check so it also
            // stops on failure.
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = activity2.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (!jSONObject2.optBoolean("ok")) {
                activity2.emptyText.setText(StringResourceTable.translateWithAppContext("Unable to load challenges"));
                activity2.emptyText.setVisibility(View.VISIBLE);
                return;
            }

            activity2.updateWallet(jSONObject2);
            java.util.ArrayList arrayList = activity2.items;
            // The list is rebuilt from scratch on every reply, and the adapter is notified after
            // filling.
            arrayList.clear();
            org.json.JSONArray jSONArray = jSONObject2.optJSONArray("challenges");
            int count = 0;
            int joinedCount = 0;
            if (jSONArray != null) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    org.json.JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        ChallengeData challenge = new ChallengeData(optJSONObject);
                        String status = challenge.status;
                        // Completed and cancelled challenges are skipped entirely. Both counts
                        // cover the rest, whatever the current tab.
                        if (!"completed".equals(status) && !"cancelled".equals(status)) {
                            if ("open".equals(status)) {
                                count++;
                            }
                            // The joined count includes only challenges the user created or is the
                            // opponent in.
                            if (("joined".equals(status) || "playing".equals(status)) && (challenge.isCreator || challenge.isOpponent)) {
                                joinedCount++;
                            }
                            // Tab 0 shows open challenges and tab 1 shows the user's joined or
                            // playing ones. Any other tab value lists nothing, but the counts
                            // still update.
                            int i2 = activity2.currentTab;
                            if (i2 == 0) {
                                if ("open".equals(status)) {
                                    arrayList.add(challenge);
                                }
                            } else if (i2 == 1 && ("joined".equals(status) || "playing".equals(status)) && (challenge.isCreator || challenge.isOpponent)) {
                                arrayList.add(challenge);
                            }
                        }
                    }
                }
            }

            activity2.adapter.notifyDataSetChanged();
            if (activity2.currentTab == 0) {
                activity2.emptyText.setText(StringResourceTable.translateWithAppContext("No available challenges"));
                // For example, 3 open and 2 joined reads "3 available  •  2 joined".
                activity2.titleText.setText(count + " available  •  " + joinedCount + " joined");
            } else {
                activity2.emptyText.setText(StringResourceTable.translateWithAppContext("You have no joined challenges"));
                activity2.titleText.setText(joinedCount + " joined / active");
            }
            // The empty text is shown only when the filtered list has no items.
            activity2.emptyText.setVisibility(arrayList.isEmpty() ? 0 : 8);
            return;
        default:
            ChallengeActivity activity3 = this.activity;
            org.json.JSONObject jSONObject3 = (org.json.JSONObject) obj;
            activity3.progressBar.setVisibility(View.GONE);
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout2 = activity3.swipeRefresh;
            if (swipeRefreshLayout2 != null) {
                swipeRefreshLayout2.setRefreshing(false);
            }
            if (!jSONObject3.optBoolean("ok")) {
                activity3.emptyText.setText(StringResourceTable.translateWithAppContext("Unable to load history"));
                activity3.emptyText.setVisibility(View.VISIBLE);
                return;
            }

            activity3.updateWallet(jSONObject3);
            org.json.JSONObject optJSONObject2 = jSONObject3.optJSONObject("stats");
            // A missing stats object shows 0 for played, wins and losses.
            activity3.summaryText1.setText(String.valueOf(optJSONObject2 == null ? 0 : optJSONObject2.optInt("played", 0)));
            activity3.summaryText2.setText(String.valueOf(optJSONObject2 == null ? 0 : optJSONObject2.optInt("wins", 0)));
            activity3.summaryText3.setText(String.valueOf(optJSONObject2 == null ? 0 : optJSONObject2.optInt("losses", 0)));
            java.util.ArrayList arrayList2 = activity3.items;
            arrayList2.clear();
            org.json.JSONArray jSONArray2 = jSONObject3.optJSONArray("challenges");
            if (jSONArray2 != null) {
                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                    org.json.JSONObject optJSONObject3 = jSONArray2.optJSONObject(i3);
                    if (optJSONObject3 != null) {
                        ChallengeData challenge2 = new ChallengeData(optJSONObject3);
                        String status2 = challenge2.status;
                        // History keeps only completed and cancelled challenges, the reverse of
                        // mode 1, with no tab check.
                        if ("completed".equals(status2) || "cancelled".equals(status2)) {
                            arrayList2.add(challenge2);
                        }
                    }
                }
            }

            activity3.adapter.notifyDataSetChanged();
            activity3.emptyText.setText(StringResourceTable.translateWithAppContext("No completed challenges yet"));
            activity3.emptyText.setVisibility(arrayList2.isEmpty() ? 0 : 8);
            activity3.titleText.setText(StringResourceTable.translateWithAppContext("Your previous challenge results"));
            return;
        }
    }
}
