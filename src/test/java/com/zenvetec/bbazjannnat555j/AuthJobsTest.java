package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.measurement.PrefsStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The way in: mobile check, registration, login, password reset, logout and the exit dialog. */
public class AuthJobsTest extends AppTest {

    @Test
    public void mobileCheckSendsKnownNumbersToLoginAndNewOnesToRegistration() {
        Store.User known = user(0);
        Logins check = open(Logins.class);
        type(check, R.id.edt_phone_number, known.mobile);
        click(check, R.id.btn_login);
        Intent login = started();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertEquals(known.mobile, login.getStringExtra("number"));

        type(check, R.id.edt_phone_number, "9199999999");
        click(check, R.id.btn_login);
        Intent register = started();
        assertEquals(MainActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("9199999999", register.getStringExtra("number"));
    }

    @Test
    public void mobileCheckRejectsEmptyAndShortNumbersWithoutSending() {
        Logins check = open(Logins.class);
        click(check, R.id.btn_login);
        assertEquals("Please Enter Mobile Number", toast());
        type(check, R.id.edt_phone_number, "98765");
        click(check, R.id.btn_login);
        assertEquals("Please Enter 10 Digit Mobile Number", toast());
        idle(300);
        assertEquals(View.GONE, check.overlayLayout.getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void registrationStoresTheUserWhoThenLogsIn() throws Exception {
        String mobile = "9188800001";
        MainActivity register = open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("number", mobile));
        type(register, R.id.edt_name, "Meera Shah");
        type(register, R.id.edt_password, "pass123");
        click(register, R.id.btn_register);
        assertEquals(View.VISIBLE, register.cardView.getVisibility());
        type(register, R.id.edt_code, "4321");
        click(register, R.id.btn_ok_response);
        await(() -> backend.store.users.containsKey(mobile));
        Store.User user = backend.store.users.get(mobile);
        assertEquals("Meera Shah", user.name);
        assertEquals("pass123", user.password);
        assertEquals("4321", user.mpin);

        click(register, R.id.txt_login);
        Login login = (Login) next();
        logIn(login, mobile, "pass123");
        assertEquals(user.token, PrefsStore.getString(app(), "TOKEN"));
    }

    @Test
    public void registrationFormChecksNamePhoneAndPassword() {
        MainActivity register = open(MainActivity.class);
        click(register, R.id.btn_register);
        assertEquals("Fill Name", toast());
        type(register, R.id.edt_name, "Meera");
        type(register, R.id.edt_phone_number, "91888");
        click(register, R.id.btn_register);
        assertEquals("Invalid Phone Number", toast());
        type(register, R.id.edt_phone_number, "9188800002");
        click(register, R.id.btn_register);
        assertEquals("Fill Password", toast());
        assertEquals(View.GONE, register.cardView.getVisibility());
        type(register, R.id.edt_password, "pass123");
        click(register, R.id.btn_register);
        type(register, R.id.edt_code, "12");
        click(register, R.id.btn_ok_response);
        assertEquals("Fill Verification Code", toast());
        idle(300);
        assertFalse(backend.store.users.containsKey("9188800002"));
    }

    @Test
    public void loginFormChecksNumberAndPassword() {
        Login login = open(Login.class);
        click(login, R.id.btn_login);
        assertEquals("Fill Phone Number", toast());
        type(login, R.id.edt_phone_number, "91000");
        click(login, R.id.btn_login);
        assertEquals("Invalid Registered Number", toast());
        type(login, R.id.edt_phone_number, "9100099999");
        click(login, R.id.btn_login);
        assertEquals("Fill Password", toast());
        assertEquals(View.GONE, login.overlayLayout.getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheSessionAndOpensTheDashboard() {
        Store.User user = user(0);
        user.gpay = "meera@upi";
        Login login = open(Login.class, new Intent(app(), Login.class).putExtra("number", user.mobile));
        type(login, R.id.edt_code, "wrong-password");
        click(login, R.id.btn_login);
        await(() -> "Invalid mobile number or password".equals(toast()));
        assertEquals("", PrefsStore.getString(app(), "TOKEN"));

        Intent dashboard = logIn(login, user.mobile, user.password);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, dashboard.getFlags());
        assertEquals(user.token, PrefsStore.getString(app(), "TOKEN"));
        assertEquals(user.mobile, PrefsStore.getString(app(), "USERNAME"));
        assertEquals(user.mpin, PrefsStore.getString(app(), "mpin"));
        assertEquals("Active", PrefsStore.getString(app(), "ACCOUNTSTATUS"));
        assertEquals("meera@upi", PrefsStore.getString(app(), "GPAY"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordResetReplacesTheOldPassword() throws Exception {
        Store.User user = user(0);
        Login login = open(Login.class, new Intent(app(), Login.class).putExtra("number", user.mobile));
        click(login, R.id.txt_forget_password);
        Mainforget reset = (Mainforget) next();
        type(reset, R.id.edt_phone_number, user.mobile);
        click(reset, R.id.btNClear);
        await(() -> reset.resetPanel.getVisibility() == View.VISIBLE);
        String code = backend.store.resetCodes.get(user.mobile);

        type(reset, R.id.edt_code, code);
        type(reset, R.id.edt_password, "fresh99");
        type(reset, R.id.edt_conf, "fresh99");
        click(reset, R.id.btn_ok_response);
        Intent back = started();
        assertEquals(Login.class.getName(), back.getComponent().getClassName());
        assertEquals("fresh99", user.password);

        login = open(Login.class, back);
        type(login, R.id.edt_code, "secret1");
        click(login, R.id.btn_login);
        await(() -> "Invalid mobile number or password".equals(toast()));
        logIn(login, user.mobile, "fresh99");
    }

    @Test
    public void passwordResetRefusesBadCodesAndMismatchedPasswords() {
        Store.User user = user(0);
        Mainforget reset = open(Mainforget.class);
        type(reset, R.id.edt_phone_number, "91000");
        click(reset, R.id.btNClear);
        assertEquals("Invalid Registered Number", toast());
        type(reset, R.id.edt_phone_number, user.mobile);
        click(reset, R.id.btNClear);
        await(() -> reset.resetPanel.getVisibility() == View.VISIBLE);
        String code = backend.store.resetCodes.get(user.mobile);

        type(reset, R.id.edt_code, "1234");
        type(reset, R.id.edt_password, "fresh99");
        type(reset, R.id.edt_conf, "fresh98");
        click(reset, R.id.btn_ok_response);
        assertEquals("Enter 6 Digit Verification Code", toast());
        type(reset, R.id.edt_code, code);
        click(reset, R.id.btn_ok_response);
        assertEquals("New Password And Confirm Password Should be Same", toast());
        type(reset, R.id.edt_code, code.equals("999999") ? "999998" : "999999");
        type(reset, R.id.edt_conf, "fresh99");
        click(reset, R.id.btn_ok_response);
        await(() -> "Invalid verification code".equals(toast()));
        assertEquals("secret1", user.password);
    }

    @Test
    public void logoutEndsEverySessionOfTheUserAndTheStartAsksForTheMobileAgain() throws Exception {
        signedIn(0);
        SupportJobsTest.chat();
        SocialProfileActivity social = open(SocialProfileActivity.class);
        await(() -> social.nameView.getText().length() > 0);
        SharedPreferences support = app().getSharedPreferences("central_support", 0);
        SharedPreferences socialSession = app().getSharedPreferences("demo_v17_social", 0);
        assertFalse(support.getString("token", "").isEmpty() || socialSession.getString("token", "").isEmpty());
        logOut();
        assertEquals("", PrefsStore.getString(app(), "TOKEN"));
        assertEquals("", support.getString("token", "") + socialSession.getString("token", ""));
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(SupportRealtimeService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(Splash.class, next().getClass());
        idle(2200);
        assertEquals(Logins.class, next().getClass());
    }

    @Test
    public void backAsksBeforeLeaving() {
        Login login = open(Login.class);
        login.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_cancel).performClick();
        idle(100);
        assertFalse(exit.isShowing());
        assertFalse(login.isFinishing());

        login.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_ok).performClick();
        assertTrue(login.isFinishing());
    }

    /** Types the password on the login screen and returns the dashboard it opens. */
    private static Intent logIn(Login login, String mobile, String password) {
        type(login, R.id.edt_phone_number, mobile);
        type(login, R.id.edt_code, password);
        click(login, R.id.btn_login);
        Intent dashboard = started();
        assertEquals(Main_Screen.class.getName(), dashboard.getComponent().getClassName());
        return dashboard;
    }

    /** Waits for the screen the app starts next. */
    private static Intent started() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
