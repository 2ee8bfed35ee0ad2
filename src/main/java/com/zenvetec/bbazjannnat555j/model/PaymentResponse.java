/*
 * Wraps a status flag, a message and a list of PaymentResponseData rows read through the
 * @SerializedName keys.
 */
package com.zenvetec.bbazjannnat555j.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentResponse {
    /**
     * A missing "status" key reads as false because the field is primitive.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    /**
     * The list is returned as stored, with no copy; it stays null if the key is absent.
     */
    @SerializedName("data")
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
