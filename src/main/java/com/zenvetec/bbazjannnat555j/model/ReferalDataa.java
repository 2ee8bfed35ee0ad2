package com.zenvetec.bbazjannnat555j.model;

import L2.b_2;

/**
 * One referral entry with name, status and member, all plain strings. It is mutable through
 * setters, and every value, null included, is stored unchanged.
 */
public class ReferalDataa {
    @b_2("name")
    private String name;
    @b_2("status")
    private String status;
    @b_2("member")
    private String member;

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
