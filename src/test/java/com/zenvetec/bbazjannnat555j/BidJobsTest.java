package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.J1_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import server.Store;

/** Bids of every kind: each screen family places bids that the stand-in records and the wallet pays for. */
public class BidJobsTest extends AppTest {
    /** Open and close at 23:59: the market takes bids all day but that minute. */
    static final String LATE = "23:59";

    /** A signed-in user with the limits and wallet the dashboard leaves in the prefs. */
    static Store.User bidder(int wallet, String min, String max) {
        Store.User user = signedIn(wallet);
        J1_2.m(app(), "wallet", String.valueOf(wallet));
        J1_2.m(app(), "MB", min);
        J1_2.m(app(), "MAB", max);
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

    /** Clicks the shown view under parent whose text is text. */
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

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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
        assertEquals("70", text(screen, R.id.txt_total));
        assertEquals("430", text(screen, R.id.amountLeft));
        click(screen, R.id.submitBids);
        press(screen, R.id.successPanel, "Submit");
        await(() -> "Successfully Bid !".equals(toast()));
        assertEquals(List.of("3/50/open/1/gamess.php", "7/20/open/1/gamess.php"), bids(user));
        assertEquals(430, user.wallet);
        assertEquals(Main_Screen.class, next().getClass());
    }
}
