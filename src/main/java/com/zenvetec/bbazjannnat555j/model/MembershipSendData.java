/*
 * Bundles seven String values, among them a token, mobile, amount, tid, status, subdomain and
 * type, into one request object. It has getters only, so all values are fixed once the constructor
 * runs.
 */
package com.zenvetec.bbazjannnat555j.model;

public class MembershipSendData {
    private String token;
    private String mobile;
    private String amount;
    private String tid;
    private String status;
    private String subdomain;
    private String type;

    /**
     * Every value is a String, amount included, so callers format numbers themselves; arguments
     * are stored in order with no null checks or validation.
     */
    public MembershipSendData(String token, String mobile, String amount, String tid, String status, String subdomain, String type) {
        this.token = token;
        this.mobile = mobile;
        this.amount = amount;
        this.tid = tid;
        this.status = status;
        this.subdomain = subdomain;
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAmount() {
        return amount;
    }

    public String getTid() {
        return tid;
    }

    public String getStatus() {
        return status;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public String getType() {
        return type;
    }
}
