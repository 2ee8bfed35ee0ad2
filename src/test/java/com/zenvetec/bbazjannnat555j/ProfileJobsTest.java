package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.images.GameNameHolder;
import app.images.MarketRowHolder;

import com.google.android.gms.internal.measurement.PrefsStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import server.Store;

/** Profile, change password, notification settings, charts and AI stats, driven through their screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest extends AppTest {

    /** The screen that the dashboard's menu entry id opens, as a signed-in user reaches it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T fromDashboard(int id) throws Exception {
        click(open(Main_Screen.class), id);
        return (T) next();
    }

    private static AlertDialog editName(Profile profile, String name) {
        click(profile, R.id.nameText);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        return dialog;
    }

    @Test
    public void nameAndEmailAreSavedOnTheServer() throws Exception {
        Store.User user = signedIn(0);
        Profile profile = fromDashboard(R.id.menuProfile);
        // The email saved on the device goes along with the name.
        PrefsStore.putString(app(), "useremail", "me@example.org");
        assertEquals("+91 " + user.mobile, profile.phoneView.getText().toString());

        AlertDialog refused = editName(profile, "  ");
        assertTrue(refused.isShowing());
        assertEquals("Test User", user.name);

        editName(profile, "Asha Rao");
        await(() -> "Asha Rao".equals(user.name));
        idle(200);
        assertEquals("me@example.org", user.email);
        assertEquals("Asha Rao", profile.nameView.getText().toString());
        assertTrue(profile.nameView.isShown());
        assertFalse(profile.headerLayout.isShown());
        assertEquals("Asha Rao", open(Profile.class).nameView.getText().toString());
    }

    /** Offers a picked document with the given bytes to the Profile's image picker. */
    private static void pick(Profile profile, byte[] bytes, String name) {
        profile.avatarView.performClick();
        Intent picker = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Uri uri = Uri.parse("content://picker/" + name);
        shadowOf(app().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void avatarIsPickedCheckedAndSavedOnTheDevice() throws Exception {
        signedIn(0);
        Profile profile = open(Profile.class);
        pick(profile, "not a picture, just some text".getBytes(), "notes.txt");
        await(() -> "Only real JPG, PNG or WEBP images are allowed".equals(toast()));
        assertEquals("", PrefsStore.getString(profile, "PROFILE_PHOTO_PATH"));

        Bitmap picture = Bitmap.createBitmap(2000, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        pick(profile, png.toByteArray(), "photo.png");
        await(() -> "Profile photo updated".equals(toast()));
        File saved = new File(PrefsStore.getString(profile, "PROFILE_PHOTO_PATH"));
        assertTrue(saved.length() > 0);
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        Bitmap stored = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(1920, stored.getWidth());
        assertEquals(192, stored.getHeight());
    }

    @Test
    public void changedPasswordWorksAtTheNextLogin() throws Exception {
        Store.User user = signedIn(0);
        Password screen = fromDashboard(R.id.menuPassword);
        type(screen, R.id.editTextPassword, "newpass7");
        type(screen, R.id.editTextConfirmPassword, "newpass8");
        click(screen, R.id.buttonSubmit);
        assertEquals("Password and Confirm Password do not match", toast());
        type(screen, R.id.editTextPassword, "short");
        click(screen, R.id.buttonSubmit);
        assertEquals("Password must be at least 6 characters", toast());
        assertEquals("secret1", user.password);

        type(screen, R.id.editTextPassword, "newpass8");
        click(screen, R.id.buttonSubmit);
        await(() -> screen.submitButton.isEnabled());
        assertEquals("newpass8", user.password);
        assertEquals("", screen.passwordField.getText().toString());

        String oldToken = user.token;
        Login login = open(Login.class, new Intent(app(), Login.class).putExtra("number", user.mobile));
        type(login, R.id.edt_code, "newpass8");
        click(login, R.id.btn_login);
        await(() -> !oldToken.equals(user.token));
        assertNotEquals(oldToken, user.token);
    }

    @Test
    public void notificationTogglesAreKeptAndShownOnReturn() throws Exception {
        Store.User user = signedIn(0);
        Notification screen = fromDashboard(R.id.menuNotificationSettings);
        screen.mainSwitch.performClick();
        screen.starlineSwitch.performClick();
        idle(400);
        assertEquals("Notification ON", toast());
        Notification again = open(Notification.class);
        assertTrue(again.mainSwitch.isChecked());
        assertFalse(again.galiSwitch.isChecked());
        assertTrue(again.starlineSwitch.isChecked());

        // A session the server no longer knows: the server's refusal is shown.
        user.token = backend.store.newToken();
        again.starlineSwitch.performClick();
        await(() -> !"Notification OFF".equals(toast()));
        assertTrue(toast().endsWith("please login again"));
        assertEquals("0", PrefsStore.getString(again, "starlinenotification"));
    }

    @Test
    public void chartsListTheMarketsAndOpenTheChartScreen() throws Exception {
        Store.User user = signedIn(0);
        Main_Screen dashboard = open(Main_Screen.class);
        await(() -> dashboard.transactionList.findViewHolderForAdapterPosition(0) != null);
        dashboard.transactionList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nameText).performClick();
        chartsss charts = (chartsss) next();
        RecyclerView list = charts.findViewById(R.id.chartList);
        await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        await(() -> !charts.overlayLayout.isShown());
        GameNameHolder row = (GameNameHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("MILAN MORNING", row.nameText.getText().toString());
        row.firstLink.performClick();
        webactivity page = (webactivity) next();
        assertEquals("MILAN MORNING", page.getIntent().getStringExtra("gamename"));
        row.secondLink.performClick();
        assertEquals("MILAN MORNING", next().getIntent().getStringExtra("gamenames"));

        assertTrue(open(webactivity.class).isFinishing());
        assertEquals("Game details unavailable", toast());
        user.token = backend.store.newToken();
        open(chartsss.class);
        await(() -> "No Chart Data Found".equals(toast()));
    }

    @Test
    public void aiStatsListTheOpenMarketsFromTheirResults() throws Exception {
        Store.User user = signedIn(0);
        AiStatsActivity screen = fromDashboard(R.id.menuAiStats);
        await(() -> screen.statsList.findViewHolderForAdapterPosition(0) != null);
        MarketRowHolder row = (MarketRowHolder) screen.statsList.findViewHolderForAdapterPosition(0);
        assertEquals("MILAN MORNING", row.nameText.getText().toString());
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()), row.dateText.getText().toString());
        assertEquals("570 2 27", row.firstPanna.getText() + " " + row.firstDigit.getText() + " " + row.firstJodi.getText());
        assertEquals("138 2 20", row.secondPanna.getText() + " " + row.secondDigit.getText() + " " + row.secondJodi.getText());
        assertEquals(View.VISIBLE, row.fifthBox.getVisibility());

        user.token = backend.store.newToken();
        click(screen, R.id.aiRefresh);
        await(() -> screen.messageText.isShown());
        assertEquals("Session expired, please login again", screen.messageText.getText().toString());
    }
}
