package com.zenvetec.bbazjannnat555j.model;

/**
 * Body of forgot.php. Asking for a code sends only password (the registered number); setting the
 * new password sends name (the new password), password (the number) and confirm (the code).
 */
public class Forget_SendData {
    private String name;
    private String password;
    private String confirm;
    private String api_key;

    public Forget_SendData(String name, String password, String confirm, String api_key) {
        this.name = name;
        this.password = password;
        this.confirm = confirm;
        this.api_key = api_key;
    }
}
