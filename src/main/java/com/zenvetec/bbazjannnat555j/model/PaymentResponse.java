package com.zenvetec.bbazjannnat555j.model;

import L2.b_2;

import java.util.List;

/**
 * Result of a payment request: a success flag, a message and a list of entries. The list is
 * returned as stored and can be null.
 */
public class PaymentResponse {
    @b_2("status")
    private boolean status;

    @b_2("message")
    private String message;

    @b_2("data")
    private List<PaymentResponseData> data;

    public PaymentResponse(boolean status, String message, List<PaymentResponseData> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PaymentResponseData> getData() {
        return data;
    }
}
