package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import server.Store;

/** The social jobs from the dashboard: leaderboard, profiles and follows, direct messages. */
public class SocialJobsTest extends AppTest {

    private static long now() {
        return System.currentTimeMillis() / 1000;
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
        Main_Screen home = open(Main_Screen.class);
        click(home, R.id.menuLeaderboard);
        LeaderboardActivity board = (LeaderboardActivity) next();
        await(() -> !board.entries.isEmpty());
        assertEquals("Best Player", board.firstNameText.getText().toString());
        assertEquals("900,000,000 PTS", board.firstPointsText.getText().toString());
        assertEquals("800,000,000 PTS", board.secondPointsText.getText().toString());
        assertEquals(me.id, board.selectedUserId);

        click(board, R.id.tabAll);
        await(() -> "1,300,000,000 PTS".equals(board.firstPointsText.getText().toString()));
        clickRow(board.leaderboardList, 1);
        SocialProfileActivity profile = (SocialProfileActivity) next();
        assertEquals(best.id, profile.userId);
    }
}
