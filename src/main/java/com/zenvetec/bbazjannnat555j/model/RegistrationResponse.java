package com.zenvetec.bbazjannnat555j.model;

/**
 * Status reply of registration, payment, transfer and the support-contact call (dashboards.php).
 * For the contact call the message holds the WhatsApp number and token the phone number.
 */
public class RegistrationResponse {
    private boolean status;
    private String message;
    private String token;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
