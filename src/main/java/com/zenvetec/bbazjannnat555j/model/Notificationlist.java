package com.zenvetec.bbazjannnat555j.model;

import L2.b_2;

/**
 * Title, description and remark2 of a notification. There is no constructor, so every field starts
 * null.
 */
public class Notificationlist {

    @b_2("Ndesc")
    private  String Ndesc;

    @b_2("Ntitle")
    private String Ntitle;

    @b_2("remark2")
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
