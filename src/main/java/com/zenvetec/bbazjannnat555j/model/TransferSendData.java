/*
 * Carries a token, username, subdomain, mode and version. With no getters, the values can only be
 * read by a field-based serializer such as Gson.
 */
package com.zenvetec.bbazjannnat555j.model;

public class TransferSendData {
    private String token;
    private String username;
    private String subdomain;
    private String mode;
    private String version;

    public TransferSendData(String token, String username, String subdomain, String mode, String version) {
        this.token = token;
        this.username = username;
        this.subdomain = subdomain;
        this.mode = mode;
        this.version = version;
    }
}
