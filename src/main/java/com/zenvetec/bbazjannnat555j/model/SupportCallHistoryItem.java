/*
 * Holds one call-history row with a title, detail, time and direction; the fields are final and
 * set once.
 */
package com.zenvetec.bbazjannnat555j.model;

public class SupportCallHistoryItem {
    private final String title;
    private final String detail;
    private final String time;
    private final String direction;

    /**
     * Nulls become defaults, so the getters never return null: title "Voice call", direction
     * "outgoing", and "" for detail and time.
     */
    public SupportCallHistoryItem(String title, String detail, String time, String direction) {
        this.title = title == null ? "Voice call" : title;
        this.detail = detail == null ? "" : detail;
        this.time = time == null ? "" : time;
        this.direction = direction == null ? "outgoing" : direction;
    }

    public String getTitle() { return title; }
    public String getDetail() { return detail; }
    public String getTime() { return time; }
    public String getDirection() { return direction; }
}
