/*
 * Drives ChallengeActivity through sign-in, refresh and network errors. onResult finishes a
 * sign-in attempt: on success it loads challenges and restarts the periodic refresh, and otherwise
 * it hides the spinner and shows a toast. onError stops both spinners and, unless handleAuthError
 * consumes the error, shows a translated connection message. A swipe gesture simply reloads the
 * challenges.
 */
package app.handlers;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvetec.bbazjannnat555j.ChallengeActivity;

import network.ErrorListener;
import network.NetworkError;

import tasks.RefreshRunnable;
import toast.ToastHelper;

public final class ChallengeListener implements SwipeRefreshLayout.OnRefreshListener, ErrorListener, ResultCallback {
    public final ChallengeActivity activity;

    public ChallengeListener(ChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String message, boolean success) {
        ChallengeActivity activity = this.activity;
        // The flag is cleared before either branch, so a new attempt can start whatever the
        // outcome.
        activity.loginInProgress = false;
        // A success flag alone is not enough; a non-empty session token is also required.
        if (success && !TextUtils.isEmpty(RequestUtils.getSessionToken(activity))) {
            activity.signedIn = true;
            activity.loadChallenges();
            Handler handler = activity.handler;
            RefreshRunnable refreshRunnable = activity.refreshRunnable;
            // Any pending run is removed before reposting, so at most one refresh waits 4000 ms.
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 4000L);
        } else {
            activity.signedIn = false;
            activity.progressBar.setVisibility(View.GONE);
            ToastHelper.makeText(activity, message == null ? "Unable to open challenges" : message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(NetworkError error) {
        ChallengeActivity activity = this.activity;
        activity.progressBar.setVisibility(View.GONE);
        SwipeRefreshLayout swipeRefresh = activity.swipeRefresh;
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // When handleAuthError returns true, the empty-state message is not shown.
        if (activity.handleAuthError(error)) {
            return;
        }
        activity.emptyText.setText(Strings.translateWithAppContext("Connection problem"));
        activity.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        activity.loadChallenges();
    }
}
