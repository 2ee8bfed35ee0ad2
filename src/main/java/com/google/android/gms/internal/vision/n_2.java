package com.google.android.gms.internal.vision;

import org.json.JSONObject;

import app.handlers.ResponseCallback;
import network.NetworkError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A small multi-purpose holder of the app (moved into a Google package by the minifier): a mode
 * and two values, e.g. 24 = a resized image (k the JPEG bytes, l its file name), or a session
 * request's context (k) and result callback (l).
 */
public class n_2 implements Callback, ResponseCallback {
    public final int mode;
    public final Object k;
    public final Object l;

    public n_2(int mode, Object k, Object l) {
        this.mode = mode;
        this.k = k;
        this.l = l;
    }

    /** The reply handlers' form; the flag they pass (always false) selects nothing. */
    public n_2(int mode, Object k, Object l, boolean flag) {
        this(mode, k, l);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onError(NetworkError networkError) {
    }

    @Override
    public void onResponse2(JSONObject json, int serverIndex) {
        switch (mode) {
            case 19:
                // The leaderboard avatar upload (k the screen, l the photo's sync key): an accepted
                // upload stores its sync key, so the same photo is not sent again.
                if (json.optBoolean("ok")) {
                    ((android.content.Context) k).getSharedPreferences("support_realtime_v6", 0).edit()
                            .putString("avatar_sync_key", (String) l).apply();
                }
                break;
        }
    }
}
