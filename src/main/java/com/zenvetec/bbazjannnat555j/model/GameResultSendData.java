/*
 * Request body shared by the six game calls in api. It carries the token, mobile, amount, gtype,
 * game, timetype, the open and close panna and digit, and subdomain, all fixed at construction
 * with no setters.
 */
package com.zenvetec.bbazjannnat555j.model;

public class GameResultSendData {
    private String token, mobile, amount, gtype, game, timetype, openpanna,closepanna,opendigit,closedigit,subdomain;

    /**
     * All eleven parameters are Strings in field order, with subdomain last. A caller using only
     * the open fields still fills every slot, and a null one is left out of the JSON when Gson's
     * default of not serializing nulls is in effect.
     */
    public GameResultSendData(String token, String mobile, String amount, String gtype, String game, String timetype, String openpanna, String closepanna, String opendigit, String closedigit,String subdomain) {
        this.token = token;
        this.mobile = mobile;
        this.amount = amount;
        this.gtype = gtype;
        this.game = game;
        this.timetype = timetype;
        this.openpanna = openpanna;
        this.closepanna = closepanna;
        this.opendigit = opendigit;
        this.closedigit = closedigit;
        this.subdomain=subdomain;
    }

    public String getAmount() {
        return amount;
    }

    public String getClosedigit() {
        return closedigit;
    }

    public String getClosepanna() {
        return closepanna;
    }

    public String getGame() {
        return game;
    }

    public String getGtype() {
        return gtype;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpendigit() {
        return opendigit;
    }

    public String getOpenpanna() {
        return openpanna;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public String getTimetype() {
        return timetype;
    }

    public String getToken() {
        return token;
    }
}
