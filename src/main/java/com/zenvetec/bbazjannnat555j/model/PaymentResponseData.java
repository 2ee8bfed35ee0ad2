/*
 * Describes one payment record: amount, remark, date, time, type, status, mode, bamount and
 * aamount. Every field is a String, with a getter and no setter.
 */
package com.zenvetec.bbazjannnat555j.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets a record pass through Java serialization; all fields are Strings,
 * so the whole object serializes. No serialVersionUID is declared, so one is computed from the
 * class shape, and adding or removing fields makes earlier serialized copies unreadable.
 */
public class PaymentResponseData implements Serializable {
    private String amount;
    private String remark;
    private String date;
    private String time;
    private String type;
    private String status;
    private String mode;
    private String bamount;
    private String aamount;

    /**
     * Nine positional Strings, stored in order without validation; amounts stay text and are not
     * parsed.
     */
    public PaymentResponseData(String amount, String remark, String date, String time, String type, String status, String mode, String bamount, String aamount) {
        this.amount = amount;
        this.remark = remark;
        this.date = date;
        this.time = time;
        this.type = type;
        this.status = status;
        this.mode = mode;
        this.bamount = bamount;
        this.aamount = aamount;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getMode() {
        return mode;
    }

    public String getBamount() {
        return bamount;
    }

    public String getAamount() {
        return aamount;
    }
}
