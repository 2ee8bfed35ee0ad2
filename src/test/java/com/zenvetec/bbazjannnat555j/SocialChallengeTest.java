package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.handlers.ChallengeData;
import app.handlers.ChallengeViewHolder;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Coin challenges from the dashboard: create, cancel, join, play, the result and the rechallenge. */
public class SocialChallengeTest extends AppTest {

    private static ChallengeActivity challenges() {
        ChallengeActivity screen = open(ChallengeActivity.class);
        await(() -> screen.signedIn && !screen.items.isEmpty() || screen.emptyText.isShown());
        return screen;
    }

    /** The row of the challenge that user created, once the list shows it. */
    private static ChallengeViewHolder row(ChallengeActivity screen, Store.User creator) {
        int[] position = {-1};
        await(() -> {
            for (int i = 0; i < screen.items.size(); i++) {
                if (((ChallengeData) screen.items.get(i)).creatorUserId == creator.id) position[0] = i;
            }
            return position[0] >= 0;
        });
        screen.challengeList.measure(0, 0);
        screen.challengeList.layout(0, 0, 720, 1400);
        return (ChallengeViewHolder) screen.challengeList.findViewHolderForAdapterPosition(position[0]);
    }

    private static void create(ChallengeActivity screen, String points) {
        click(screen, R.id.listContainer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.challengeAmount)).setText(points);
        dialog.findViewById(R.id.challengeCreate).performClick();
        idle(300);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void challengesAreCreatedAndCancelledWithTheStakeInTheWallet() throws Exception {
        Store.User maker = user(1000);
        signIn(maker);
        Main_Screen home = open(Main_Screen.class);
        click(home, R.id.menuChallenge);
        ChallengeActivity screen = (ChallengeActivity) next();
        await(() -> screen.signedIn);
        create(screen, "");
        assertEquals("Enter target points", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.challengeAmount)).getError());

        create(screen, "400");
        await(() -> maker.wallet == 600);
        ChallengeViewHolder open = row(screen, maker);
        assertEquals("OPEN", open.statusText.getText().toString());
        create(screen, "100");
        await(() -> "You already have an open challenge".equals(toast()));

        open.secondaryButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        await(() -> maker.wallet == 1000);
        click(screen, R.id.history_btn);
        await(() -> !screen.items.isEmpty());
        assertEquals("cancelled", ((ChallengeData) screen.items.get(0)).status);
        assertEquals("CANCELLED", row(screen, maker).statusText.getText().toString());

        click(screen, R.id.tabContainerOne);
        await(() -> "Tutorial video link is not configured".equals(toast()));
        backend.store.challengeHelpUrl = "https://www.youtube.com/watch?v=coin";
        click(screen, R.id.tabContainerOne);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("https://www.youtube.com/watch?v=coin", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aJoinedChallengeIsPlayedAndTheWinnerTakesBothStakesThenARechallengeIsAccepted() throws Exception {
        Store.User maker = user(1000);
        Store.User taker = user(300);
        signIn(maker);
        create(challenges(), "400");
        await(() -> maker.wallet == 600);

        switchTo(taker);
        ChallengeActivity list = challenges();
        row(list, maker).primaryButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.joinConfirm).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.requiredValue) != null);
        assertEquals("REQUIRED\n400", text(ShadowDialog.getLatestDialog(), R.id.requiredValue));
        taker.wallet = 500;
        row(list, maker).primaryButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.joinConfirm).performClick();
        await(() -> taker.wallet == 100);
        idle(1200);
        ChallengeGameActivity game = (ChallengeGameActivity) next();
        await(() -> game.choicesView.isShown());
        click(game, R.id.gameHeads);
        click(game, R.id.gameConfirm);
        await(() -> game.statusText.getText().toString().equals("Waiting for selection"));

        switchTo(maker);
        ChallengeActivity joined = challenges();
        click(joined, R.id.joined_btn);
        row(joined, maker).primaryButton.performClick();
        ChallengeGameActivity other = (ChallengeGameActivity) next();
        await(() -> other.confirmButton.getText().toString().equals("CONFIRM TAILS"));
        click(other, R.id.gameConfirm);
        await(() -> "completed".equals(other.challengeStatus));
        // Frames are paused (AppTest): the flip's frames run one step of the clock at a time.
        for (int i = 0; i < 700; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        idle(300);
        boolean won = maker.wallet == 1400;
        assertEquals(won ? 100 : 900, taker.wallet);
        assertEquals(won ? "YOU WON THE CHALLENGE" : "YOU LOST", text(ShadowDialog.getLatestDialog(), R.id.resultTitle));
        ShadowDialog.getLatestDialog().dismiss();

        click(other, R.id.gameRechallenge);
        await(() -> "Rechallenge request sent".equals(toast()));
        int makerWallet = maker.wallet;
        taker.wallet = 2000;
        switchTo(taker);
        challenges();
        ChallengeGameActivity asked = open(ChallengeGameActivity.class,
                new Intent(app(), ChallengeGameActivity.class).putExtra("challenge_id", other.challengeId));
        await(() -> asked.promptedRechallengeId > 0);
        // The finished challenge's result may show over the prompt.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.rechallengeAccept) != null) shown.findViewById(R.id.rechallengeAccept).performClick();
        }
        await(() -> asked.challengeId == asked.promptedRechallengeId);
        assertEquals(1600, taker.wallet);
        assertEquals(makerWallet, maker.wallet);
        assertTrue(makerWallet == (won ? 1000 : 200));
    }
}
