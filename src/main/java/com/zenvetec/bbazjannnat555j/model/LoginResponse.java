/*
 * Holds the fields of a login reply: a status flag, a message, an mpin and token, and payment and
 * bank details. Gson's @SerializedName ties eleven fields to JSON keys of the same spelling. Every
 * field has a read-only getter and there are no setters, so values come only from the constructor
 * or from Gson filling the fields directly.
 */
package com.zenvetec.bbazjannnat555j.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    /**
     * A primitive boolean cannot be null, so a reply with no "status" key reads as false.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("mpin")
    private String mpin;

    @SerializedName("token")
    private String token;

    @SerializedName("account")
    private String account;

    @SerializedName("gpay")
    private String gpay;

    @SerializedName("phonepay")
    private String phonepay;

    @SerializedName("paytm")
    private String paytm;

    @SerializedName("bankname")
    private String bankname;

    @SerializedName("accountno")
    private String accountno;

    @SerializedName("ifsc")
    private String ifsc;

    private String branch;


    /**
     * All twelve arguments are stored in order with no null checks; the eleven Strings are
     * positional, so swapping two still compiles but puts values in the wrong fields.
     */
    public LoginResponse(boolean status, String message, String mpin, String token, String account, String gpay, String phonepay, String paytm, String bankname, String accountno, String ifsc, String branch) {
        this.status = status;
        this.message = message;
        this.mpin = mpin;
        this.token = token;
        this.account = account;
        this.gpay = gpay;
        this.phonepay = phonepay;
        this.paytm = paytm;
        this.bankname = bankname;
        this.accountno = accountno;
        this.ifsc = ifsc;
        this.branch = branch;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMpin() {
        return mpin;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getGpay() {
        return gpay;
    }

    public String getPhonepay() {
        return phonepay;
    }

    public String getPaytm() {
        return paytm;
    }

    public String getBankname() {
        return bankname;
    }

    public String getAccountno() {
        return accountno;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBranch() {
        return branch;
    }
}
