package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.J1_2;

import org.junit.Test;

import server.Store;

/** The dashboard: wallet, markets, notice and settings from dashboard.php, and its gates. */
public class DashboardJobsTest extends AppTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsWalletMarketsAndNotice() {
        Store.User user = signedIn(750);
        Main_Screen screen = open(Main_Screen.class);
        RecyclerView list = screen.transactionList;
        await(() -> list.getAdapter() != null);
        assertEquals("750", text(screen, R.id.awt));
        assertEquals(user.name, text(screen, R.id.usename));
        assertEquals(backend.store.site.get("countervalue"), text(screen, R.id.noticeText));
        assertTrue(screen.findViewById(R.id.playNotice).isShown());
        int mains = 0;
        for (Store.Market market : backend.store.markets) if (market.kind.isEmpty()) mains++;
        assertEquals(mains, list.getAdapter().getItemCount());
        assertEquals("10000", J1_2.f(app(), "MAB"));
        assertEquals("95", J1_2.f(app(), "digit11"));
    }
}
