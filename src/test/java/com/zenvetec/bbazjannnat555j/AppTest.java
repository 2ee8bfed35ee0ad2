package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.PrefsStore;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.Store;

/**
 * Base of the job tests: the app runs through App under Robolectric, pointed (server.url) at the
 * backend stand-in on 127.0.0.1, and the tests drive its screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public abstract class AppTest {
    protected static Backend backend;
    private static int nextMobile;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Before App starts, so that the app's server list is the stand-in.
        backend = Backend.shared();
    }

    /**
     * Frames run only as time passes: endless animations (a running market's pulse, the logo's
     * bounce) would otherwise keep the looper busy for ever.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new registered user with a unique mobile number and the given wallet. */
    protected static Store.User user(int wallet) {
        Store.User user = backend.store.register("91000" + (10000 + nextMobile++), "Test User", "secret1", "1234");
        user.wallet = wallet;
        return user;
    }

    /** The state a completed login leaves: the stand-in's token for the user in the app's prefs. */
    protected static Store.User signedIn(int wallet) {
        Store.User user = user(wallet);
        signIn(user);
        return user;
    }

    /** Signs the user in with a new token. */
    protected static void signIn(Store.User user) {
        user.token = backend.store.newToken();
        PrefsStore.putString(app(), "TOKEN", user.token);
        PrefsStore.putString(app(), "USERNAME", user.mobile);
    }

    /** The signed-in user logs out from the profile, as on the device. */
    protected static void logOut() {
        Profile profile = open(Profile.class);
        click(profile, R.id.btnMyProfileChallenges);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** The signed-in user logs out and the next user signs in. */
    protected static void switchTo(Store.User user) {
        logOut();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // The restart after logout is not followed.
        }
        signIn(user);
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(300);
        return activity;
    }

    /** Opens the screen that the app started last, or fails when it started none. */
    protected static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) fail("no screen was started");
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return open(type, intent);
    }

    /** Lets time pass on the main looper while replies of the stand-in arrive. */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        } while (System.currentTimeMillis() < end);
    }

    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("the app did not get there in 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle(300);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
