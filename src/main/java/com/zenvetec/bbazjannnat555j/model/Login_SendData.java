/*
 * Carries a username, password and subdomain as a request body with getters only; with no
 * annotations, any field-based JSON serializer names the keys after the fields.
 */
package com.zenvetec.bbazjannnat555j.model;

public class Login_SendData {
    private String username;
    private String password;
    private String subdomain;

    public Login_SendData(String username, String password, String subdomain) {
        this.username = username;
        this.password = password;
        this.subdomain = subdomain;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getSubdomain() {
        return subdomain;
    }
}
