/*
 * Holds a referral summary: a status, a message, star, gold, pending and total counts as text, and
 * a list of ReferalDataa rows, all read through @SerializedName. Every field has a getter and a
 * setter, so holders can change the object after it is built.
 */
package com.zenvetec.bbazjannnat555j.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferalData {
    /**
     * Boxed Boolean, so an absent key leaves it null.
     */
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("star")
    private String star;
    @SerializedName("gold")
    private String gold;
    @SerializedName("pending")
    private String pending;
    /**
     * Counts arrive as strings, so callers must parse them and handle non-numeric or empty text.
     */
    @SerializedName("total")
    private String total;
    @SerializedName("data")
    private List<ReferalDataa> data;

    public ReferalData(Boolean status, String message, String star, String gold, String pending, String total, List<ReferalDataa> data) {
        this.status = status;
        this.message = message;
        this.star = star;
        this.gold = gold;
        this.pending = pending;
        this.total = total;
        this.data = data;
    }

    public List<ReferalDataa> getData() {
        return data;
    }

    public String getGold() {
        return gold;
    }

    public String getMessage() {
        return message;
    }

    public String getPending() {
        return pending;
    }

    public String getStar() {
        return star;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Returns the boxed value; using it directly in a condition unboxes it and throws
     * NullPointerException when status is null.
     */
    public Boolean isStatus() {
        return status;
    }

    /**
     * Swaps the whole list reference; nothing is copied, so later changes to the caller's list
     * show through getData.
     */
    public void setData(List<ReferalDataa> data) {
        this.data = data;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
