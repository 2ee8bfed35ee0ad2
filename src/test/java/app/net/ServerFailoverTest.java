package app.net;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import app.config.ServerManager;
import core.UpdateServers;

/**
 * ServerManager's failover over the app's own server table. A plain JVM test: its classes load
 * apart from the Robolectric tests', whose server list is the stand-in alone.
 */
public class ServerFailoverTest {
    private static final long MINUTE = 60_000L;

    @Test
    public void movesOnOnlyAfterThirtyMinutesOfFailuresAndNeverWraps() {
        System.clearProperty("server.url");
        ServerManager.appContext = new ContextWrapper(null) {
            final Map<String, SharedPreferences> files = new HashMap<>();

            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return files.computeIfAbsent(name, n -> memoryPrefs());
            }

            @Override
            public String getPackageName() {
                return "test";
            }
        };
        int last = UpdateServers.servers.length - 1;
        SharedPreferences prefs = ServerManager.getServerPreferences();

        failingSince(prefs, 29);
        assertEquals(-1, ServerManager.rotateServerOnFailure(0));
        failingSince(prefs, 31);
        assertEquals(1, ServerManager.rotateServerOnFailure(0));
        assertEquals(1, ServerManager.getActiveServerIndex());
        failingSince(prefs, 31);
        assertEquals(-1, ServerManager.rotateServerOnFailure(0));

        prefs.edit().putInt("active_server", last).apply();
        failingSince(prefs, 31);
        assertEquals(-1, ServerManager.rotateServerOnFailure(last));
        assertEquals(last, ServerManager.getActiveServerIndex());
    }

    private static void failingSince(SharedPreferences prefs, int minutes) {
        long now = System.currentTimeMillis();
        prefs.edit().putLong("failure_started_at", now - minutes * MINUTE).putLong("last_failure_at", now - MINUTE).apply();
    }

    /** SharedPreferences in a map; its editor writes at once. */
    private static SharedPreferences memoryPrefs() {
        Map<Object, Object> values = new HashMap<>();
        return (SharedPreferences) Proxy.newProxyInstance(SharedPreferences.class.getClassLoader(),
                new Class<?>[]{SharedPreferences.class, SharedPreferences.Editor.class}, (self, method, args) -> {
                    String name = method.getName();
                    if (name.startsWith("put")) values.put(args[0], args[1]);
                    if (name.equals("remove")) values.remove(args[0]);
                    if (name.equals("contains")) return values.containsKey(args[0]);
                    if (name.startsWith("get")) return values.getOrDefault(args[0], args[1]);
                    if (name.equals("commit")) return true;
                    return name.equals("apply") ? null : self;
                });
    }
}
