package app.handlers;

/**
 * Plain mutable holder for one listed item; its fields carry no checks or defaults.
 */
public final class ItemRecord {
    public boolean active;
    public String description;
    public String imageUrl;
    public long timestamp;
    public String title;
}
