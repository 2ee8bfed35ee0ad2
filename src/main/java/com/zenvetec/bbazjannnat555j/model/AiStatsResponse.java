/*
 * Top-level reply of the AI_STATS call: status, message, day of month, today and per-market stats,
 * with null text and lists replaced on read.
 */
package com.zenvetec.bbazjannnat555j.model;

import java.util.ArrayList;
import java.util.List;

public class AiStatsResponse {
    private boolean status;
    private String message;
    /**
     * Stays 0 when the reply omits day_of_month, just as status stays false when its key is
     * absent.
     */
    private int day_of_month;
    private String today;
    private List<AiMarketStat> markets;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public int getDayOfMonth() {
        return day_of_month;
    }

    public String getToday() {
        return today == null ? "" : today;
    }

    public List<AiMarketStat> getMarkets() {
        return markets == null ? new ArrayList<>() : markets;
    }
}
