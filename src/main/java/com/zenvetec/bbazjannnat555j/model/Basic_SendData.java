/*
 * Request body of username, token, subdomain and mode that Dashboard and AI_STATS post. The values
 * are fixed at construction and there are no setters, so a different value needs a new instance.
 */
package com.zenvetec.bbazjannnat555j.model;

public class Basic_SendData {
    private String username;
    private String token;
    private String subdomain;
    private String mode;

    public Basic_SendData(String username, String token, String subdomain, String mode) {
        this.username = username;
        this.token = token;
        this.subdomain = subdomain;
        this.mode = mode;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public String getMode() {
        return mode;
    }
}
