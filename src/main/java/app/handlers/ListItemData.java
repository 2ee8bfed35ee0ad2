package app.handlers;

/**
 * Plain mutable row data with no checks. Any field may be null or zero.
 */
public final class ListItemData {
    public long id;
    public int type;
    public String title;
    public String subtitle;
    public String detail;
}
