package com.zenvetec.bbazjannnat555j.model;

import L2.b_2;

public class PaymentSettings {
    @b_2("success") private boolean success;
    /**
     * Flags arrive as integers. Only exactly 1 counts as enabled, so 0, 2 or -1 all read as off.
     */
    @b_2("easy_upi_enabled") private int easyUpi;
    @b_2("gateway_enabled") private int gateway;

    public boolean isSuccess() { return success; }
    public boolean isEasyUpi() { return easyUpi == 1; }
    public boolean isGateway() { return gateway == 1; }
}
