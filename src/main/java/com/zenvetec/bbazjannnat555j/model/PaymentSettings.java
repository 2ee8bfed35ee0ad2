/*
 * Reads three switches from JSON.
 */
package com.zenvetec.bbazjannnat555j.model;

import com.google.gson.annotations.SerializedName;

public class PaymentSettings {
    @SerializedName("success") private boolean success;
    /**
     * Stored as an int, and the getter treats only exactly 1 as enabled; 0, 2 or a missing key (0)
     * all mean off.
     */
    @SerializedName("easy_upi_enabled") private int easyUpi;
    @SerializedName("gateway_enabled") private int gateway;

    public boolean isSuccess() { return success; }
    public boolean isEasyUpi() { return easyUpi == 1; }
    public boolean isGateway() { return gateway == 1; }
}
