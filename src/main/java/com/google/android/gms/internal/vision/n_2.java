package com.google.android.gms.internal.vision;

/**
 * A small multi-purpose holder of the app (moved into a Google package by the minifier): a mode
 * and two values, e.g. 24 = a resized image (k the JPEG bytes, l its file name), or a session
 * request's context (k) and result callback (l).
 */
public class n_2 implements app.handlers.ResponseCallback {
    public final int mode;
    public final Object k;
    public final Object l;
    public boolean flag;

    public n_2(int mode, Object k, Object l) {
        this.mode = mode;
        this.k = k;
        this.l = l;
    }

    /**
     * A request callback: 19 = the leaderboard avatar upload (k the screen, l the photo's sync key).
     */
    public n_2(int mode, Object k, Object l, boolean flag) {
        this(mode, k, l);
        this.flag = flag;
    }

    /**
     * An accepted upload stores its sync key, so the same photo is not sent again; a failed one
     * stores nothing and is tried on the next visit.
     */
    @Override
    public void onResponse2(org.json.JSONObject response, int statusCode) {
        if (response.optBoolean("ok")) {
            ((android.content.Context) k).getSharedPreferences("support_realtime_v6", 0).edit().putString("avatar_sync_key", (String) l).apply();
        }
    }

    @Override
    public void onError(network.NetworkError error) {
    }
}
