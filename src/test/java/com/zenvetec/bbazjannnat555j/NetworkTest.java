package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.LoginResponse;
import com.zenvetec.bbazjannnat555j.model.Login_SendData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api.ApiClient;
import app.config.ServerManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import server.Backend;

/** The app's two network layers against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        app = RuntimeEnvironment.getApplication();
        ServerManager.appContext = app;
    }

    @Test
    public void mobileCheckTellsRegisteredNumbersFromNewOnes() {
        backend.store.register("9000000001", "Asha", "secret", "1234");
        Map<String, Boolean> status = new ConcurrentHashMap<>();
        api service = x3.ApiClient.getClient().create(api.class);
        for (String mobile : new String[]{"9000000001", "9000000002"}) {
            service.LOGIN_CHECK(new Login_SendData(mobile, "", "app")).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    status.put(mobile, response.body().isStatus());
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    status.put(mobile, null);
                }
            });
        }
        await(() -> status.size() == 2);
        assertTrue(status.get("9000000001"));
        assertFalse(status.get("9000000002"));
    }

    @Test
    public void supportRequestCarriesTheSessionTokenAsBearer() throws Exception {
        backend.store.register("9000000003", "Ravi", "secret", "1111").token = "app-token";
        String[] session = new String[1];
        i1.ChatConnector.connect(app, "9000000003", "app-token", "9000000003", (message, ok) -> session[0] = ok ? "ok" : message);
        await(() -> session[0] != null);
        assertEquals("ok", session[0]);

        JSONObject[] reply = new JSONObject[2];
        ApiClient.post(app, "user/tickets.php", new JSONObject().put("action", "create").put("subject", "Payout pending"), json -> reply[0] = json);
        await(() -> reply[0] != null);
        assertTrue(reply[0].optBoolean("ok"));
        Map<String, Object> ticket = backend.store.tickets.get(backend.store.tickets.size() - 1);
        assertEquals("9000000003", ticket.get("mobile"));
        assertEquals(reply[0].getString("ticket_no"), ticket.get("ticket_no"));

        app.getSharedPreferences("central_support", 0).edit().clear().commit();
        ApiClient.post(app, "user/tickets.php", new JSONObject(), json -> reply[1] = json);
        await(() -> reply[1] != null);
        assertFalse(reply[1].optBoolean("ok"));
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the stand-in");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
