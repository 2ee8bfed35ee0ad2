package camera;

/**
 * A camera preview frame's raw bytes and size (zxing-android-embedded's RawImageData).
 */
public class FrameData {
    public byte[] bytes;
    public int width;
    public int height;
}
