/*
 * Holds a notification's Ndesc, Ntitle and remark2 from JSON; with no constructor or setters, Gson
 * fills the fields directly.
 */
package com.zenvetec.bbazjannnat555j.model;

import com.google.gson.annotations.SerializedName;

public class Notificationlist {

    /**
     * The key "Ndesc" starts with a capital letter and must match the JSON exactly, since Gson
     * treats keys as case-sensitive.
     */
    @SerializedName("Ndesc")
    private  String Ndesc;

    @SerializedName("Ntitle")
    private String Ntitle;

    @SerializedName("remark2")
    private String remark2;

    public String getNdesc() {
        return Ndesc;
    }

    public String getNtitle() {
        return Ntitle;
    }

    public String getRemark2() {
        return remark2;
    }
}
