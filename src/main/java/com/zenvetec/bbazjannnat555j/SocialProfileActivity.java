/*
 * Shows one user's social profile. onCreate binds the views and hides the six main sections. It
 * then either calls loadProfile at once, when VolleyRequest already holds an access token, or
 * first asks NetworkTaskRunner for a token from the saved USERNAME and TOKEN preferences, with
 * SocialProfileCallback2 receiving the result. loadProfile sends the profile request with a bearer
 * header, and SocialProfileCallback receives the response. addRankCard appends one animated card
 * per call to rankContainer, and the static helpers format numbers and run the press, slide and
 * pop animations. onDestroy cancels outstanding requests before the superclass teardown.
 */
package com.zenvetec.bbazjannnat555j;

import D0.m_2;
import network.RequestManager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;

import de.hdodenhof.circleimageview.CircleImageView;

import h.BaseScreen;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONObject;

import p0.StringUtils;

import p2.ViewAnimator;

import toast.ToastHelper;
import util.RequestQueueFactory;

import app.handlers.ClickAnimationRunnable;
import app.handlers.DeferredActionRunnable;
import app.handlers.NetworkTaskRunner;
import app.handlers.ProfileClickListener;
import app.handlers.SocialProfileCallback;
import app.handlers.SocialProfileCallback2;
import app.handlers.VolleyRequest;

import y3.AmountParser;

public class SocialProfileActivity extends BaseScreen {

    /**
     * ZERO also serves as a float wherever a float is expected (alpha, translation), since Java
     * widens the int 0 to 0f.
     */
    public static final int ZERO = 0;
    
    public CircleImageView avatarView;
    public TextView nameView, levelView, postsView, pointsView, followersView;
    public TextView followingView, titleView, handleView;
    public Button followButton, messageButton;
    public RequestManager requestQueue;
    public LinearLayout rankContainer, statsContainer;
    public TextView rankView, countView, scoreView;
    public ProgressBar progressBar;
    public View headerView, avatarCardView, actionsView, infoView, detailsView, footerView;
    public LinearLayout infoContainer;
    
    public boolean isFollowing = false;
    public boolean isLoading = false;
    public boolean hasLoaded = false;
    public boolean isBlocked = false;
    public boolean isFollowedBy = false;
    public boolean isPrivate = false;
    
    public int daysQualified = 0;
    public int daysRequired = 7;
    
    /**
     * Comes from the user_id extra and defaults to 0 when the extra is absent. With 0, loadProfile
     * sends no user_id query and openFollowList refuses to open the list.
     */
    public long userId;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmountParser.applySystemBarStyle(getWindow(), true);
        
        setContentView(R.layout.activity_social_profile);
        PrefsStore.applyInsets(this, findViewById(R.id.main));
        getWindow().setStatusBarColor(Color.parseColor("#031B63"));
        getWindow().setNavigationBarColor(Color.parseColor("#EAF7FF"));
        
        Intent intent = getIntent();
        userId = intent.getLongExtra("user_id", 0);
        
        // The queue is kept in a field so onDestroy can reach the same instance to cancel what is
        // still pending.
        requestQueue = RequestQueueFactory.r(getApplicationContext());
        
        avatarView = findViewById(R.id.profileImage);
        nameView = findViewById(R.id.username);
        levelView = findViewById(R.id.levelText);
        postsView = findViewById(R.id.postsText);
        pointsView = findViewById(R.id.sectionTitle);
        followersView = findViewById(R.id.followersText);
        followingView = findViewById(R.id.followingText);
        titleView = findViewById(R.id.vipBadge);
        handleView = findViewById(R.id.usernameRow);
        followButton = findViewById(R.id.btnFollow);
        messageButton = findViewById(R.id.btnMessage);
        infoContainer = findViewById(R.id.basicInfoDetails);
        rankContainer = findViewById(R.id.rankListContainer);
        statsContainer = findViewById(R.id.statsContainer);
        rankView = findViewById(R.id.rank);
        countView = findViewById(R.id.gameCount);
        scoreView = findViewById(R.id.score);
        progressBar = findViewById(R.id.supportProgress);
        headerView = findViewById(R.id.header);
        avatarCardView = findViewById(R.id.profile_card);
        actionsView = findViewById(R.id.actionRow);
        infoView = findViewById(R.id.contactCard);
        detailsView = findViewById(R.id.detailsCard);
        footerView = findViewById(R.id.footerText);
        
        // All six click targets share ProfileClickListener, each built with this activity and a
        // distinct index from 0 to 5.
        findViewById(R.id.backButton).setOnClickListener(new ProfileClickListener(this, ZERO));
        followButton.setOnClickListener(new ProfileClickListener(this, 1));
        messageButton.setOnClickListener(new ProfileClickListener(this, 2));
        findViewById(R.id.hostedGroups).setOnClickListener(new ProfileClickListener(this, 3));
        followersView.setOnClickListener(new ProfileClickListener(this, 4));
        followingView.setOnClickListener(new ProfileClickListener(this, 5));
        
        // Each section starts fully transparent and shifted 18dp down; at a density of 2.0 that is
        // 36px. A null entry, which findViewById returns when the id is not in the layout, is
        // skipped rather than touched.
        View[] views = {headerView, avatarCardView, actionsView, infoView, detailsView, footerView};
        for (View view : views) {
            if (view != null) {
                view.setAlpha(ZERO);
                view.setTranslationY(dpToPx(18));
            }
        }
        
        String accessToken = VolleyRequest.getAccessToken(this);
        
        // With a stored token the profile loads immediately. Otherwise the token exchange must
        // finish first, and the spinner is shown while it runs.
        if (!TextUtils.isEmpty(accessToken)) {
            loadProfile();
        } else {
            // No access token yet: obtain one from the saved login first
            String username = PrefsStore.getString(this, "USERNAME");
            String appToken = PrefsStore.getString(this, "TOKEN");
            
            // Both saved values must be non-empty. The saved username is passed to
            // fetchAccessToken in two argument positions, exactly as written.
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(appToken)) {
                progressBar.setVisibility(View.VISIBLE);
                NetworkTaskRunner.fetchAccessToken(this, username, appToken, username, 
                    new SocialProfileCallback2(this));
                return;
            } else {
                // With no saved login only a toast appears. No request is made and the spinner
                // stays in its layout state.
                ToastHelper.makeText(this, "Please login again", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
    
    /**
     * The token is read again from VolleyRequest here rather than captured in onCreate, so a token
     * obtained through the exchange path is used. Example: userId 42 gives
     * "v17/user/social-profile.php?user_id=42", and userId 0 gives the bare path.
     */
    public final void loadProfile() {
        progressBar.setVisibility(View.VISIBLE);
        
        String url = "v17/user/social-profile.php";
        String params = userId > 0 ? "?user_id=" + userId : "";
        
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + VolleyRequest.getAccessToken(this));
        headers.put("Accept", "application/json");
        
        VolleyRequest.sendRequest(this, 0, url + params, null, headers, "social_profile", false,
            new SocialProfileCallback(this, 0));
    }
    
    @Override
    public final void onDestroy() {
        // Cancel every request still queued or running
        if (requestQueue != null) {
            // Holding the monitor of the object being iterated stops other code that synchronizes
            // on that same object from changing it mid-loop, which would otherwise risk a
            // ConcurrentModificationException.
            synchronized (requestQueue.b) {
                for (m_2 request : (HashSet<m_2>) requestQueue.b) {
                    request.cancel();
                }
            }
        }
        super.onDestroy();
    }
    
    /**
     * The guard needs a positive userId. The list type string is forwarded unchanged as list_type,
     * and profile_name is whatever nameView shows at the moment of the tap.
     */
    public final void openFollowList(String type) {
        if (userId <= ZERO) {
            ToastHelper.makeText(this, "Profile is still loading", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, SocialFollowListActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("list_type", type);
        intent.putExtra("profile_name", nameView.getText().toString());
        startActivity(intent);
    }
    
    // Keeps digits only, strips leading zeros and groups by thousands with commas
    public static String groupThousands(String rawNumber) {
        // Examples: null or "abc" give "0". "-1234" loses its sign and gives "1,234". "007500"
        // becomes "7500" and then "7,500". "000" gives "0", because the negative lookahead keeps
        // the last zero.
        if (rawNumber == null) return "0";
        String clean = rawNumber.replaceAll("[^0-9]", "");
        if (clean.isEmpty()) return "0";
        clean = clean.replaceFirst("^0+(?!$)", "");
        StringBuilder out = new StringBuilder();
        // The leading group holds the digits left over by length modulo 3, or a full three digits
        // when the length divides evenly. Example: "1234567" has length 7, so the first group is
        // "1", followed by ",234" and ",567".
        int firstGroup = clean.length() % 3;
        if (firstGroup == 0) firstGroup = 3;
        out.append(clean, ZERO, firstGroup);
        for (int i = firstGroup; i < clean.length(); i += 3) {
            out.append(',').append(clean, i, i + 3);
        }
        return out.toString();
    }
    
    /**
     * A null stat, or one without "rank", gives rank 0, which shows the unranked texts ("NO RANK
     * YET", "—", "Not ranked"). Cards stack in call order, and delayMs lets callers stagger their
     * entrance.
     */
    public final void addRankCard(String gameName, JSONObject stat, String rankName, long delayMs) {
        int gameRank = stat == null ? ZERO : stat.optInt("rank", ZERO);
        String gameScore = stat == null ? "0" : stat.optString("score_points", "0");
        
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setPadding(dpToPx(14), dpToPx(12), dpToPx(12), dpToPx(12));
        card.setBackgroundResource(R.drawable.card_bg);
        card.setElevation(dpToPx(5));
        LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(-1, dpToPx(78));
        cardLp.setMargins(ZERO, ZERO, ZERO, dpToPx(9));
        card.setLayoutParams(cardLp);
        
        TextView crown = new TextView(this);
        crown.setGravity(Gravity.CENTER);
        // Rank 1 gets a crown and ranks 2 and 3 a trophy. Every other value, including 0 and
        // negatives, gets a star.
        crown.setText(gameRank == 1 ? "👑" : (gameRank > ZERO && gameRank <= 3 ? "🏆" : "★"));
        crown.setTextSize(22f);
        crown.setBackgroundResource(R.drawable.gradient_text_bg);
        LinearLayout.LayoutParams crownLp = new LinearLayout.LayoutParams(dpToPx(48), dpToPx(48));
        crownLp.setMargins(ZERO, ZERO, dpToPx(12), ZERO);
        card.addView(crown, crownLp);
        
        LinearLayout info = new LinearLayout(this);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setGravity(Gravity.CENTER_VERTICAL);
        TextView name = new TextView(this);
        name.setText(gameName);
        name.setTextColor(Color.parseColor("#17345E"));
        name.setTextSize(15f);
        name.setTypeface(null, Typeface.BOLD);
        TextView sub = new TextView(this);
        // When ranked, rankName must be non-null, since concat is called on it. Example: "WEEKLY"
        // becomes "WEEKLY RANKING".
        sub.setText(gameRank > ZERO ? rankName.concat(" RANKING") : "NO RANK YET");
        sub.setTextColor(Color.parseColor("#6D8499"));
        sub.setTextSize(10f);
        sub.setPadding(ZERO, dpToPx(3), ZERO, ZERO);
        info.addView(name);
        info.addView(sub);
        card.addView(info, new LinearLayout.LayoutParams(ZERO, -2, 1f));
        
        LinearLayout right = new LinearLayout(this);
        right.setOrientation(LinearLayout.VERTICAL);
        right.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        TextView rankText = new TextView(this);
        rankText.setText(gameRank > ZERO ? StringUtils.withPrefix(gameRank, "#") : "—");
        rankText.setTextColor(Color.parseColor(gameRank > ZERO ? "#075DDE" : "#8093A5"));
        rankText.setTextSize(20f);
        rankText.setTypeface(null, Typeface.BOLD);
        rankText.setGravity(Gravity.END);
        TextView pointsText = new TextView(this);
        // The score is formatted only for ranked entries. Example: score_points "12500" shows as
        // "12,500 PTS".
        pointsText.setText(gameRank > ZERO ? groupThousands(gameScore) + " PTS" : "Not ranked");
        pointsText.setTextColor(Color.parseColor("#536D86"));
        pointsText.setTextSize(11f);
        pointsText.setTypeface(null, Typeface.BOLD);
        pointsText.setPadding(ZERO, dpToPx(3), ZERO, ZERO);
        pointsText.setGravity(8388613);
        right.addView(rankText);
        right.addView(pointsText);
        card.addView(right, new LinearLayout.LayoutParams(dpToPx(110), -2));
        
        rankContainer.addView(card);
        animateCardIn(card, delayMs);
    }
    
    /**
     * The start state (transparent, 34dp to the right, 93% scale) is set right before the
     * animation, so the view always animates from the same point. It settles over 360 ms after the
     * given delay. A null view is ignored.
     */
    public final void slideInView(View view, long delay) {
        if (view == null) return;
        view.setAlpha(ZERO);
        view.setTranslationX(dpToPx(34));
        view.setScaleX(0.93f);
        view.setScaleY(0.93f);
        ViewAnimator.startDecelerate(
                view.animate()
                        .alpha(1f)
                        .translationX(ZERO)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setStartDelay(delay)
                        .setDuration(360L)
        );
    }
    
    /**
     * One decimal is shown, with US formatting. Examples: 1500 gives "1.5K" and 2345678 gives
     * "2.3M". Values below 1000, negatives included, are returned as plain digits.
     */
    public static String formatCompact(SocialProfileActivity activity, long value) {
        if (value >= 1000000L) {
            return String.format(Locale.US, "%.1fM", value / 1000000d);
        }
        if (value >= 1000L) {
            return String.format(Locale.US, "%.1fK", value / 1000d);
        }
        return String.valueOf(value);
    }
    
    /**
     * Scales the view to 96% over 80 ms. At the end it hands the view and action to
     * ClickAnimationRunnable.
     */
    public static void animatePress(View view, Runnable action) {
        ViewAnimator.pressScale(view, 0.96f, 0.96f, 80L)
                .withEndAction(new ClickAnimationRunnable(view, action, 1))
                .start();
    }
    
    /**
     * Cards start transparent, 22dp low and at 96% scale, then return to rest over 360 ms after
     * the delay. startOvershoot receives 0.75f along with the animator.
     */
    public final void animateCardIn(LinearLayout card, long delay) {
        card.setAlpha(ZERO);
        card.setTranslationY(dpToPx(22));
        card.setScaleX(0.96f);
        card.setScaleY(0.96f);
        ViewAnimator.startOvershoot(0.75f, card.animate()
                .alpha(1f)
                .translationY(ZERO)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(delay)
                .setDuration(360L));
    }
    
    /**
     * Grows from 25% opacity and 65% scale to beyond full size (122%) over 700 ms. rotationBy adds
     * 38 degrees to the current rotation, so repeated calls accumulate turns.
     * DeferredActionRunnable runs when the animation ends.
     */
    public static void animatePopIn(View view, long delay) {
        if (view == null) return;
        view.setAlpha(0.25f);
        view.setScaleX(0.65f);
        view.setScaleY(0.65f);
        view.animate().alpha(1f).scaleX(1.22f).scaleY(1.22f).rotationBy(38f)
                .setStartDelay(delay)
                .setDuration(700)
                .withEndAction(new DeferredActionRunnable(view))
                .start();
    }
    
    /**
     * Rounds to the nearest pixel. Example: 18dp at density 2.75 is 49.5, which becomes 50.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
