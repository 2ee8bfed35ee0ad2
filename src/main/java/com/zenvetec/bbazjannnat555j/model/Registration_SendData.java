package com.zenvetec.bbazjannnat555j.model;

/**
 * Body of resgiter.php: the new user's name, mobile, password and 4-digit code (mpin), the
 * subdomain and the device's messaging token.
 */
public class Registration_SendData {
    private String name;
    private String mobile;
    private String password;
    private String mpin;
    private String subdomain;
    private String device_token;

    public Registration_SendData(String name, String mobile, String password, String mpin, String subdomain, String device_token) {
        this.name = name;
        this.mobile = mobile;
        this.password = password;
        this.mpin = mpin;
        this.subdomain = subdomain;
        this.device_token = device_token;
    }
}
