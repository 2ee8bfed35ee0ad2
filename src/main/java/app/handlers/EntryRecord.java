package app.handlers;

/**
 * Plain mutable holder for one entry; amount is a whole int, and the fields carry no checks.
 */
public final class EntryRecord {
    public int amount;
    public String description;
    public String reference;
    public String status;
    public String title;
    public long timestamp;
    public long userId;
}
