/*
 * Receives the result of an image request: on success the response is cast to a Bitmap and shown
 * in the held ImageView, and on error the view shows the R.drawable.m resource instead.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenvetec.bbazjannnat555j.ChallengeGameActivity;
import com.zenvetec.bbazjannnat555j.R;

import network.ErrorListener;
import network.NetworkError;
import network.ResponseListener;

public final class ImageLoadCallback implements ResponseListener, ErrorListener {
    public final ImageView view;
    public ImageLoadCallback(ImageView imageView) {
        this.view = imageView;
    }
    @Override
    public final void onResponse(Object data) {
        // A response that is not a Bitmap throws ClassCastException here.
        this.view.setImageBitmap((Bitmap) data);
    }
    @Override
    public final void onError(NetworkError error) {
        int i = ChallengeGameActivity.selectedMode;
        this.view.setImageResource(R.drawable.m);
    }
}
