/*
 * Supplies rows to a RecyclerView for five screens, chosen by the mode fixed in the constructor.
 * getItemCount, onCreateViewHolder and onBindViewHolder each switch on mode. They cast source to
 * the matching host activity, or in mode 4 to a list of call history items, so a host whose class
 * does not fit its mode throws ClassCastException on first use. Hosts own the backing lists and
 * the image request manager, and the adapter only reads them. Clicks are handed to listener
 * objects built with a reference to this adapter and the row's item.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.ClickRouter;
import app.images.CompactGameViewHolder;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;
import com.zenvetec.bbazjannnat555j.LeaderboardActivity;
import com.zenvetec.bbazjannnat555j.SocialFollowListActivity;
import com.zenvetec.bbazjannnat555j.SocialInboxActivity;
import com.zenvetec.bbazjannnat555j.model.SupportCallHistoryItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

// -----------------------------------------------------------------------
// MixedListAdapter
// One adapter serving five lists (Challenge, Leaderboard, Social Follow,
// Social Inbox, Support Call History). The mode picks the row layout,
// the holder and the data source.
// -----------------------------------------------------------------------
public final class MixedListAdapter extends RecyclerView.Adapter<u0.W_2> {
    public final int mode; // 0 = Challenge, 1 = Leaderboard, 2 = Social Follow, 3 = Social Inbox, 4 = Support Call History
    public final Object source; // the host activity, or the call history list in mode 4

    /**
     * Mode is not checked here. Any value above 3 falls to the mode 4 branches, which treat source
     * as a list.
     */
    public MixedListAdapter(h.BaseScreen host, int mode) {
        super();
        this.mode = mode;
        this.source = host;
    }

    /**
     * A null list is accepted; getItemCount then reports zero.
     */
    public MixedListAdapter(ArrayList<SupportCallHistoryItem> items) {
        this.mode = 4;
        this.source = items;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0: {
                return ((ChallengeActivity) source).items.size();
            }
            case 1: {
                return ((LeaderboardActivity) source).entries.size();
            }
            case 2: {
                return ((SocialFollowListActivity) source).items.size();
            }
            case 3: {
                return ((SocialInboxActivity) source).threads.size();
            }
            default: {
                ArrayList<SupportCallHistoryItem> entries =
                        (ArrayList<SupportCallHistoryItem>) source;
                // Only this mode checks for a null source. The activity modes read their lists
                // directly.
                return entries == null ? 0 : entries.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(u0.W_2 holder, int position) {
        switch (mode) {
            case 0: {
                ChallengeViewHolder h = (ChallengeViewHolder) holder;
                ChallengeActivity host = (ChallengeActivity) source;
                // Each element is cast to ChallengeData, so the host list must hold only that
                // type.
                ChallengeData item = (ChallengeData) host.items.get(position);
                h.titleText.setText(item.creatorName);
                h.pointsText.setText(ChallengeActivity.formatCoins(item.challengePoints) + " PTS");
                // Tab 2 switches the subtitle to the completion time when one exists, and switches
                // the status to a win/loss display.
                boolean isHistory = host.currentTab == 2;
                String sub = item.createdAt;
                if (isHistory && !TextUtils.isEmpty(item.completedAt)) {
                    sub = item.completedAt;
                }
                h.subtitleText.setText(sub);
                CircleImageView avatarView = h.avatarView;
                ChallengeActivity.loadAvatar(host, avatarView, item.creatorAvatar);
                avatarView.setOnClickListener(new ChallengeClickListener(this, item, 0));
                ChallengeClickListener titleClick = new ChallengeClickListener(this, item, 1);
                h.titleText.setOnClickListener(titleClick);
                long opponentId = item.opponentUserId;
                CircleImageView oppImg = h.opponentAvatarView;
                TextView oppName = h.opponentNameText;
                // An opponent id of zero or less gets a placeholder name and drawable, and its
                // click listeners are removed. The removal matters because a recycled row would
                // otherwise keep the listeners bound to an earlier item.
                if (opponentId > 0) {
                    String label = item.opponentName;
                    if (TextUtils.isEmpty(label)) {
                        label = "Player";
                    }
                    oppName.setText(label);
                    ChallengeActivity.loadAvatar(host, oppImg, item.opponentAvatar);
                    oppImg.setOnClickListener(new ChallengeClickListener(this, item, 2));
                    oppName.setOnClickListener(new ChallengeClickListener(this, item, 3));
                } else {
                    oppName.setText(Strings.get("Waiting…"));
                    oppImg.setImageResource(0x7F080245);
                    oppImg.setOnClickListener(null);
                    oppName.setOnClickListener(null);
                }
                Button primaryBtn = h.primaryButton;
                // Every bind first hides both buttons and clears the row click, and the branches
                // below turn on only what this item needs. Without this reset a recycled row would
                // show buttons from its previous item.
                primaryBtn.setVisibility(View.GONE);
                Button secondaryBtn = h.secondaryButton;
                secondaryBtn.setVisibility(View.GONE);
                View root = h.rootView;
                root.setOnClickListener(null);
                TextView statusView = h.statusText;
                boolean isCreator = item.isCreator;
                String status = item.status;
                boolean winColor = isHistory;
                if (winColor) {
                    // A completed challenge where the user is creator or opponent shows WIN in
                    // green or LOSS in red, plus a RESULT button. Any other status on tab 2 shows
                    // CANCELLED in grey, including a completed challenge the user was not part of.
                    if ("completed".equals(status) && (isCreator || item.isOpponent)) {
                        boolean won = item.isWinner();
                        statusView.setText(won ? "WIN" : "LOSS");
                        String colorHex = won ? "#11995B" : "#C24141";
                        statusView.setTextColor(Color.parseColor(colorHex));
                        primaryBtn.setVisibility(View.VISIBLE);
                        primaryBtn.setText(Strings.get("RESULT"));
                        primaryBtn.setOnClickListener(new ChallengeClickListener(this, item, 4));
                    } else {
                        statusView.setText(Strings.get("CANCELLED"));
                        statusView.setTextColor(Color.parseColor("#7A8190"));
                    }
                } else {
                    // Upper-casing with Locale.US gives the same result on every device locale.
                    // Status must be non-null on this path.
                    String upper = status.toUpperCase(Locale.US);
                    statusView.setText(upper);
                    statusView.setTextColor(Color.parseColor("#11995B"));
                    int currentTab = host.currentTab;
                    if (currentTab == 0) {
                        // On tab 0, JOIN wins. A creator's own open challenge only gets CANCEL
                        // when canJoin is false.
                        if (item.canJoin) {
                            primaryBtn.setVisibility(View.VISIBLE);
                            primaryBtn.setText(Strings.get("JOIN"));
                            // JOIN uses ActionClickListener, which also receives the holder,
                            // unlike the other button listeners.
                            primaryBtn.setOnClickListener(new ActionClickListener(this, item, h, 0));
                        } else if (isCreator && "open".equals(status)) {
                            secondaryBtn.setVisibility(View.VISIBLE);
                            secondaryBtn.setText(Strings.get("CANCEL"));
                            secondaryBtn.setOnClickListener(new ChallengeClickListener(this, item, 5));
                        }
                    } else if (currentTab == 1 && item.canPlay) {
                        primaryBtn.setVisibility(View.VISIBLE);
                        primaryBtn.setText(Strings.get("PLAY"));
                        primaryBtn.setOnClickListener(new ChallengeClickListener(this, item, 6));
                        root.setOnClickListener(new ChallengeClickListener(this, item, 7));
                        if (item.canCancel) {
                            secondaryBtn.setVisibility(View.VISIBLE);
                            secondaryBtn.setText(Strings.get("CANCEL"));
                            secondaryBtn.setOnClickListener(new ChallengeClickListener(this, item, 8));
                        } else if ("joined".equals(status) && item.cancelWaitSeconds > 0) {
                            // Seconds round up to whole minutes with a floor of one: 61 s gives
                            // (61+59)/60 = 2, 60 s gives 1, and 1 s gives 1.
                            int minutes = Math.max(1, (item.cancelWaitSeconds + 59) / 60);
                            CharSequence waitText = Strings.get("JOINED \u2022 cancel in ~");
                            statusView.setText(waitText.toString() + minutes + "m");
                        }
                    }
                }
                break;
            }
            case 1: {
                ItemViewHolder h = (ItemViewHolder) holder;
                LeaderboardActivity host = (LeaderboardActivity) source;
                ListItemData item = (ListItemData) host.entries.get(position);
                // The rank line is "#" followed by the item's type, and the points come from
                // formatting its title.
                h.titleView.setText(Strings.get("#") + item.type);
                h.subtitleView.setText(item.subtitle);
                h.statusView.setText(LeaderboardActivity.formatPoints(item.title) + " PTS");
                long selfId = host.selectedUserId;
                // A row whose id equals selectedUserId gets the "You" label and its own background
                // drawable. Every other row gets the second drawable, so a recycled row never
                // keeps the highlight.
                boolean isSelf = item.id == selfId;
                String meta = isSelf ? "You" : "Community player";
                h.timeView.setText(meta);
                int rowBgRes = isSelf ? 0x7F080176 : 0x7F080177;
                View rootView = h.rootView;
                rootView.setBackgroundResource(rowBgRes);
                host.loadAvatar(h.avatarView, item.detail);
                ClickRouter clickListener = new ClickRouter(7, this, item);
                rootView.setOnClickListener(clickListener);
                break;
            }
            case 2: {
                UserViewHolder h = (UserViewHolder) holder;
                SocialFollowListActivity host = (SocialFollowListActivity) source;
                ItemRecord item = (ItemRecord) host.items.get(position);
                String name = item.title;
                if (TextUtils.isEmpty(name)) {
                    name = "Player";
                }
                h.nameView.setText(name);
                boolean noDetail = TextUtils.isEmpty(item.description);
                TextView messageView = h.messageView;
                if (noDetail) {
                    messageView.setText(Strings.get("View profile"));
                } else {
                    String description = item.description;
                    // A description already starting with @ is shown as is, otherwise one is
                    // prefixed, so "sam" and "@sam" both display as "@sam".
                    String handle = description.startsWith("@") ? description : "@" + description;
                    messageView.setText(handle);
                }
                TextView timeView2 = h.timeView;
                int activeVis = item.active ? 0 : 8;
                timeView2.setVisibility(activeVis);
                String url = item.imageUrl;
                CircleImageView av = h.avatarView;
                if (TextUtils.isEmpty(url)) {
                    // With no URL, a fixed drawable is shown. Otherwise a 500 by 500 request with
                    // separate success and error callbacks on the avatar is queued on the host's
                    // request manager.
                    av.setImageResource(0x7F0802BF);
                } else {
                    AvatarImageCallback callback = new AvatarImageCallback(av, 0);
                    ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                    Bitmap.Config config = Bitmap.Config.RGB_565;
                    AvatarImageCallback errorCallback = new AvatarImageCallback(av, 3);
                    app.images.ImageRequest request = new app.images.ImageRequest(url, callback, 500, 500, errorCallback);
                    host.requestManager.a(request);
                }
                View rootView2 = h.a;
                // Rows fade in and slide up from 12 dp, rounded to pixels (36 px at density 3.0).
                // Each row is delayed 45 ms per position, capped at 360 ms, so position 8 and
                // later all wait 360 ms.
                rootView2.setAlpha(0.0f);
                float density = host.getResources().getDisplayMetrics().density;
                rootView2.setTranslationY(Math.round(12 * density));
                rootView2.animate()
                        .alpha(1.0f)
                        .translationY(0.0f)
                        .setStartDelay(Math.min(position * 45L, 360L))
                        .setDuration(260L)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
                // Row clicks go through ClickRouter with the item. The leaderboard passes code 7,
                // this list 17 and the inbox 18.
                ClickRouter clickListener2 = new ClickRouter(17, this, item);
                rootView2.setOnClickListener(clickListener2);
                break;
            }
            case 3: {
                ItemViewHolder2 holder2 = (ItemViewHolder2) holder;
                SocialInboxActivity host2 = (SocialInboxActivity) source;
                EntryRecord item2 = (EntryRecord) host2.threads.get(position);
                holder2.nameText.setText(item2.title);
                holder2.detailText.setText(item2.reference);
                holder2.amountText.setText(item2.status);
                int unread = item2.amount;
                TextView statusText = holder2.statusText;
                // The badge shows only for a positive count, and its text caps at "99+": 150
                // displays "99+" and 99 displays "99".
                int statusVis = unread > 0 ? 0 : 8;
                statusText.setVisibility(statusVis);
                String countStr = unread > 99 ? "99+" : String.valueOf(unread);
                statusText.setText(countStr);
                String avatarUrl = item2.description;
                CircleImageView avatar2 = holder2.avatar;
                if (TextUtils.isEmpty(avatarUrl)) {
                    avatar2.setImageResource(0x7F0802BF);
                } else {
                    AvatarImageCallback callback2 = new AvatarImageCallback(avatar2, 0);
                    ImageView.ScaleType scaleType2 = ImageView.ScaleType.CENTER_CROP;
                    Bitmap.Config config2 = Bitmap.Config.RGB_565;
                    AvatarImageCallback errorCallback2 = new AvatarImageCallback(avatar2, 4);
                    // Inbox avatars are requested at 300 by 300, smaller than the follow rows, and
                    // use a different error callback code.
                    app.images.ImageRequest request2 = new app.images.ImageRequest(avatarUrl, callback2, 300, 300, errorCallback2);
                    host2.requestManager.a(request2);
                }
                ClickRouter clickListener3 = new ClickRouter(18, this, item2);
                holder2.a.setOnClickListener(clickListener3);
                break;
            }
            default: {
                // mode 4 — Support Call History
                CompactGameViewHolder h = (CompactGameViewHolder) holder;
                ArrayList<SupportCallHistoryItem> items = (ArrayList<SupportCallHistoryItem>) source;
                SupportCallHistoryItem item3 = items.get(position);
                String timeLabel = item3.getTitle();
                // The title goes into timeText and the call time into statusText, so view names
                // and data do not line up.
                h.timeText.setText(timeLabel);
                String detailLabel = item3.getDetail();
                h.resultText.setText(detailLabel);
                String callTime = item3.getTime();
                h.statusText.setText(callTime);
                String direction = item3.getDirection();
                // Any direction other than "missed" or "received", null included, is drawn as
                // outgoing. Missed calls get the incoming arrow dimmed to 65% alpha.
                boolean outgoing = !"missed".equals(direction) && !"received".equals(direction);
                String arrow = outgoing ? "↗" : "↙";
                TextView arrowView = h.nameText;
                arrowView.setText(arrow);
                float arrowAlpha = "missed".equals(direction) ? 0.65f : 1.0f;
                arrowView.setAlpha(arrowAlpha);
                break;
            }
        }
    }

    @Override
    public u0.W_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored. Every row of one adapter uses the same layout, picked by mode.
        switch (mode) {
            case 0: {
                LayoutInflater inflater = ((ChallengeActivity) source).getLayoutInflater();
                int layoutRes = 0x7F0C0086;
                View view0 = inflater.inflate(layoutRes, parent, false);
                ChallengeViewHolder holder = new ChallengeViewHolder(view0);
                // The row view is kept so binding can reset its click listener and, on tab 1, set
                // one.
                holder.rootView = view0;
                holder.avatarView = (CircleImageView) view0.findViewById(0x7F090181);
                holder.opponentAvatarView = (CircleImageView) view0.findViewById(0x7F0903EB);
                holder.titleText = (TextView) view0.findViewById(0x7F090182);
                holder.opponentNameText = (TextView) view0.findViewById(0x7F0903EC);
                holder.pointsText = (TextView) view0.findViewById(0x7F090432);
                holder.statusText = (TextView) view0.findViewById(0x7F090510);
                holder.subtitleText = (TextView) view0.findViewById(0x7F090564);
                holder.primaryButton = (Button) view0.findViewById(0x7F09003E);
                holder.secondaryButton = (Button) view0.findViewById(0x7F090110);
                return holder;
            }
            case 1: {
                LayoutInflater inflater2 = ((LeaderboardActivity) source).getLayoutInflater();
                int layoutRes2 = 0x7F0C0088;
                View view1 = inflater2.inflate(layoutRes2, parent, false);
                ItemViewHolder holder2 = new ItemViewHolder(view1);
                holder2.rootView = view1;
                holder2.titleView = (TextView) view1.findViewById(0x7F09045C);
                holder2.subtitleView = (TextView) view1.findViewById(0x7F0903A2);
                holder2.timeView = (TextView) view1.findViewById(0x7F090515);
                holder2.statusView = (TextView) view1.findViewById(0x7F090497);
                holder2.avatarView = (CircleImageView) view1.findViewById(0x7F0900A3);
                return holder2;
            }
            case 2: {
                // Modes 2 and 4 inflate through the parent's context rather than the host
                // activity's inflater.
                View view2 = LayoutInflater.from(parent.getContext()).inflate(0x7F0C008A, parent, false);
                UserViewHolder holder3 = new UserViewHolder(view2);
                holder3.avatarView = (CircleImageView) view2.findViewById(0x7F0900A3);
                holder3.nameView = (TextView) view2.findViewById(0x7F0903A2);
                holder3.messageView = (TextView) view2.findViewById(0x7F0905AD);
                holder3.timeView = (TextView) view2.findViewById(0x7F09039E);
                return holder3;
            }
            case 3: {
                LayoutInflater inflater3 = ((SocialInboxActivity) source).getLayoutInflater();
                int layoutRes3 = 0x7F0C008B;
                View view3 = inflater3.inflate(layoutRes3, parent, false);
                ItemViewHolder2 holder4 = new ItemViewHolder2(view3);
                holder4.avatar = (CircleImageView) view3.findViewById(0x7F0900A3);
                holder4.nameText = (TextView) view3.findViewById(0x7F0903A2);
                holder4.detailText = (TextView) view3.findViewById(0x7F09031A);
                holder4.amountText = (TextView) view3.findViewById(0x7F090564);
                holder4.statusText = (TextView) view3.findViewById(0x7F0900BE);
                return holder4;
            }
            default: {
                // mode 4
                View view = LayoutInflater.from(parent.getContext()).inflate(0x7F0C008C, parent, false);
                // No fields are assigned here for mode 4; the holder is returned as constructed.
                return new CompactGameViewHolder(view);
            }
        }
    }
}
