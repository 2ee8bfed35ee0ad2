package barcode;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The scan screen whose result ActionRunnable hands back (zxing-android-embedded's
 * CaptureManager); hasImage asks for the barcode image to be saved with it.
 */
public class ScanSession {
    public CaptureActivity activity;
    public boolean hasImage;

    public void finish() {
        activity.finish();
    }
}
