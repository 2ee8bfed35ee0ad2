package app.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zenvetec.bbazjannnat555j.PointView;

import java.util.Objects;

/**
 * Called once the media scanner has indexed a saved file. uri is null when the scan failed.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PointView view;

    public MediaScanListener(PointView view) {
        this.view = view;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Objects.toString(uri);
    }
}
