/*
 * Holds mpin, mobile, otp and subdomain for a request; every field has a getter and a setter and
 * is stored without checks.
 */
package com.zenvetec.bbazjannnat555j.model;

public class mpinForgetSendData {
    private String mpin;
    private String mobile;
    private String otp;
    private String subdomain;

    /**
     * The parameter order, mpin first, differs from the getter order, so callers must follow this
     * signature.
     */
    public mpinForgetSendData(String mpin, String mobile, String otp, String subdomain) {
        this.mpin = mpin;
        this.mobile = mobile;
        this.otp = otp;
        this.subdomain = subdomain;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOtp() {
        return otp;
    }

    public String getSubdomain() {
        return subdomain;
    }

    /**
     * Lowercase "m" after "get" and "set" breaks the usual bean naming, but a field-based
     * serializer still uses the key "mpin".
     */
    public String getmpin() {
        return mpin;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSubdomain(String subdomain) {
        this.subdomain = subdomain;
    }

    public void setmpin(String mpin) {
        this.mpin = mpin;
    }
}
