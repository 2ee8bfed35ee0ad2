package com.google.android.gms.internal.vision;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.LeaderboardActivity;
import com.zenvetec.bbazjannnat555j.Profile;
import com.zenvetec.bbazjannnat555j.activitypassbook;
import com.zenvetec.bbazjannnat555j.model.PaymentResponse;
import com.zenvetec.bbazjannnat555j.model.UpdateResponse;

import java.util.Collections;

import org.json.JSONObject;

import app.handlers.PaymentSubmitListener;
import app.handlers.ResponseCallback;
import app.images.PaymentListAdapter;
import network.NetworkError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastHelper;

/**
 * A small multi-purpose holder of the app (moved into a Google package by the minifier): a mode
 * and two values, e.g. 24 = a resized image (k the JPEG bytes, l its file name), or a session
 * request's context (k) and result callback (l). As a reply handler: 19 the leaderboard avatar
 * upload (k the screen, l the photo's sync key), 22 a payout ID update (k the PaymentPage's submit
 * listener, l the pref key PAYTM, PHONEPE or GPAY), 23 the profile name update (k the Profile, l
 * the name), 26 the passbook list (k the screen, l its list).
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
        switch (mode) {
            case 22:
                ToastHelper.makeText(((PaymentSubmitListener) k).page, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            case 23: {
                Profile profile = (Profile) k;
                profile.headerLayout.setVisibility(View.GONE);
                ToastHelper.makeText(profile, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                activitypassbook passbook = (activitypassbook) k;
                passbook.layout.setVisibility(View.GONE);
                ToastHelper.makeText(passbook, "No Internet Connection!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 22: {
                PaymentSubmitListener listener = (PaymentSubmitListener) k;
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.makeText(listener.page, "Server Error (" + response.code() + ")", Toast.LENGTH_SHORT).show();
                    return;
                }
                UpdateResponse body = (UpdateResponse) response.body();
                if (!TextUtils.isEmpty(body.getMessage())) {
                    ToastHelper.makeText(listener.page, body.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // The saved ID is what PaymentPage shows next time and what withdrawals pay to.
                if (body.isStatus()) {
                    PrefsStore.putString(listener.page, (String) l, listener.phoneInput.getText().toString());
                    listener.page.finish();
                }
                return;
            }
            case 23: {
                Profile profile = (Profile) k;
                profile.headerLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    ToastHelper.makeText(profile, "Server Error (" + response.code() + ")", Toast.LENGTH_SHORT).show();
                    return;
                }
                UpdateResponse body = (UpdateResponse) response.body();
                if (body.isStatus()) {
                    PrefsStore.putString(profile, "name", (String) l);
                    profile.nameView.setText((String) l);
                }
                if (!TextUtils.isEmpty(body.getMessage())) {
                    ToastHelper.makeText(profile, body.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                activitypassbook passbook = (activitypassbook) k;
                passbook.layout.setVisibility(View.GONE);
                PaymentResponse body = (PaymentResponse) response.body();
                if (!response.isSuccessful() || body == null || !body.isStatus()) {
                    ToastHelper.makeText(passbook, body != null && !TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "No Data Found", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((RecyclerView) l).setAdapter(new PaymentListAdapter(passbook, body.getData() == null ? Collections.emptyList() : body.getData(), 0));
            }
        }
    }

    /** Avatar upload failed: the sync key stays unsaved, so the next visit uploads again. */
    @Override
    public void onError(NetworkError networkError) {
    }

    /** Avatar uploaded: its sync key is saved and the board reloads to show it. */
    @Override
    public void onResponse2(JSONObject json, int serverIndex) {
        if (!json.optBoolean("ok")) {
            return;
        }
        LeaderboardActivity leaderboard = (LeaderboardActivity) k;
        leaderboard.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE).edit().putString("avatar_sync_key", (String) l).apply();
        leaderboard.loadLeaderboard();
    }
}
