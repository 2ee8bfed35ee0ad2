/*
 * Describes one market entry of the dashboard reply: game_name and game_name_hindi, open and close
 * times, three further time strings, market status, result and a chart list. Instances fill the
 * game, game2 and game3 lists of DashboardResponse and are only read after construction.
 */
package com.zenvetec.bbazjannnat555j.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs the chart list and every DashboardGameResult in it
 * to be serializable at runtime; otherwise writing fails with NotSerializableException.
 */
public class DashboardGame implements Serializable {
    private String game_name;
    private String game_name_hindi;
    private String open_time;
    private String close_time;
    private String time;
    private String time1;
    private String time2;
    private String market_status;
    private String result;
    private List<DashboardGameResult> chart;

    /**
     * Parameters follow the field order, and all but chart are Strings, so swapped arguments still
     * compile; callers must match positions exactly.
     */
    public DashboardGame(String game_name, String game_name_hindi, String open_time, String close_time, String time, String time1, String time2, String market_status, String result, List<DashboardGameResult> chart) {
        this.game_name = game_name;
        this.game_name_hindi = game_name_hindi;
        this.open_time = open_time;
        this.close_time = close_time;
        this.time = time;
        this.time1 = time1;
        this.time2 = time2;
        this.market_status = market_status;
        this.result = result;
        this.chart = chart;
    }

    public List<DashboardGameResult> getChart() {
        return chart;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_name_hindi() {
        return game_name_hindi;
    }

    public String getMarket_status() {
        return market_status;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

}
