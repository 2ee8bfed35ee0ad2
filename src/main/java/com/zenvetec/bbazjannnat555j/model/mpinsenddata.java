/*
 * Carries a token, mobile and mpin as three positional Strings, with read-only getters and no
 * checks on the values.
 */
package com.zenvetec.bbazjannnat555j.model;

public class mpinsenddata {
    private String token;
    private String mobile;
    private String mpin;

    public mpinsenddata(String token, String mobile, String mpin) {
        this.token = token;
        this.mobile = mobile;
        this.mpin = mpin;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMpin() {
        return mpin;
    }
}
