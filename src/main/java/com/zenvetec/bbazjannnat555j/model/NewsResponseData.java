/*
 * Holds one entry of two-sided data: matching pairs of team, banner, capton and vcapton values,
 * marked 1 and 2, plus a status, date and time. Every field is a String with a getter and no
 * setter.
 */
package com.zenvetec.bbazjannnat555j.model;

public class NewsResponseData {
    private String team1;
    private String team2;
    private String banner1;
    private String banner2;
    private String capton1;
    private String capton2;
    private String vcapton1;
    private String vcapton2;
    private String status;
    private String date;
    private String time;

    /**
     * Eleven positional Strings, stored without checks; each pair is given side 1 first, then side
     * 2, so mixing up the order swaps the two sides silently. Date and time stay separate unparsed
     * strings, and no format is enforced.
     */
    public NewsResponseData(String team1, String team2, String banner1, String banner2, String capton1, String capton2, String vcapton1, String vcapton2, String status, String date, String time) {
        this.team1 = team1;
        this.team2 = team2;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.capton1 = capton1;
        this.capton2 = capton2;
        this.vcapton1 = vcapton1;
        this.vcapton2 = vcapton2;
        this.status = status;
        this.date = date;
        this.time = time;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getBanner1() {
        return banner1;
    }

    public String getBanner2() {
        return banner2;
    }

    public String getCapton1() {
        return capton1;
    }

    public String getCapton2() {
        return capton2;
    }

    public String getVcapton1() {
        return vcapton1;
    }

    public String getVcapton2() {
        return vcapton2;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
