package app.handlers;

import android.graphics.Bitmap;

import app.http.BitmapCallback;
import app.http.ErrorCallback;
import network.NetworkError;


import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Loads a bitmap into a circular avatar. Every mode falls back to the profile1 drawable on error,
 * so the mode does not change the outcome.
 */
public final class AvatarImageCallback implements BitmapCallback, ErrorCallback {
    public final int mode;
    public final CircleImageView avatarView;

    public AvatarImageCallback(CircleImageView circleImageView, int i) {
        this.mode = i;
        this.avatarView = circleImageView;
    }

    @Override
    public void onSuccess(Object bitmap) {
        // The loader must deliver a Bitmap; any other object throws ClassCastException here.
        avatarView.setImageBitmap((Bitmap) bitmap);
    }

    @Override
    public void onError(NetworkError error) {
        CircleImageView circleImageView = this.avatarView;
        switch (this.mode) {
        case 1:
                circleImageView.setImageResource(com.zenvetec.bbazjannnat555j.R.drawable.profile1);
            return;
        case 2:
                circleImageView.setImageResource(com.zenvetec.bbazjannnat555j.R.drawable.profile1);
            return;
        case 3:
                circleImageView.setImageResource(com.zenvetec.bbazjannnat555j.R.drawable.profile1);
            return;
        default:
                circleImageView.setImageResource(com.zenvetec.bbazjannnat555j.R.drawable.profile1);
            return;
        }
    }
}
