/*
 * Reacts to a profile check and to a network error for SocialProfileActivity. A valid result loads
 * the profile; an invalid one hides the progress bar and shows the message or a fallback text; an
 * error only swaps the avatar for a placeholder image.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.SocialProfileActivity;

import app.http.ErrorCallback;
import network.NetworkError;
import toast.ToastHelper;

public final class SocialProfileCallback2 implements ProfileLoadListener, ErrorCallback {

    private final SocialProfileActivity activity;

    public SocialProfileCallback2(SocialProfileActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResult(String message, boolean valid) {

        if (valid) {

            activity.loadProfile();

        } else {

            activity.progressBar.setVisibility(View.GONE);

            ToastHelper.makeToast(
                    activity,

                    message == null
                            ? "Unable to open profile"
                            : message,

                    Toast.LENGTH_SHORT

            ).show();
        }
    }

    @Override
    public void onError(NetworkError error) {

        // The progress bar is left as it is here; only the avatar changes.
        activity.avatarView.setImageResource(

                R.drawable.ic_social_placeholder
        );
    }
}
