package barcode;

import camera.FrameData;

/**
 * The frame a barcode was decoded from, with its ImageFormat and rotation in degrees
 * (zxing-android-embedded's SourceData).
 */
public class ScanFrame {
    public FrameData data;
    public int format;
    public int rotation;
}
