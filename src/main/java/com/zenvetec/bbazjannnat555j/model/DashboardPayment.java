/*
 * One entry of the payment list in DashboardResponse, holding four strings fixed by the
 * constructor. The constructor takes them in the order ahn, ifsc, an, upi, which differs from the
 * order of the getters.
 */
package com.zenvetec.bbazjannnat555j.model;

public class DashboardPayment {
    private String ahn;
    private String ifsc;
    private String an;
    private String upi;

    public DashboardPayment(String ahn, String ifsc, String an, String upi) {
        this.ahn = ahn;
        this.ifsc = ifsc;
        this.an = an;
        this.upi = upi;
    }

    public String getAhn() {
        return ahn;
    }

    public String getAn() {
        return an;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getUpi() {
        return upi;
    }
}
