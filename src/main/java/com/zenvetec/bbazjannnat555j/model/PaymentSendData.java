/*
 * Bundles eleven String values for a payment request: token, mobile, amount, tid, status,
 * subdomain, type and mode, plus typef, statusf and gamef. Getters only, so the object cannot
 * change after it is built.
 */
package com.zenvetec.bbazjannnat555j.model;

public class PaymentSendData {
    private String token;
    private String mobile;
    private String amount;
    private String tid;
    private String status;
    private String subdomain;
    private String type;
    private String mode;
    private String typef;
    private String statusf;
    private String gamef;

    /**
     * All eleven parameters are Strings in a fixed order with no null checks; because type/typef
     * and status/statusf sit apart in the list, mixing them up compiles but sends values under the
     * wrong keys.
     */
    public PaymentSendData(String token, String mobile, String amount, String tid, String status, String subdomain, String type, String mode, String typef, String statusf, String gamef) {
        this.token = token;
        this.mobile = mobile;
        this.amount = amount;
        this.tid = tid;
        this.status = status;
        this.subdomain = subdomain;
        this.type = type;
        this.mode = mode;
        this.typef = typef;
        this.statusf = statusf;
        this.gamef = gamef;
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

    public String getMode() {
        return mode;
    }

    public String getTypef() {
        return typef;
    }

    public String getStatusf() {
        return statusf;
    }

    public String getGamef() {
        return gamef;
    }
}
