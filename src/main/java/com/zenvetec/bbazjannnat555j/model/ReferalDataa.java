/*
 * Holds one referral row with a name, status and member read from JSON keys of the same spelling.
 * Each field has a getter and a setter and is stored without checks.
 */
package com.zenvetec.bbazjannnat555j.model;

import com.google.gson.annotations.SerializedName;

public class ReferalDataa {
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;
    @SerializedName("member")
    private String member;

    /**
     * Arguments go in name, status, member order; all are Strings, so a swap still compiles.
     */
    public ReferalDataa(String name, String status, String member) {
        this.name = name;
        this.status = status;
        this.member = member;
    }

    public String getMember() {
        return member;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
