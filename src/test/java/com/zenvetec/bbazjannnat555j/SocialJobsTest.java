package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.EntryRecord;
import app.handlers.ItemRecord;
import app.handlers.ListItemData;

import com.google.android.gms.internal.measurement.PrefsStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

import server.Store;

/** The social jobs from the dashboard: leaderboard, profiles and follows, direct messages. */
public class SocialJobsTest extends AppTest {

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A user who held the daily Top 10 on each of the last days days. */
    private static Store.User topTen(int days) {
        Store.User user = user(0);
        for (int day = 1; day <= days; day++) user.points.add(new long[]{now() - day * 86400L, 1_000_000});
        return user;
    }

    private static SocialProfileActivity profile(Store.User user) {
        Intent intent = new Intent(app(), SocialProfileActivity.class);
        if (user != null) intent.putExtra("user_id", user.id);
        SocialProfileActivity profile = open(SocialProfileActivity.class, intent);
        await(() -> profile.nameView.getText().length() > 0);
        return profile;
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(300);
    }

    @Test
    public void leaderboardRanksTheScoredPointsAndARowOpensTheProfile() throws Exception {
        Store.User me = signedIn(0);
        Store.User best = user(0);
        best.name = "Best Player";
        best.points.add(new long[]{now(), 900_000_000});
        me.points.add(new long[]{now(), 800_000_000});
        me.points.add(new long[]{now() - 400 * 86400L, 500_000_000});
        File photo = new File(app().getFilesDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PrefsStore.putString(app(), "PROFILE_PHOTO_PATH", photo.getPath());
        Main_Screen home = open(Main_Screen.class);
        click(home, R.id.menuLeaderboard);
        LeaderboardActivity board = (LeaderboardActivity) next();
        await(() -> !board.entries.isEmpty());
        assertEquals("Best Player", board.firstNameText.getText().toString());
        assertEquals("900,000,000 PTS", board.firstPointsText.getText().toString());
        assertEquals("800,000,000 PTS", board.secondPointsText.getText().toString());
        assertEquals(me.id, board.selectedUserId);
        await(() -> me.avatar != null);
        await(() -> ((ListItemData) board.entries.get(1)).detail.endsWith("user_id=" + me.id));
        click(board, R.id.myRankCard);
        assertEquals(me.id, ((SocialProfileActivity) next()).userId);

        click(board, R.id.tabAll);
        await(() -> "1,300,000,000 PTS".equals(board.firstPointsText.getText().toString()));
        clickRow(board.leaderboardList, 1);
        SocialProfileActivity profile = (SocialProfileActivity) next();
        assertEquals(best.id, profile.userId);
    }

    @Test
    public void leaderboardNeedsAnActiveLogin() {
        open(LeaderboardActivity.class);
        assertEquals("Please login again", toast());
        Store.User closed = signedIn(0);
        closed.account = "Inactive";
        LeaderboardActivity board = open(LeaderboardActivity.class);
        await(() -> "User account is inactive".equals(toast()));
        assertTrue(board.entries.isEmpty());
        click(board, R.id.myRankCard);
        assertEquals("Loading your profile…", toast());
    }

    @Test
    public void followAndUnfollowChangeTheCountsAndTheListsShowThem() throws Exception {
        Store.User me = signedIn(0);
        me.name = "Fan";
        Store.User star = user(0);
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
        star.avatar = photo.toByteArray();
        SocialProfileActivity profile = profile(star);
        await(() -> ((BitmapDrawable) profile.avatarView.getDrawable()).getBitmap().getWidth() >= 500);
        assertEquals(700, ((BitmapDrawable) profile.avatarView.getDrawable()).getBitmap().getWidth());
        assertEquals("0\nFollowers", profile.followersView.getText().toString());
        assertEquals("FOLLOW", profile.followButton.getText().toString());

        click(profile, R.id.btnFollow);
        await(() -> profile.followersView.getText().toString().equals("1\nFollowers"));
        assertEquals("FOLLOWING", profile.followButton.getText().toString());
        click(profile, R.id.followersText);
        SocialFollowListActivity followers = (SocialFollowListActivity) next();
        await(() -> !followers.items.isEmpty());
        assertEquals("Fan", ((ItemRecord) followers.items.get(0)).title);
        clickRow(followers.listView, 0);
        idle(200);
        assertEquals(me.id, ((SocialProfileActivity) next()).userId);

        click(profile, R.id.btnFollow);
        await(() -> profile.followersView.getText().toString().equals("0\nFollowers"));
        assertEquals("FOLLOW", profile.followButton.getText().toString());
        click(profile, R.id.followingText);
        SocialFollowListActivity following = (SocialFollowListActivity) next();
        await(() -> following.emptyView.getText().toString().equals("Not following anyone yet"));
    }

    @Test
    public void aDirectMessageIsSentOnceTopTenAndApprovedAndTheInboxListsIt() throws Exception {
        Store.User sender = topTen(7);
        sender.messagingApproved = true;
        Store.User friend = user(0);
        signIn(sender);
        SocialProfileActivity profile = profile(friend);
        assertEquals("MESSAGE", profile.messageButton.getText().toString());
        click(profile, R.id.btnMessage);
        SocialDirectMessageActivity thread = (SocialDirectMessageActivity) next();
        await(() -> thread.sendButton.isEnabled());
        type(thread, R.id.directMessageInput, "Good game!");
        click(thread, R.id.directMessageSend);
        await(() -> thread.messageList.getChildCount() == 1);
        assertEquals("", thread.messageInput.getText().toString());

        switchTo(friend);
        SocialProfileActivity own = profile(null);
        assertEquals("MESSAGES", own.messageButton.getText().toString());
        click(own, R.id.btnMessage);
        SocialInboxActivity inbox = (SocialInboxActivity) next();
        await(() -> !inbox.threads.isEmpty());
        assertEquals("Read-only inbox \u00b7 sending unlocks at All-Time Top 10", inbox.statusText.getText().toString());
        EntryRecord conversation = (EntryRecord) inbox.threads.get(0);
        assertEquals("Good game!", conversation.reference);
        assertEquals(1, conversation.amount);
        clickRow(inbox.inboxList, 0);
        SocialDirectMessageActivity reply = (SocialDirectMessageActivity) next();
        await(() -> reply.messageList.getChildCount() == 1);
        assertEquals(sender.id, reply.otherUserId);
    }

    @Test
    public void messagingSaysWhatIsMissingUntilTopTenAndApproval() throws Exception {
        Store.User climber = topTen(3);
        Store.User friend = user(0);
        signIn(climber);
        SocialProfileActivity profile = profile(friend);
        assertEquals("7-DAY TOP 10", profile.messageButton.getText().toString());
        SocialDirectMessageActivity locked = open(SocialDirectMessageActivity.class,
                new Intent(app(), SocialDirectMessageActivity.class).putExtra("other_user_id", friend.id));
        await(() -> locked.statusView.getText().toString().endsWith("3/7 days"));
        assertFalse(locked.sendButton.isEnabled());

        Store.User qualified = topTen(7);
        switchTo(qualified);
        profile(null);
        SocialDirectMessageActivity waiting = open(SocialDirectMessageActivity.class,
                new Intent(app(), SocialDirectMessageActivity.class).putExtra("other_user_id", friend.id));
        await(() -> waiting.statusView.getText().toString().equals("7-day Top 10 complete \u00b7 Customer Support approval required"));
        qualified.messagingApproved = true;
        SocialDirectMessageActivity thread = open(SocialDirectMessageActivity.class,
                new Intent(app(), SocialDirectMessageActivity.class).putExtra("other_user_id", friend.id));
        await(() -> thread.sendButton.isEnabled());
        qualified.messagingApproved = false;
        type(thread, R.id.directMessageInput, "Hello");
        click(thread, R.id.directMessageSend);
        await(() -> "Customer Support admin approval is required".equals(toast()));
        assertFalse(thread.sendButton.isEnabled());
        assertEquals(0, thread.messageList.getChildCount());
    }
}
