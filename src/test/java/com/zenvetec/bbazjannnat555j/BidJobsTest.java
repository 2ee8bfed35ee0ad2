package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Bids of every kind: each screen family places bids that the stand-in records and the wallet pays for. */
public class BidJobsTest extends AppTest {
    /** Open and close at 23:59: the market takes bids all day but that minute. */
    static final String LATE = "23:59";

    /** A signed-in user with the limits and wallet the dashboard leaves in the prefs. */
    static Store.User bidder(int wallet, String min, String max) {
        Store.User user = signedIn(wallet);
        PrefsStore.putString(app(), "wallet", String.valueOf(wallet));
        PrefsStore.putString(app(), "MB", min);
        PrefsStore.putString(app(), "MAB", max);
        return user;
    }

    /** The extras GameStage's time gate gives a bid screen of a market open until 23:59. */
    static <T extends Activity> T screen(Class<T> type, String game) {
        Intent intent = new Intent(app(), type).putExtra("game", game).putExtra("gamename", "KALYAN")
                .putExtra("opentime", LATE).putExtra("closetime", LATE)
                .putExtra("disable", "enable").putExtra("starlines", "no");
        return open(type, intent);
    }

    /** The bids the stand-in recorded for the user, as "number/points/session/gtype/path". */
    static List<String> bids(Store.User user) {
        List<String> list = new ArrayList<>();
        synchronized (backend.store) {
            for (Store.Bid bid : backend.store.bids) {
                if (bid.mobile.equals(user.mobile)) list.add(bid.number + "/" + bid.points + "/" + bid.session + "/" + bid.gtype + "/" + bid.path);
            }
        }
        return list;
    }

    /** Clicks the view under parent whose text is text. */
    static void press(Activity screen, int parent, String text) {
        View view = find(screen.findViewById(parent), text);
        assertTrue("no " + text, view != null);
        view.performClick();
        idle(300);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void singleDigitBidsAreListedConfirmedAndPaid() throws Exception {
        Store.User user = bidder(500, "10", "1000");
        singledigit screen = screen(singledigit.class, "1");
        type(screen, R.id.editDigit, "3");
        type(screen, R.id.editPoints, "50");
        click(screen, R.id.addBidButton);
        type(screen, R.id.editDigit, "7");
        type(screen, R.id.editPoints, "20");
        click(screen, R.id.addBidButton);
        click(screen, R.id.addBidButton);
        assertEquals("Fill Digit Properly", toast());
        type(screen, R.id.editDigit, "1");
        type(screen, R.id.editPoints, "5");
        click(screen, R.id.addBidButton);
        assertEquals("Minimum Point Bid is 10 Rs", toast());
        type(screen, R.id.editPoints, "40");
        click(screen, R.id.addBidButton);
        assertEquals("110", text(screen, R.id.txt_total));
        assertEquals("390", text(screen, R.id.amountLeft));
        type(screen, R.id.editDigit, "9");
        type(screen, R.id.editPoints, "400");
        click(screen, R.id.addBidButton);
        assertEquals("Wallet Balance is low", toast());
        ((ViewGroup) screen.openBidsContainer.getChildAt(2)).getChildAt(3).performClick();
        idle(300);
        assertEquals("70", text(screen, R.id.txt_total));
        click(screen, R.id.submitBids);
        press(screen, R.id.successPanel, "Submit");
        await(() -> "Successfully Bid !".equals(toast()));
        assertEquals(List.of("3/50/open/1/gamess.php", "7/20/open/1/gamess.php"), bids(user));
        assertEquals(430, user.wallet);
        assertEquals(Main_Screen.class, next().getClass());
    }

    /** Lists one bid on a bid_entry screen: number and points, then Add. */
    static void entry(Activity screen, String number, String points) {
        type(screen, R.id.Bid, number);
        type(screen, R.id.Points, points);
        click(screen, R.id.addBtn);
    }

    /** Submit of the list, then Submit of the confirm overlay, until the stand-in has answered. */
    static void confirm(Activity screen) {
        click(screen, R.id.ansBtn);
        click(screen, R.id.submitBtn);
        await(() -> toast() != null && (toast().startsWith("Successfully") || toast().contains("balance")));
    }

    @Test
    public void singlePannaAndJodiBidsTakeOnlyValidNumbers() throws Exception {
        Store.User user = bidder(500, "10", "1000");
        singlepanna panna = screen(singlepanna.class, "3");
        entry(panna, "721", "10");
        assertEquals("Invalid Panna", toast());
        entry(panna, "12", "10");
        assertEquals("Fill Panna Properly", toast());
        entry(panna, "127", "5");
        assertEquals("Minimum Point Bid is 10 Rs", toast());
        entry(panna, "127", "600");
        assertEquals("Wallet Balance is low", toast());
        entry(panna, "127", "40");
        entry(panna, "190", "10");
        assertEquals("50", text(panna, R.id.maxPrice));
        confirm(panna);
        jodidigit jodi = screen(jodidigit.class, "2");
        entry(jodi, "4", "10");
        assertEquals("Fill Panna Properly", toast());
        entry(jodi, "45", "30");
        confirm(jodi);
        assertEquals(List.of("127/40/open/3/gamess.php", "190/10/open/3/gamess.php", "45/30//2/gamess.php"), bids(user));
        assertEquals(420, user.wallet);
    }

    @Test
    public void doublePannaAndDpMotorBidsAreRemovableAndPaid() throws Exception {
        Store.User user = bidder(500, "10", "1000");
        doublepanna panna = screen(doublepanna.class, "4");
        entry(panna, "123", "10");
        assertEquals("Fill Panna Properly", toast());
        entry(panna, "112", "20");
        entry(panna, "550", "30");
        ((ViewGroup) ((ViewGroup) panna.bidList.getChildAt(0)).getChildAt(3)).performClick();
        idle(300);
        assertEquals("30", text(panna, R.id.maxPrice));
        confirm(panna);
        dpmotor motor = screen(dpmotor.class, "4");
        entry(motor, "123", "10");
        assertEquals("Fill Digit at least 4 length", toast());
        entry(motor, "1234", "10");
        assertEquals("120", text(motor, R.id.maxPrice));
        confirm(motor);
        List<String> placed = bids(user);
        assertEquals("550/30/open/4/games.php", placed.get(0));
        assertEquals("112/10/open/4/games2.php", placed.get(1));
        assertEquals(13, placed.size());
        assertEquals(350, user.wallet);
    }

    @Test
    public void pannasAreTheHundredTwentySingleNinetyDoubleAndTenTriple() {
        assertEquals(120, BidRows.pannas(3).length);
        assertEquals(90, BidRows.pannas(2).length);
        assertEquals(List.of("000", "111", "222", "333", "444", "555", "666", "777", "888", "999"), List.of(BidRows.pannas(1)));
        assertTrue(GameFinal.isValidPanna("190") && GameFinal.isValidPanna("100") && GameFinal.isValidPanna("578"));
        assertTrue(!GameFinal.isValidPanna("901") && !GameFinal.isValidPanna("721") && !GameFinal.isValidPanna("12"));
    }

    @Test
    public void dpMotorMakesEveryDoublePannaOfTheDigits() {
        bidder(500, "10", "1000");
        dpmotor motor = screen(dpmotor.class, "4");
        assertEquals(List.of("112", "113", "122", "133", "223", "233"), motor.buildCombinations("123"));
        assertEquals(List.of("500", "550", "559", "599", "900", "990"), motor.buildCombinations("590"));
        assertEquals(List.of(), motor.buildCombinations("11"));
    }

    @Test
    public void sangamBidsAreCheckedAndRefusedPastTheBalance() throws Exception {
        Store.User user = bidder(100, "10", "1000");
        GameFinal half = screen(GameFinal.class, "6");
        type(half, R.id.Bid, "12");
        click(half, R.id.ansBtn);
        assertEquals("Fill Digit Properly", toast());
        type(half, R.id.Bid, "4");
        type(half, R.id.panna, "721");
        click(half, R.id.ansBtn);
        assertEquals("Fill Panna Properly", toast());
        type(half, R.id.panna, "127");
        type(half, R.id.Points, "2000");
        click(half, R.id.ansBtn);
        assertEquals("Maximum Point Bid is 1000 Rs", toast());
        type(half, R.id.Points, "150");
        click(half, R.id.ansBtn);
        await(() -> "Insufficient balance".equals(toast()));
        type(half, R.id.Points, "60");
        click(half, R.id.ansBtn);
        await(() -> "Successfully Bid !".equals(toast()));
        GameFinal full = screen(GameFinal.class, "7");
        type(full, R.id.Bid, "127");
        type(full, R.id.panna, "335");
        type(full, R.id.Points, "40");
        click(full, R.id.ansBtn);
        await(() -> user.wallet == 0);
        assertEquals(List.of("127-4/60/open/6/games.php", "127-335/40//7/games.php"), bids(user));
    }

    @Test
    public void singleDigitBulkSendsEachPickedDigitWithItsPoints() throws Exception {
        Store.User user = bidder(500, "10", "1000");
        singledigitbulk screen = screen(singledigitbulk.class, "1");
        type(screen, R.id.enterbid, "5");
        click(screen, R.id.digitbox_3);
        assertEquals("Minimum Point Bid is 10 Rs", toast());
        type(screen, R.id.enterbid, "10");
        click(screen, R.id.digitbox_3);
        click(screen, R.id.digitbox_3);
        type(screen, R.id.enterbid, "30");
        click(screen, R.id.digitbox_0);
        assertEquals("50", text(screen, R.id.singlebidpoint));
        click(screen, R.id.girneyh_yg_X8);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> "Successfully Bid !".equals(toast()));
        assertEquals(List.of("3/20/open/1/gamess.php", "0/30/open/1/gamess.php"), bids(user));
        assertEquals(450, user.wallet);
    }

    @Test
    public void jodiBulkListsEachJodiAsItIsTyped() throws Exception {
        Store.User user = bidder(500, "10", "1000");
        jodibulk screen = screen(jodibulk.class, "2");
        type(screen, R.id.Points, "45");
        assertEquals("Fill Amount", toast());
        type(screen, R.id.Bid, "10");
        type(screen, R.id.Points, "45");
        type(screen, R.id.Bid, "20");
        type(screen, R.id.Points, "67");
        assertEquals("", text(screen, R.id.Points));
        click(screen, R.id.ansBtn);
        press(screen, R.id.resultOverlay, "Submit");
        await(() -> "Successfully Bid !".equals(toast()));
        assertEquals(List.of("45/10//2/gamess.php", "67/20//2/gamess.php"), bids(user));
        assertEquals(470, user.wallet);
    }

    @Test
    public void singlePannaBulkBidsEveryPannaOfTheDigit() throws Exception {
        Store.User user = bidder(500, "10", "1000");
        singlepanabulk screen = screen(singlepanabulk.class, "3");
        ((android.widget.CheckBox) screen.findViewById(R.id.firstBoard)).setChecked(true);
        type(screen, R.id.amountInput, "50");
        click(screen, R.id.singlePan0);
        assertEquals("Wallet Balance is low", toast());
        type(screen, R.id.amountInput, "10");
        click(screen, R.id.singlePan0);
        assertEquals("380", text(screen, R.id.earnTxt));
        click(screen, R.id.submitBtn);
        click(screen, R.id.confirmTapIndicator);
        await(() -> "Successfully Bid !".equals(toast()));
        List<String> placed = bids(user);
        assertEquals(12, placed.size());
        assertEquals("128/10/open/3/gamess.php", placed.get(0));
        assertEquals("678/10/open/3/gamess.php", placed.get(11));
        assertEquals(380, user.wallet);
    }

    @Test
    public void triplePannaTakesOnlyTriplePannas() throws Exception {
        Store.User user = bidder(500, "10", "1000");
        triplepanna screen = screen(triplepanna.class, "5");
        type(screen, R.id.panainput, "123");
        type(screen, R.id.amountinput, "25");
        click(screen, R.id.btnAddBids1);
        assertEquals("Invalid Panna", toast());
        type(screen, R.id.panainput, "555");
        type(screen, R.id.amountinput, "25");
        click(screen, R.id.btnAddBids1);
        type(screen, R.id.panainput, "777");
        type(screen, R.id.amountinput, "480");
        click(screen, R.id.btnAddBids1);
        assertEquals("Wallet Balance is low", toast());
        click(screen, R.id.btnSubmitBids);
        press(screen, R.id.form_container, "Submit");
        await(() -> "Successfully Bid !".equals(toast()));
        assertEquals(List.of("555/25/open/5/gamess.php"), bids(user));
        assertEquals(475, user.wallet);
    }

    @Test
    public void doublePannaBulkSharesThePointsOverTheDigitsPannas() throws Exception {
        Store.User user = bidder(500, "10", "1000");
        doublepanabulk screen = screen(doublepanabulk.class, "4");
        ((android.widget.CheckBox) screen.findViewById(R.id.chip2)).setChecked(true);
        type(screen, R.id.answer, "5");
        click(screen, R.id.btn1);
        assertEquals("Minimum Point Bid is 10 Rs", toast());
        type(screen, R.id.answer, "10");
        click(screen, R.id.btn1);
        assertEquals("9", text(screen, R.id.paanacount));
        assertEquals("90", text(screen, R.id.finalbid));
        click(screen, R.id.submit);
        await(() -> "Successfully Bid !".equals(toast()));
        List<String> placed = bids(user);
        assertEquals(9, placed.size());
        assertEquals("100/10/open/4/games.php", placed.get(0));
        assertEquals(410, user.wallet);
    }

    @Test
    public void spMotorBidsEverySinglePannaOfTheDigits() throws Exception {
        Store.User user = bidder(500, "10", "1000");
        spmotor screen = screen(spmotor.class, "3");
        type(screen, R.id.editDigit, "12");
        type(screen, R.id.editPoints, "10");
        click(screen, R.id.addBidButton);
        assertEquals("Fill Digit at least 3 length", toast());
        type(screen, R.id.editDigit, "1234");
        click(screen, R.id.addBidButton);
        click(screen, R.id.submitBids);
        press(screen, R.id.successPanel, "Submit");
        await(() -> "Successfully Bid !".equals(toast()));
        assertEquals(List.of("123/10/open/3/games2.php", "124/10/open/3/games2.php", "134/10/open/3/games2.php",
                "234/10/open/3/games2.php"), bids(user));
        assertEquals(460, user.wallet);
    }

    @Test
    public void spDpTpScreensBidThePannasOfTheChosenKinds() throws Exception {
        Store.User user = bidder(1000, "10", "1000");
        spdptp first = screen(spdptp.class, "5");
        ((android.widget.CheckBox) first.findViewById(R.id.single)).setChecked(true);
        type(first, R.id.te, "1");
        type(first, R.id.amt, "10");
        click(first, R.id.game_send);
        press(first, R.id.content, "Submit");
        click(first, R.id.popup_btn);
        await(() -> bids(user).size() == 12);
        spdptp2 second = screen(spdptp2.class, "5");
        type(second, R.id.patti_ID, "12");
        type(second, R.id.patti_ID2, "10");
        click(second, R.id.button);
        assertEquals("Fill Atleast One Panna", toast());
        type(second, R.id.patti_ID, "126");
        click(second, R.id.button);
        click(second, R.id.proceed_btn);
        press(second, R.id.confirm_panel, "Submit");
        await(() -> bids(user).size() == 18);
        spdptp3 family = screen(spdptp3.class, "2");
        type(family, R.id.input, "1");
        type(family, R.id.points, "10");
        click(family, R.id.runs);
        assertEquals("Fill Atleast One Jodi", toast());
        type(family, R.id.input, "12");
        click(family, R.id.runs);
        click(family, R.id.calc_btn2);
        press(family, R.id.confirm_layout, "Submit");
        await(() -> bids(user).size() == 26);
        assertEquals("128/10/open/5/games.php", bids(user).get(0));
        assertEquals(List.of("112/10/open/5/games.php", "117/10/open/5/games.php", "126/10/open/5/games.php",
                "167/10/open/5/games.php", "266/10/open/5/games.php", "667/10/open/5/games.php"), bids(user).subList(12, 18));
        assertEquals("12/10/open/2/games2.php", bids(user).get(18));
        assertEquals(740, user.wallet);
    }

    /** The row of the market named name, scrolled into view once the list has it. */
    static View row(androidx.recyclerview.widget.RecyclerView list, String name) {
        await(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(100);
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (find(item, name) != null) return item;
        }
        throw new AssertionError("no market " + name);
    }

    @Test
    public void aMarketRowLeadsToTheBidScreensAndTheWalletShowsTheBid() throws Exception {
        Store.User user = signedIn(300);
        String market = "BIDS " + user.mobile;
        backend.store.market("", market, LATE, LATE);
        Main_Screen main = open(Main_Screen.class);
        row(main.transactionList, market).findViewById(R.id.marketText).performClick();
        idle(300);
        GameStage stage = (GameStage) next();
        assertEquals(market, text(stage, R.id.gameTitle));
        click(stage, R.id.Single_digit_btn);
        singledigit screen = (singledigit) next();
        type(screen, R.id.editDigit, "9");
        type(screen, R.id.editPoints, "400");
        click(screen, R.id.addBidButton);
        assertEquals("Wallet Balance is low", toast());
        type(screen, R.id.editPoints, "100");
        click(screen, R.id.addBidButton);
        click(screen, R.id.submitBids);
        press(screen, R.id.successPanel, "Submit");
        await(() -> "Successfully Bid !".equals(toast()));
        assertEquals(List.of("9/100/open/1/gamess.php"), bids(user));
        Main_Screen after = (Main_Screen) next();
        await(() -> "200".equals(text(after, R.id.awt)));
    }

    @Test
    public void gameStageOpensTheBidScreensOnlyInTheirHours() throws Exception {
        bidder(500, "10", "1000");
        Intent intent = new Intent(app(), GameStage.class).putExtra("gamename", "KALYAN").putExtra("para", "0");
        GameStage closed = open(GameStage.class, new Intent(intent).putExtra("opentime", "00:00").putExtra("closetime", "00:00"));
        click(closed, R.id.Single_digit_btn);
        assertEquals("Time Up !", toast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        GameStage opened = open(GameStage.class, new Intent(intent).putExtra("opentime", "00:00").putExtra("closetime", LATE));
        click(opened, R.id.Single_digit_btn);
        Intent single = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(singledigit.class.getName(), single.getComponent().getClassName());
        assertEquals("disable", single.getStringExtra("disable"));
        singledigit screen = open(singledigit.class, single);
        assertEquals(1, screen.gameTypeSpinner.getCount());
        assertEquals("Close", screen.gameTypeSpinner.getSelectedItem());
        click(opened, R.id.gameBtn11);
        click(opened, R.id.FulSangam_btn);
        assertEquals("Time Up !", toast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        singledigit late = open(singledigit.class, new Intent(single).putExtra("disable", "enable").putExtra("closetime", "00:00"));
        type(late, R.id.editDigit, "4");
        type(late, R.id.editPoints, "10");
        click(late, R.id.addBidButton);
        click(late, R.id.submitBids);
        press(late, R.id.successPanel, "Submit");
        assertEquals("Time Up !", toast());
    }

    @Test
    public void starlineMarketsBidOnTheOpenSessionOnly() throws Exception {
        Store.User user = bidder(500, "10", "1000");
        String market = "STAR " + user.mobile;
        backend.store.market("ZENVETECStarline", market, LATE, LATE);
        Starline starline = open(Starline.class);
        row(starline.findViewById(R.id.recyclerView), market).findViewById(R.id.rootCard).performClick();
        idle(300);
        GameStage stage = (GameStage) next();
        assertEquals(View.GONE, stage.findViewById(R.id.FulSangam_btn).getVisibility());
        click(stage, R.id.Single_digit_btn);
        singledigit screen = (singledigit) next();
        assertEquals(1, screen.gameTypeSpinner.getCount());
        assertEquals("Open", screen.gameTypeSpinner.getSelectedItem());
        type(screen, R.id.editDigit, "5");
        type(screen, R.id.editPoints, "10");
        click(screen, R.id.addBidButton);
        click(screen, R.id.submitBids);
        press(screen, R.id.successPanel, "Submit");
        await(() -> user.wallet == 490);
        synchronized (backend.store) {
            Store.Bid bid = backend.store.bids.get(backend.store.bids.size() - 1);
            assertEquals(market + "/starline", bid.market + "/" + bid.kind);
        }
    }

    @Test
    public void galiDesawarBidsGoThroughTheirOwnMarkets() throws Exception {
        Store.User user = bidder(500, "10", "1000");
        String market = "GALI " + user.mobile;
        backend.store.market("Galidisswar", market, "00:00", LATE);
        GaliDesawar gali = open(GaliDesawar.class);
        row(gali.recyclerView, market).findViewById(R.id.rootCard).performClick();
        idle(300);
        GGameStage stage = (GGameStage) next();
        click(stage, R.id.jodidigit_btn);
        GGameFinal screen = (GGameFinal) next();
        type(screen, R.id.Bid, "05,50");
        type(screen, R.id.Points, "5");
        click(screen, R.id.ansBtn);
        assertEquals("Minimum Amount Bid is 10 Rs", toast());
        type(screen, R.id.Points, "20");
        click(screen, R.id.ansBtn);
        await(() -> user.wallet == 460);
        assertEquals(List.of("05/20/timetype/" + screen.gameType + "/games_gali.php", "50/20/timetype/" + screen.gameType + "/games_gali.php"), bids(user));
        assertEquals(GaliDesawar.class, next().getClass());
        GGameStage shut = open(GGameStage.class, new Intent(app(), GGameStage.class).putExtra("gamename", market)
                .putExtra("opentime", "06:00").putExtra("closetime", "06:00"));
        click(shut, R.id.jodidigit_btn);
        assertEquals("Time Up !", toast());
    }

    @Test
    public void newGameGridSendsEachFilledFieldWithItsPoints() throws Exception {
        Store.User user = bidder(500, "10", "1000");
        NewGameFinal screen = screen(NewGameFinal.class, "1");
        await(() -> screen.findViewById(R.id.first_3) != null);
        type(screen, R.id.amountfield, "70");
        type(screen, R.id.first_3, "5");
        click(screen, R.id.payment);
        assertEquals("No valid game data", toast());
        type(screen, R.id.first_3, "50");
        type(screen, R.id.second_1, "20");
        click(screen, R.id.payment);
        await(() -> "Game placed successfully".equals(toast()));
        assertEquals(List.of("1/20//1/games_gali.php", "3/50//1/games_gali.php"), bids(user));
        assertEquals(430, user.wallet);
    }

    @Test
    public void gameStageOpensEveryBidScreenWithItsGameCode() {
        GameStage stage = open(GameStage.class, new Intent(app(), GameStage.class).putExtra("gamename", "KALYAN")
                .putExtra("opentime", LATE).putExtra("closetime", LATE).putExtra("para", "0"));
        Object[][] buttons = {
                {R.id.Single_digit_btn, singledigit.class, "1"}, {R.id.gameBtn14, singledigitbulk.class, "1"},
                {R.id.FulSangam_btn, jodidigit.class, "2"}, {R.id.gameBtn3, jodibulk.class, "2"},
                {R.id.jodidigit_btn, singlepanna.class, "3"}, {R.id.gameBtn6, singlepanabulk.class, "3"},
                {R.id.gameBtn9, doublepanna.class, "4"}, {R.id.gameBtn7, doublepanabulk.class, "4"},
                {R.id.gameBtn10, triplepanna.class, "5"}, {R.id.gameBtn15, spmotor.class, "3"},
                {R.id.gameBtn1, dpmotor.class, "4"}, {R.id.gameBtn2, spdptp.class, "5"}, {R.id.gameBtn5, spdptp2.class, "5"},
                {R.id.gameBtn4, spdptp3.class, "2"}, {R.id.gameBtn11, GameFinal.class, "6"}, {R.id.gameBtn12, GameFinal.class, "7"}};
        for (Object[] button : buttons) {
            stage.findViewById((Integer) button[0]).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
            assertEquals(button[2] + "/KALYAN/enable/no", started.getStringExtra("game") + "/" + started.getStringExtra("gamename")
                    + "/" + started.getStringExtra("disable") + "/" + started.getStringExtra("starlines"));
        }
    }
}
