package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The app's own stored settings (the minifier moved this class into a Google package): session
 * and limit strings in the default preferences, the cached game lists, the support chat's local
 * message marks and token, and the system-bar padding of edge-to-edge screens.
 */
public abstract class PrefsStore {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The stored string, or "" when the key was never written. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    /**
     * Stores the list Java-serialized (the games are Serializable) and Base64-encoded under key.
     * A game that cannot be serialized throws IllegalStateException.
     */
    public static void putList(Context context, String key, List list) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(list == null ? null : new ArrayList(list));
            out.close();
            putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list stored by putList, or null when none was stored. */
    public static List getList(String key, Context context) {
        String stored = getString(context, key);
        if (stored.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)));
            return (List) in.readObject();
        } catch (java.io.IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pads the view by the system bars and display cutout each time insets arrive. */
    public static void applyInsets(Activity activity, View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    /**
     * A copy of the support chat's stored key set (such as "starred" or "deleted_for_me"), empty
     * when none is stored; callers write it back themselves.
     */
    public static HashSet<String> messageMarks(Context context, String name) {
        return new HashSet<>(context.getSharedPreferences("support_message_local_state_v2", Context.MODE_PRIVATE).getStringSet(name, new HashSet<>()));
    }

    /** Whether the message with this key is starred. */
    public static boolean isStarred(Context context, String messageKey) {
        return messageMarks(context, "starred").contains(messageKey);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return AppCompatResources.getDrawable(context, drawableId);
    }

    /** The support token saved by the token request, or "". */
    public static String supportToken(Context context) {
        return context.getSharedPreferences("central_support", Context.MODE_PRIVATE).getString("token", "");
    }

    /** Waits for the task and gives its result. */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }
}
