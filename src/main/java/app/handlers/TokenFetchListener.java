/*
 * Serves two unrelated roles, depending on the constructor. Built with an n_2 owner, it handles a
 * support-token request. A response resets the server slot's failure count, saves the token in
 * private preferences on success, and reports an error text or null with a success flag to the
 * owner's callback. An error rotates or resets the slot depending on its kind. Built with a
 * SideSheetBehavior, it acts as a tap command that moves the sheet to the state held in level.
 */
package app.handlers;

import android.content.Context;
import android.view.View;

import accessibility.ViewCommand;
import app.config.ServerManager;

import com.google.android.gms.internal.vision.n_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import network.ErrorListener;
import network.NetworkError;
import network.ResponseListener;

import org.json.JSONObject;

public final class TokenFetchListener implements ResponseListener, ErrorListener, ViewCommand {
    /**
     * In the n_2 role this is the server slot index passed to ServerManager. In the side-sheet
     * role it is the sheet state passed to setState.
     */
    public final int level;
    /**
     * Its type depends on the constructor. The response and error paths cast it to n_2, and the
     * tap path casts it to SideSheetBehavior, so a listener must be used only for the role it was
     * built for.
     */
    public final Object owner;

    public TokenFetchListener(int level, n_2 owner) {
        this.level = level;
        this.owner = owner;
    }

    public TokenFetchListener(SideSheetBehavior owner, int level) {
        this.owner = owner;
        this.level = level;
    }

    @Override
    public void onResponse(Object r) {
        String resp = (String) r;
        // The slot is reset before parsing, so any response counts as the server having answered,
        // even an unparseable one.
        ServerManager.resetFailures(this.level);
        n_2 h = (n_2) this.owner;
        ResultCallback cb = (ResultCallback) h.l;
        try {
            JSONObject j = new JSONObject(resp);
            if (j.optBoolean("ok")) {
                Context ctx = (Context) h.k;
                // getString throws when the key is missing, so an ok reply without a token is
                // reported as "Bad server response".
                String st = j.getString("support_token");
                // The token is saved under "token" in the "central_support" preferences. apply
                // writes in the background, and the callback is invoked without waiting for the
                // write.
                ctx.getSharedPreferences("central_support", Context.MODE_PRIVATE).edit().putString("token", st).apply();
                // Success is reported with a null message and true.
                cb.onResult(null, true);
            } else {
                cb.onResult(j.optString("error", "Token failed"), false);
            }
        } catch (Exception e) {
            cb.onResult("Bad server response", false);
        }
    }

    @Override
    public void onError(NetworkError r) {
        // Decides only what happens to the slot's failure state. The callback receives the same
        // "Network error" text either way.
        boolean isSoft = RequestUtils.isServerFailure(r);
        n_2 h = (n_2) this.owner;
        int idx = this.level;
        ResultCallback cb = (ResultCallback) h.l;

        if (!isSoft) {
            ServerManager.resetFailures(idx);
            cb.onResult("Network error", false);
        } else {
            // The index from rotation is ignored. This listener does not resend the request, and
            // the caller decides whether to try again.
            ServerManager.rotateServerOnFailure(idx);
            cb.onResult("Network error", false);
        }
    }

    @Override
    public boolean onViewTapped(View v) {
        ((SideSheetBehavior) this.owner).setState(this.level);
        // Returning true marks the tap as handled.
        return true;
    }
}
