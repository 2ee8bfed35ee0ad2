/*
 * Handles JSON replies for a social profile screen: mode 0 fills the page from a profile load, and
 * any other mode processes a follow toggle. The load branch copies relationship and messaging
 * flags into SocialProfileActivity fields. It then reads those fields back to choose button labels
 * and status text, and rebuilds the award, rank and challenge containers from empty. The toggle
 * branch stores the new follow state and calls loadProfile so the page is refreshed. On both error
 * and response, each mode first restores the control its request affected: the progress bar for
 * mode 0, the follow button otherwise.
 */
package app.handlers;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.SocialProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringUtils;
import toast.ToastHelper;
import views.ViewUtils;

// Mode 0 handles the profile load response, any other mode the follow toggle response.
public final class SocialProfileCallback implements ResponseCallback {
    /**
     * 0 selects the profile-load branches; any other value selects the follow branches.
     */
    public final int mode;
    public final SocialProfileActivity activity;

    public SocialProfileCallback(SocialProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(network.NetworkError error) {
        switch (this.mode) {
            case 0:
                SocialProfileActivity activity = this.activity;
                // The progress bar is hidden so a failed load does not leave it spinning.
                activity.progressBar.setVisibility(View.GONE);
                ToastHelper.makeText(activity, "Connection problem", Toast.LENGTH_SHORT).show();
                break;
            default:
                SocialProfileActivity activity2 = this.activity;
                // Re-enabled so the follow action can be tried again.
                activity2.followButton.setEnabled(true);
                ToastHelper.makeText(activity2, "Connection problem", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final void onResponse2(JSONObject response, int statusCode) {
        switch (this.mode) {
            case 0:
                SocialProfileActivity activity = this.activity;
                // Hidden before the ok check, so it disappears on every outcome.
                activity.progressBar.setVisibility(View.GONE);
                JSONObject allStats;
                // A missing "ok" counts as false.
                if (!response.optBoolean("ok")) {
                    ToastHelper.makeText(activity, "Profile unavailable", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    JSONObject profile = response.optJSONObject("profile");
                    // A missing profile object ends the handler silently, with no toast.
                    if (profile == null) {
                        return;
                    } else {
                        // The current userId is kept when "id" is absent.
                        activity.userId = profile.optLong("id", activity.userId);
                        // The fields take these server flags as they stand: isFollowing holds
                        // is_self, isLoading holds viewer_follows, and hasLoaded holds
                        // follows_viewer. The code below reads them with exactly those meanings.
                        activity.isFollowing = profile.optBoolean("is_self", false);
                        activity.isLoading = profile.optBoolean("viewer_follows", false);
                        activity.hasLoaded = profile.optBoolean("follows_viewer", false);
                        String displayName = profile.optString("display_name", "Player");
                        String externalUserId = profile.optString("external_user_id", "");
                        activity.nameView.setText(displayName);
                        // An empty external id gets a fixed label; otherwise the id is shown with
                        // an "@" prefix.
                        activity.levelView.setText(TextUtils.isEmpty(externalUserId) ? "Acme Player" : StringUtils.concat("@", externalUserId));
                        activity.followersView.setText(SocialProfileActivity.formatCompact(activity, profile.optLong("followers", 0)) + "\nFollowers");
                        activity.followingView.setText(SocialProfileActivity.formatCompact(activity, profile.optLong("following", 0)) + "\nFollowing");
                        String avatarUrl = profile.optString("avatar_url", "");
                        // An empty URL gets a placeholder drawable. Otherwise a 700×700 image
                        // request is queued, and AvatarImageCallback receives the avatar view.
                        if (TextUtils.isEmpty(avatarUrl)) {
                            activity.avatarView.setImageResource(2131231423);
                        } else {
                            CircleImageView avatarView = activity.avatarView;
                            activity.requestQueue.a(new app.images.ImageRequest(avatarUrl, new AvatarImageCallback(avatarView, 0), 700, 700, new SocialProfileCallback2(activity)));
                        }
                        JSONObject messaging = response.optJSONObject("viewer_messaging");
                        // "enabled" falls back to "eligible", and then to false. Without a
                        // messaging object, every flag is false and progress is 0 of 7 days.
                        activity.isBlocked = (messaging == null ? false : messaging.optBoolean("enabled", messaging.optBoolean("eligible", false)));
                        activity.isFollowedBy = (messaging == null ? false : messaging.optBoolean("rank_qualified", false));
                        activity.isPrivate = (messaging == null ? false : messaging.optBoolean("admin_approved", false));
                        activity.daysQualified = (messaging == null ? 0 : messaging.optInt("days_qualified", 0));
                        activity.daysRequired = (messaging == null ? 7 : messaging.optInt("days_required", 7));
                        JSONObject stats = response.optJSONObject("stats");
                        if (stats == null) {
                            allStats = null;
                        } else {
                            allStats = stats.optJSONObject("all");
                        }
                        // Score and rank come from stats.all; when it is missing they are "0" and
                        // 0.
                        String scorePoints = allStats == null ? "0" : allStats.optString("score_points", "0");
                        int allTimeRank = allStats == null ? 0 : allStats.optInt("rank", 0);
                        activity.postsView.setText(StringResourceTable.translateWithAppContext("Score: ") + SocialProfileActivity.groupThousands(scorePoints));
                        // Only a positive rank is shown; 0 or less reads "Not ranked".
                        activity.titleView.setText(allTimeRank > 0 ? StringUtils.formatRank(allTimeRank, "All Time  #") : "Not ranked");
                        activity.pointsView.setText(StringResourceTable.translateWithAppContext("✓ Acme Player"));
                        // isFollowing holds is_self, so this branch is the viewer's own profile:
                        // the follow button is hidden and the message button always opens
                        // messages.
                        if (activity.isFollowing) {
                            activity.followButton.setVisibility(View.GONE);
                            activity.messageButton.setText(StringResourceTable.translateWithAppContext("MESSAGES"));
                            activity.messageButton.setEnabled(true);
                            activity.messageButton.setAlpha(1.0f);
                            TextView statusView = activity.handleView;
                            // Status priority is: messaging active, then rank qualified but
                            // waiting for approval, then locked with progress. For example,
                            // required 7 and qualified 3 end with "(3/7)".
                            if (activity.isBlocked) {
                                statusView.setText(StringResourceTable.translateWithAppContext("Your public profile · Messaging active"));
                            } else if (activity.isFollowedBy) {
                                statusView.setText(StringResourceTable.translateWithAppContext("7-day Top 10 complete · Customer Support approval required"));
                            } else {
                                StringBuilder lockedText = new StringBuilder(StringResourceTable.translateWithAppContext("Messaging locked · Top 10 for "));
                                lockedText.append(activity.daysRequired);
                                lockedText.append(" completed days required (");
                                lockedText.append(activity.daysQualified);
                                lockedText.append("/");
                                lockedText.append(activity.daysRequired);
                                lockedText.append(")");
                                statusView.setText(lockedText.toString());
                            }
                        } else {
                            activity.followButton.setVisibility(View.VISIBLE);
                            TextView messageButton = activity.messageButton;
                            // Labels use the same priority as the own-profile status. The button
                            // is enabled in every case, but it is dimmed to 0.78 unless messaging
                            // is enabled.
                            if (activity.isBlocked) {
                                messageButton.setText(StringResourceTable.translateWithAppContext("MESSAGE"));
                            } else if (activity.isFollowedBy) {
                                messageButton.setText(StringResourceTable.translateWithAppContext("ACTIVATE VIA SUPPORT"));
                            } else {
                                messageButton.setText(StringResourceTable.translateWithAppContext("7-DAY TOP 10"));
                            }
                            messageButton.setEnabled(true);
                            messageButton.setAlpha(activity.isBlocked ? 1.0f : 0.78f);
                            // Four combinations: mutual follow gives "FOLLOWING ✓", viewer-only
                            // gives "FOLLOWING", follows-viewer-only gives "FOLLOW BACK", and
                            // neither gives "FOLLOW".
                            if (activity.isLoading) {
                                activity.followButton.setText(activity.hasLoaded ? "FOLLOWING ✓" : "FOLLOWING");
                            } else {
                                activity.followButton.setText(activity.hasLoaded ? "FOLLOW BACK" : "FOLLOW");
                            }
                            TextView relationView = activity.handleView;
                            String relationText;
                            // The relation text is empty when the other user does not follow the
                            // viewer.
                            if (activity.isLoading && activity.hasLoaded) {
                                relationText = "You follow each other";
                            } else {
                                if (activity.hasLoaded) {
                                    relationText = "Follows you";
                                } else {
                                    relationText = "";
                                }
                            }
                            relationView.setText(relationText);
                        }
                        JSONArray awards = response.optJSONArray("awards");
                        // Cleared before refilling so that a reload does not stack duplicate
                        // cards.
                        activity.infoContainer.removeAllViews();
                        int awardCount = awards == null ? 0 : awards.length();
                        // rankView is visible only when there are no awards.
                        activity.rankView.setVisibility(awardCount == 0 ? View.VISIBLE : View.GONE);
                        if (awards != null) {
                            for (int i = 0; i < awards.length(); i++) {
                                JSONObject award = awards.optJSONObject(i);
                                // Null entries in the array are skipped.
                                if (award != null) {
                                    LinearLayout awardCard = new LinearLayout(activity);
                                    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                                    int[] colors = new int[2];
                                    // -1 is opaque white as an ARGB int, so the card fades from
                                    // white at the top to pale blue at the bottom.
                                    colors[0] = -1;
                                    colors[1] = Color.parseColor("#EAF7FF");
                                    GradientDrawable cardBackground = new GradientDrawable(orientation, colors);
                                    cardBackground.setCornerRadius((float) activity.dpToPx(18));
                                    cardBackground.setStroke(activity.dpToPx(1), Color.parseColor("#86DFFF"));
                                    awardCard.setBackground(cardBackground);
                                    awardCard.setElevation((float) activity.dpToPx(5));
                                    // Orientation 1 is vertical and gravity 17 is center.
                                    awardCard.setOrientation(1);
                                    awardCard.setGravity(17);
                                    awardCard.setPadding(activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(10));
                                    // Each card has a fixed size of 126×138 dp with a 10 dp right
                                    // margin.
                                    LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(activity.dpToPx(126), activity.dpToPx(138));
                                    cardParams.setMargins(0, 0, activity.dpToPx(10), 0);
                                    awardCard.setLayoutParams(cardParams);
                                    TextView iconView = new TextView(activity);
                                    iconView.setGravity(17);
                                    iconView.setTextSize(32.0f);
                                    String iconCode = award.optString("icon_code", "badge");
                                    // Unrecognised codes, including the default "badge", get the
                                    // final symbol. "platinum" and "shield" share the same symbol.
                                    iconView.setText("diamond".equals(iconCode) ? "💎" : "gold".equals(iconCode) ? "🏆" : "platinum".equals(iconCode) ? "🛡" : "crown".equals(iconCode) ? "👑" : "silver".equals(iconCode) ? "🥈" : "bronze".equals(iconCode) ? "🥉" : "star".equals(iconCode) ? "⭐" : "shield".equals(iconCode) ? "🛡" : "medal".equals(iconCode) ? "🏅" : "🎖");
                                    TextView awardTitleView = new TextView(activity);
                                    awardTitleView.setGravity(17);
                                    awardTitleView.setTextSize(13.0f);
                                    awardTitleView.setTextColor(Color.parseColor("#102844"));
                                    // Typeface style 1 is bold.
                                    awardTitleView.setTypeface(null, 1);
                                    awardTitleView.setMaxLines(2);
                                    awardTitleView.setText(award.optString("title", "Award"));
                                    TextView awardSubtitleView = new TextView(activity);
                                    awardSubtitleView.setGravity(17);
                                    awardSubtitleView.setTextSize(10.0f);
                                    awardSubtitleView.setTextColor(Color.parseColor("#71879B"));
                                    awardSubtitleView.setMaxLines(2);
                                    awardSubtitleView.setText(award.optString("subtitle", ""));
                                    // -1 is MATCH_PARENT, so the three rows fill the card's width
                                    // at heights of 50, 38 and 34 dp.
                                    awardCard.addView(iconView, new LinearLayout.LayoutParams(-1, activity.dpToPx(50)));
                                    awardCard.addView(awardTitleView, new LinearLayout.LayoutParams(-1, activity.dpToPx(38)));
                                    awardCard.addView(awardSubtitleView, new LinearLayout.LayoutParams(-1, activity.dpToPx(34)));
                                    activity.infoContainer.addView(awardCard);
                                }
                            }
                        }
                        JSONArray rankHistory = response.optJSONArray("rank_history");
                        activity.rankContainer.removeAllViews();
                        // The four period cards appear only when stats exist; their last argument
                        // grows by 90 for each card.
                        if (stats != null) {
                            activity.addRankCard("Today", stats.optJSONObject("day"), "TODAY", 0);
                            activity.addRankCard("This Week", stats.optJSONObject("week"), "WEEK", 90);
                            activity.addRankCard("This Month", stats.optJSONObject("month"), "MONTH", 180);
                            activity.addRankCard("All Time", stats.optJSONObject("all"), "ALL TIME", 270);
                        }
                        // The header and the history rows are added only for a non-empty history.
                        if (rankHistory != null && rankHistory.length() > 0) {
                            TextView bestRanksHeader = new TextView(activity);
                            bestRanksHeader.setText(StringResourceTable.translateWithAppContext("Best Ranks"));
                            bestRanksHeader.setTextSize(15.0f);
                            bestRanksHeader.setTextColor(Color.parseColor("#17345E"));
                            bestRanksHeader.setTypeface(null, 1);
                            bestRanksHeader.setPadding(activity.dpToPx(4), activity.dpToPx(14), activity.dpToPx(4), activity.dpToPx(8));
                            activity.rankContainer.addView(bestRanksHeader);
                            // At most six history rows, each appearing a little after the previous one
                            int rankCount = Math.min(6, rankHistory.length());
                            for (int i = 0; i < rankCount; i++) {
                                JSONObject rankEntry = rankHistory.optJSONObject(i);
                                if (rankEntry != null) {
                                    String periodType = rankEntry.optString("period_type", "");
                                    String periodKey = rankEntry.optString("period_key", "");
                                    int bestRank = rankEntry.optInt("best_rank", 0);
                                    String bestScore = rankEntry.optString("score_points", "0");
                                    // For example, i = 0 gives 330 ms and i = 5 gives 680 ms,
                                    // above the 0 to 270 range passed to the period cards.
                                    long rowDelay = i * 70L + 330L;
                                    LinearLayout rankRow = new LinearLayout(activity);
                                    rankRow.setOrientation(0);
                                    rankRow.setGravity(16);
                                    rankRow.setPadding(activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(10));
                                    rankRow.setBackgroundResource(2131231088);
                                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, activity.dpToPx(58));
                                    rowParams.setMargins(0, 0, 0, activity.dpToPx(7));
                                    rankRow.setLayoutParams(rowParams);
                                    TextView periodView = new TextView(activity);
                                    // The first letter of the period type is capitalised: "week"
                                    // with key K becomes "Week  •  K". Either part is left out
                                    // when it is empty.
                                    periodView.setText((TextUtils.isEmpty(periodType) ? "" : periodType.substring(0, 1).toUpperCase() + periodType.substring(1))
                                            + (TextUtils.isEmpty(periodKey) ? "" : StringUtils.concat("  •  ", periodKey)));
                                    periodView.setTextSize(12.0f);
                                    periodView.setTextColor(Color.parseColor("#516C84"));
                                    periodView.setTypeface(null, 1);
                                    TextView bestRankView = new TextView(activity);
                                    // A best rank of 0 or less shows "Not ranked" instead of the
                                    // rank and score.
                                    bestRankView.setText(bestRank > 0 ? "Best #" + bestRank + "  ·  " + SocialProfileActivity.groupThousands(bestScore) + " PTS" : "Not ranked");
                                    bestRankView.setTextSize(12.0f);
                                    bestRankView.setTextColor(Color.parseColor("#17345E"));
                                    bestRankView.setTypeface(null, 1);
                                    // 8388613 is Gravity.END. With a weight of 1, the period text
                                    // takes the remaining width.
                                    bestRankView.setGravity(8388613);
                                    rankRow.addView(periodView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                                    rankRow.addView(bestRankView, new LinearLayout.LayoutParams(-2, -2));
                                    activity.rankContainer.addView(rankRow);
                                    activity.animateCardIn(rankRow, rowDelay);
                                }
                            }
                        }
                        JSONObject challengeStats = response.optJSONObject("challenge_stats");
                        JSONArray challenges = response.optJSONArray("challenges");
                        activity.statsContainer.removeAllViews();
                        // Missing challenge_stats gives zeros everywhere. For example, 2, 5, 3 and
                        // 1 read "2 created · 5 joined · 3 wins · 1 losses".
                        int createdCount = challengeStats == null ? 0 : challengeStats.optInt("created_count", 0);
                        int joinedCount = challengeStats == null ? 0 : challengeStats.optInt("joined_count", 0);
                        int winsCount = challengeStats == null ? 0 : challengeStats.optInt("wins_count", 0);
                        int lossesCount = challengeStats == null ? 0 : challengeStats.optInt("losses_count", 0);
                        TextView countView = activity.countView;
                        StringBuilder summary = new StringBuilder();
                        summary.append(createdCount);
                        summary.append(" created · ");
                        summary.append(joinedCount);
                        summary.append(" joined · ");
                        summary.append(winsCount);
                        summary.append(" wins · ");
                        summary.append(lossesCount);
                        summary.append(" losses");
                        countView.setText(summary.toString());
                        // 0 is VISIBLE and 8 is GONE, so scoreView shows only when the challenge
                        // list is missing or empty.
                        activity.scoreView.setVisibility(challenges == null ? 0 : challenges.length() == 0 ? 0 : 8);
                        if (challenges != null) {
                            // At most 12 challenge cards are built; extra entries are ignored.
                            int challengeCount = Math.min(12, challenges.length());
                            for (int i = 0; i < challengeCount; i++) {
                                JSONObject challenge = challenges.optJSONObject(i);
                                if (challenge != null) {
                                    long opponentId = challenge.optLong("opponent_user_id", 0);
                                    String creatorName = challenge.optString("creator_name", "Player");
                                    String opponentName;
                                    // An opponent id of 0 or less means nobody has joined yet.
                                    if (opponentId > 0) {
                                        opponentName = challenge.optString("opponent_name", "Player");
                                    } else {
                                        opponentName = "Waiting…";
                                    }
                                    String pointsText = SocialProfileActivity.groupThousands(challenge.optString("challenge_points", "0")) + " PTS";
                                    String statusText = challenge.optString("status", "open");
                                    // Locale.US keeps the upper-casing the same whatever the
                                    // device locale.
                                    Locale locale = Locale.US;
                                    statusText = statusText.toUpperCase(locale);
                                    String resultSide = challenge.optString("result_side", "");
                                    String winnerName = challenge.optString("winner_name", "");
                                    // The optional parts are appended in order. For example,
                                    // "settled", "creator" and winner X give "SETTLED · CREATOR ·
                                    // Winner X".
                                    if (!TextUtils.isEmpty(resultSide)) {
                                        statusText = statusText + " · " + resultSide.toUpperCase(locale);
                                    }
                                    if (!TextUtils.isEmpty(winnerName)) {
                                        statusText = statusText + " · Winner " + winnerName;
                                    }
                                    long cardDelay = i * 70L;
                                    LinearLayout challengeCard = new LinearLayout(activity);
                                    challengeCard.setOrientation(1);
                                    challengeCard.setPadding(activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(10));
                                    challengeCard.setBackgroundResource(2131230929);
                                    LinearLayout.LayoutParams challengeParams = new LinearLayout.LayoutParams(-1, -2);
                                    challengeParams.setMargins(0, 0, 0, activity.dpToPx(8));
                                    challengeCard.setLayoutParams(challengeParams);
                                    TextView matchupView = new TextView(activity);
                                    matchupView.setText(creatorName + "  VS  " + opponentName);
                                    matchupView.setTextSize(13.0f);
                                    matchupView.setTextColor(Color.parseColor("#17345E"));
                                    matchupView.setTypeface(null, 1);
                                    TextView detailView = new TextView(activity);
                                    detailView.setText(pointsText + "  ·  " + statusText);
                                    detailView.setTextSize(11.0f);
                                    detailView.setTextColor(Color.parseColor("#5E7890"));
                                    detailView.setPadding(0, activity.dpToPx(4), 0, 0);
                                    challengeCard.addView(matchupView);
                                    challengeCard.addView(detailView);
                                    activity.statsContainer.addView(challengeCard);
                                    // Each card starts transparent and 24 dp to the right, then
                                    // slides in after i × 70 ms over 300 ms.
                                    challengeCard.setAlpha(0.0f);
                                    challengeCard.setTranslationX((float) activity.dpToPx(24));
                                    ViewUtils.start(challengeCard.animate().alpha(1.0f).translationX(0.0f).setStartDelay(cardDelay).setDuration(300));
                                }
                            }
                        }
                        // Fade the page sections in one after another
                        View[] sections = new View[]{activity.headerView, activity.avatarCardView, activity.actionsView, activity.infoView, activity.detailsView, activity.footerView};
                        long sectionDelay = 0;
                        // Null sections are skipped and do not advance the delay, so the present
                        // ones stay 70 ms apart.
                        for (int i = 0; i < sections.length; i++) {
                            View section = sections[i];
                            if (section != null) {
                                section.animate().alpha(1.0f).translationY(0.0f).setStartDelay(sectionDelay).setDuration(320).setInterpolator(new DecelerateInterpolator()).start();
                                sectionDelay += 70;
                            }
                        }
                        // The avatar pops from 88% to full size after 90 ms.
                        activity.avatarView.setScaleX(0.88f);
                        activity.avatarView.setScaleY(0.88f);
                        ViewUtils.start(activity.avatarView.animate().scaleX(1.0f).scaleY(1.0f).setStartDelay(90).setDuration(420));
                        return;
                    }
                }
            default:
                SocialProfileActivity activity2 = this.activity;
                // Re-enabled on every response, whether it succeeded or failed.
                activity2.followButton.setEnabled(true);
                if (response.optBoolean("ok")) {
                    // Uses "following" when present; otherwise the current follow state is
                    // flipped.
                    activity2.isLoading = response.optBoolean("following", activity2.isLoading ^ true);
                    // Reloading refreshes the counts, labels and relation text from the server.
                    activity2.loadProfile();
                } else {
                    // Shows the server's error text, or a fallback message when none is given.
                    ToastHelper.makeText(activity2, response.optString("error", "Unable to update follow"), Toast.LENGTH_SHORT).show();
                }
        }
    }
}
