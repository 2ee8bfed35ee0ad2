/*
 * Keeps a foreground service alive for live support. startInBackground launches it, and onCreate
 * posts an ongoing, silent notification and starts a single-thread scheduler that runs a
 * PostRunnable every 4.5 seconds. connectCalls and connectSupport read the stored username and
 * token and open the call and support connections. Each is guarded by its own volatile flag, so a
 * repeated call while a connection is pending does nothing. The service cannot be bound, and
 * START_STICKY asks the system to recreate it after it is killed.
 */
package com.zenvetec.bbazjannnat555j;

import app.notify.NotificationBuilder;

import compat.ServiceStarter;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.PrefsStore;

import app.net.NotificationHelper;

import calls.CallClient;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import service.ServiceAvailability;

import app.handlers.PostRunnable;
import app.handlers.SupportRealtimeListener;
import app.handlers.ConnectionHelper;

public class SupportRealtimeService extends Service {
    public static final int DEFAULT_FLAGS = 0;


    /**
     * Created in onCreate and shut down in onDestroy; it stays null if onCreate never reached it.
     */
    public ScheduledExecutorService executor;
    /**
     * These flags are volatile so that a write on one thread, such as the scheduler's, is seen by
     * reads on other threads.
     */
    public volatile boolean started = false;
    public volatile boolean connected = false;
    public volatile boolean callConnecting = false;
    public volatile boolean tokenConnecting = false;

    public static void startInBackground(Context context) {
        // A null context or a disabled ServiceAvailability check makes this a no-op.
        if (context == null || !ServiceAvailability.isEnabled(context)) return;
        try {
            Context appContext = context.getApplicationContext();
            Intent intent = new Intent(context.getApplicationContext(), SupportRealtimeService.class);
            // From Android O onward a background start must be a foreground-service start, and
            // onCreate meets that by calling startForeground. Any exception from starting is
            // swallowed, so callers get no failure signal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ServiceStarter.startForegroundService(appContext, intent);
            else appContext.startService(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system restart the service after it is killed, possibly with a
        // null intent, which does no harm because the intent is never read.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel must exist before the notification built below is posted on it.
        NotificationHelper.createNotificationChannels(this);
        Intent openIntent = new Intent(this, Main_Screen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android 12 and later require PendingIntents to declare mutability, hence FLAG_IMMUTABLE.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching intent.
        int openFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 6100, openIntent, openFlags);
        NotificationBuilder builder = new NotificationBuilder(this, "ratan_support_connection_v6");
        builder.notification.icon = R.mipmap.ic_launcher;
        builder.contentTitle = NotificationBuilder.limit("Orbit Support");
        builder.contentText = NotificationBuilder.limit("Ready for messages and calls");
        builder.contentIntent = pendingIntent;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.setSilent(true);
        builder.category = Notification.CATEGORY_SERVICE;
        // Called before the executor starts, so the foreground requirement is met early in
        // onCreate.
        startForeground(8117, builder.build());
        executor = Executors.newSingleThreadScheduledExecutor();
        // The first run is immediate. The 4500 ms delay counts from the end of each run, so runs
        // never overlap on the single thread.
        executor.scheduleWithFixedDelay(new PostRunnable(1,this), 0, 4500, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onDestroy() {
        // shutdownNow cancels the periodic task and interrupts a run in progress.
        if (executor != null) executor.shutdownNow();
        super.onDestroy();
    }

    public final void connectCalls() {
        if (callConnecting) return;
        String username = PrefsStore.getString(this, "USERNAME");
        String token = PrefsStore.getString(this, "TOKEN");
        // Missing credentials return before the flag is set, so a later call can still try.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(token)) return;
        // Set before connecting, so a second call while this one is pending returns at once.
        callConnecting = true;
        CallClient.connect(this, username, token, username, new SupportRealtimeListener(this));
    }

    public final void connectSupport() {
        if (tokenConnecting) return;
        String username = PrefsStore.getString(this, "USERNAME");
        String token = PrefsStore.getString(this, "TOKEN");
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(token)) return;
        tokenConnecting = true;
        ConnectionHelper.connect(SupportRealtimeService.this, username, token, username, new SupportRealtimeListener(SupportRealtimeService.this));
    }


}
