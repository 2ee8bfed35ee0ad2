package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.PrefsStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** The dashboard: wallet, markets, notice and settings from dashboard.php, and its gates. */
public class DashboardJobsTest extends AppTest {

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
        // Rows wrap their content: a phone's screen shows several markets.
        row(screen, backend.store.markets.get(0).name);
        assertTrue(list.getChildCount() > 2);
        assertEquals("10000", PrefsStore.getString(app(), "MAB"));
        assertEquals("95", PrefsStore.getString(app(), "digit11"));
    }

    /** A market of the main kind that runs from an hour ago to an hour from now. */
    private static Store.Market running(String name) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int minute = now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE);
        return backend.store.market("", name, hhmm(minute - 60), hhmm(minute + 60));
    }

    private static String hhmm(int minute) {
        minute = (minute + 1440) % 1440;
        return String.format(java.util.Locale.US, "%02d:%02d", minute / 60, minute % 60);
    }

    /** The laid-out row of the dashboard list that shows the market of that name. */
    private static View row(Main_Screen screen, String name) {
        RecyclerView list = screen.transactionList;
        await(() -> list.getAdapter() != null);
        java.util.List<?> games = ((app.images.DashboardAdapter) list.getAdapter()).games;
        int position = 0;
        while (!name.equals(((com.zenvetec.bbazjannnat555j.model.DashboardGame) games.get(position)).getGame_name())) position++;
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void marketsOpenWhileRunningAndOnlyForActiveAccounts() throws Exception {
        Store.Market live = running("LIVE MARKET " + System.nanoTime());
        Store.Market shut = backend.store.market("", "SHUT MARKET " + System.nanoTime(), "00:00", "00:01");
        shut.holiday = true;
        try {
            signedIn(100);
            Main_Screen screen = open(Main_Screen.class);
            row(screen, live.name).findViewById(R.id.marketText).performClick();
            android.content.Intent play = started();
            assertEquals(GameStage.class.getName(), play.getComponent().getClassName());
            assertEquals(live.name, play.getStringExtra("gamename"));
            assertEquals(live.open, play.getStringExtra("opentime"));
            assertEquals(live.close, play.getStringExtra("closetime"));
            row(screen, live.name).findViewById(R.id.nameText).performClick();
            android.content.Intent chart = started();
            assertEquals(chartsss.class.getName(), chart.getComponent().getClassName());
            assertEquals(live.name, chart.getStringExtra("gamename"));
            assertEquals("HOLIDAY", ((TextView) row(screen, shut.name).findViewById(R.id.rateText)).getText().toString());
            row(screen, shut.name).findViewById(R.id.marketText).performClick();
            assertEquals("Market Closed: " + shut.name, toast());

            Store.User inactive = signedIn(100);
            inactive.account = "Inactive";
            Main_Screen gated = open(Main_Screen.class);
            row(gated, live.name).findViewById(R.id.marketText).performClick();
            assertNull(started());
            assertFalse(gated.findViewById(R.id.awt).isShown());
            assertFalse(gated.findViewById(R.id.tranHis).isShown());
            gated.findViewById(R.id.tranHis).performClick();
            assertNull(started());
        } finally {
            // A running market left behind would keep other tests' dashboards busy.
            backend.store.markets.remove(live);
            backend.store.markets.remove(shut);
        }
    }

    @Test
    public void pullToRefreshReloadsAndAnExpiredSessionSaysSo() throws Exception {
        Store.User user = signedIn(300);
        Main_Screen screen = open(Main_Screen.class);
        await(() -> "300".equals(text(screen, R.id.awt)));
        user.wallet = 450;
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.refreshLayout)).onRefresh();
        assertTrue(screen.refreshLayout.isRefreshing());
        await(() -> "450".equals(text(screen, R.id.awt)));
        assertFalse(screen.refreshLayout.isRefreshing());

        user.token = "";
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.refreshLayout)).onRefresh();
        await(() -> !screen.refreshing);
        assertEquals("Session expired, please login again", toast());
    }

    private static android.content.Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void menuOpensEveryScreenOfTheHub() throws Exception {
        signedIn(200);
        Main_Screen screen = open(Main_Screen.class);
        await(() -> screen.transactionList.getAdapter() != null);
        int[] ids = {R.id.menuProfile, R.id.menuPassword, R.id.menuNotice, R.id.menuTimetable, R.id.menuPassbook,
                R.id.menuWithdrawStatement, R.id.menuStarline, R.id.menuGali, R.id.menuLeaderboard, R.id.menuChallenge,
                R.id.menuAiStats, R.id.menuGameRates, R.id.menuHowPlay, R.id.menuNotificationList,
                R.id.menuNotificationSettings, R.id.menuLanguage, R.id.menuSupport, R.id.menuContact};
        Class<?>[] screens = {Profile.class, Password.class, TransferPoint.class, Timetable.class, activitypassbook.class,
                WithdrawStatement.class, Starline.class, GaliDesawar.class, LeaderboardActivity.class, ChallengeActivity.class,
                AiStatsActivity.class, GameRates.class, HowPlay.class, MainActivityTransferPoint.class,
                Notification.class, LanguageActivity.class, Support.class, Contactus.class};
        for (int i = 0; i < ids.length; i++) {
            click(screen, R.id.menuButton);
            assertTrue(screen.emptyState.isShown());
            click(screen, ids[i]);
            android.app.Activity opened = next();
            assertEquals(screens[i], opened.getClass());
            assertFalse(opened.isFinishing());
            opened.finish();
        }
        click(screen, R.id.whatsapp_layout);
        assertTrue(started().getDataString().contains("phone=91" + backend.store.site.get("whatsapp")));
    }

    @Test
    public void addMoneyOpensTheWayTheServerHasOn() throws Exception {
        signedIn(200);
        try {
            backend.store.easyUpi = 0;
            backend.store.gateway = 0;
            Main_Screen screen = open(Main_Screen.class);
            click(screen, R.id.addMoneyArifanel);
            await(() -> "No payment methods available right now".equals(toast()));
            backend.store.gateway = 1;
            click(screen, R.id.menuAddMoney);
            await(screen::isFinishing);
            assertEquals(GatewayActivity.class.getName(), started().getComponent().getClassName());
            backend.store.easyUpi = 1;
            backend.store.gateway = 0;
            Main_Screen again = open(Main_Screen.class);
            click(again, R.id.addMoneyArifanel);
            await(again::isFinishing);
            assertEquals(AddPoint.class.getName(), started().getComponent().getClassName());
        } finally {
            backend.store.easyUpi = 1;
            backend.store.gateway = 0;
        }
    }

    @Test
    public void theMinuteRecheckClearsAFailureOnceTheServerAnswers() {
        signedIn(200);
        Main_Screen screen = open(Main_Screen.class);
        await(() -> screen.transactionList.getAdapter() != null);
        // A failure recorded after the dashboard's own call went through.
        android.content.SharedPreferences servers = app().getSharedPreferences("multi_server_config", 0);
        servers.edit().putLong("failure_started_at", System.currentTimeMillis() - 5000).putLong("last_failure_at", System.currentTimeMillis()).commit();
        int rechecks = backend.asked("get_payment_settings.php");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        await(() -> backend.asked("get_payment_settings.php") > rechecks && !servers.contains("failure_started_at"));
    }

    @Test
    public void infoScreensShowWhatTheDashboardSaved() throws Exception {
        Store.User user = signedIn(200);
        backend.store.site.put("video2", "https://video.example/how");
        Main_Screen screen = open(Main_Screen.class);
        await(() -> screen.transactionList.getAdapter() != null);

        click(screen, R.id.menuNotice);
        TransferPoint notice = (TransferPoint) next();
        assertEquals(backend.store.site.get("notifications"), text(notice, R.id.noticeText));

        MainActivityTransferPoint notifications = open(MainActivityTransferPoint.class);
        await(() -> notifications.notificationList.getAdapter() != null);
        assertEquals(backend.store.notifications.size(), notifications.notificationList.getAdapter().getItemCount());

        Timetable timetable = open(Timetable.class);
        // The loading overlay goes once the list is there; the list stays.
        await(() -> timetable.gameList.getAdapter() != null && !timetable.rootLayout.isShown());
        assertTrue(timetable.gameList.isShown());
        assertEquals(screen.transactionList.getAdapter().getItemCount(), timetable.gameList.getAdapter().getItemCount());
        // Each row shows its market's open and close times.
        timetable.gameList.measure(0, 0);
        timetable.gameList.layout(0, 0, 720, 1400);
        app.images.TimeRowHolder first = (app.images.TimeRowHolder) timetable.gameList.findViewHolderForAdapterPosition(0);
        Store.Market market = backend.store.markets.stream().filter(m -> m.name.equals(first.nameText.getText().toString())).findFirst().get();
        assertEquals(market.open + "-" + market.close, first.time1Text.getText() + "-" + first.time2Text.getText());

        GameRates rates = open(GameRates.class);
        assertEquals("10-95", text(rates, R.id.winDate1));
        assertEquals("10-7000", text(rates, R.id.rate7));

        HowPlay howPlay = open(HowPlay.class);
        assertTrue(howPlay.findViewById(R.id.videoButton2).isShown());
        assertFalse(howPlay.findViewById(R.id.videoButton1).isShown());

        Contactus contact = open(Contactus.class);
        assertEquals("Call: " + backend.store.site.get("call"), text(contact, R.id.callNumber));
        assertEquals("WhatsApp: " + backend.store.site.get("whatsapp"), text(contact, R.id.whatsappNumber));
        assertEquals("+91 " + user.mobile.substring(0, 5) + " " + user.mobile.substring(5), text(screen, R.id.phn_text));
    }

    @Test
    public void languageIsSavedAndAppliedAtTheNextScreen() throws Exception {
        signedIn(200);
        android.content.SharedPreferences chosen = app().getSharedPreferences("app_language_pref", 0);
        chosen.edit().putString("selected_language", "fr").commit();
        LanguageActivity language = open(LanguageActivity.class);
        // A code the app does not know reads as English.
        assertTrue(language.findViewById(R.id.lang_en).isSelected());
        language.findViewById(R.id.lang_hi).performClick();
        click(language, R.id.btnApply);
        assertEquals("hi", chosen.getString("selected_language", ""));
        assertTrue(language.isFinishing());
        Main_Screen screen = (Main_Screen) next();
        assertEquals("hi", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // No Hindi table ships: the texts stay the default ones.
        assertEquals("Profile", text(screen, R.id.menuProfile));
        assertEquals("Market is Running", app.handlers.StringResourceTable.translateWithAppContext("Market is Running"));
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalledOnlyWhenSignedAlike() throws Exception {
        signedIn(200);
        try {
            backend.store.site.put("versions", "2.0");
            backend.store.update = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("target/app.ap_"));
            Main_Screen screen = open(Main_Screen.class);
            await(() -> screen.overlayPanel.isShown());
            assertEquals("Current Version is : 1.0", text(screen, R.id.currentVersion));
            assertEquals("New Version is : 2.0", text(screen, R.id.newVersion));
            // What the package manager reads from the downloaded file: signed with another key first.
            org.robolectric.shadows.ShadowPackageManager packages = shadowOf(app().getPackageManager());
            packages.setCanRequestPackageInstalls(true);
            packages.getInternalMutablePackageInfo(app().getPackageName()).signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0a0b")};
            String download = new java.io.File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "Orbit321_Update.apk").getAbsolutePath();
            android.content.pm.PackageInfo archive = new android.content.pm.PackageInfo();
            archive.packageName = app().getPackageName();
            archive.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0c0d")};
            packages.setPackageArchiveInfo(download, archive);
            click(screen, R.id.updateNow);
            await(() -> toast() != null && toast().startsWith("Update failed"));
            assertEquals("Update failed: Downloaded file is not a valid signed update for this app", toast());

            archive.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0a0b")};
            click(screen, R.id.updateNow);
            await(() -> "Download complete".equals(toast()));
            android.content.Intent install = started();
            assertEquals(android.content.Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            int size = backend.store.update.length;
            assertEquals(size, new java.io.File(download).length());
            String megabytes = String.format(java.util.Locale.US, "%.1f MB", size / 1048576f);
            assertEquals("Downloading from server 1/1... 100%\n" + megabytes + " / " + megabytes,
                    shadowOf(screen.progressDialog).getMessage().toString());
        } finally {
            backend.store.site.put("versions", "1.0");
            backend.store.update = null;
        }
    }

    @Test
    public void theRealtimePollNotifiesNewPostersFollowsAndMessages() throws Exception {
        Store.User user = signedIn(200);
        open(Main_Screen.class);
        android.content.Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SupportRealtimeService.class.getName(), start.getComponent().getClassName());
        SupportRealtimeService service = org.robolectric.Robolectric.buildService(SupportRealtimeService.class, start).create().get();
        try {
            android.content.SharedPreferences seen = service.getSharedPreferences("support_realtime_v6", 0);
            await(() -> !PrefsStore.supportToken(service).isEmpty());
            // The first poll only remembers where the feeds stand.
            new app.handlers.PostRunnable(1, service).run();
            long before = backend.store.feedId;
            await(() -> seen.getLong("last_dm_id", 0) == before);
            backend.store.feed(backend.store.posters, "title", "Double rates tonight", "message", "On every market");
            backend.store.feed(backend.store.socialFeed, "to", user.mobile, "notification_type", "follow",
                    "actor_user_id", 7L, "actor_name", "Ravi", "body", "started following you");
            backend.store.feed(backend.store.messageFeed, "to", user.mobile, "sender_user_id", 7L, "sender_name", "Ravi", "message", "Good luck today");
            backend.store.feed(backend.store.messageFeed, "to", "someone else", "sender_user_id", 8L, "sender_name", "Anil", "message", "Not yours");
            new app.handlers.PostRunnable(1, service).run();
            await(() -> seen.getLong("last_dm_id", 0) > before);
            java.util.List<String> titles = new java.util.ArrayList<>();
            android.content.Intent tapped = null;
            for (android.app.Notification shown : shadowOf(app().getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
                titles.add(String.valueOf(shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)));
                if (titles.get(titles.size() - 1).equals("Double rates tonight")) tapped = shadowOf(shown.contentIntent).getSavedIntent();
            }
            assertTrue(titles.toString(), titles.contains("Double rates tonight"));
            assertTrue(titles.toString(), titles.contains("New follower · Ravi"));
            assertTrue(titles.toString(), titles.contains("Ravi"));
            assertFalse(titles.toString(), titles.contains("Anil"));
            // The tapped poster opens the dashboard with its id, which leads on to the notification list.
            open(Main_Screen.class, tapped);
            assertEquals(MainActivityTransferPoint.class.getName(), started().getComponent().getClassName());
        } finally {
            service.onDestroy();
        }
    }
}
