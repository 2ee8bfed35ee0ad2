package frames;

/** Stand-in for Mobile Vision's frame metadata: size, id, time and rotation. */
public final class ImageMetadata {
    public int width;
    public int height;
    public int id;
    public long timestampMillis;
    public int rotation;

    public ImageMetadata(int id) {
        this.id = id;
    }
}
