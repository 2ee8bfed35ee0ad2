/*
 * Holds one entry of the data list in DashboardResponse as the strings md, mad, mw, maw, mt, mat,
 * mbt, mabt, wb, wot and wct, all fixed by the constructor.
 */
package com.zenvetec.bbazjannnat555j.model;

public class DashboardResponseData {
    private String md, mad, mw, maw, mt, mat, mbt, mabt, wb, wot, wct;

    /**
     * All arguments are Strings in field order, so a swapped pair compiles unnoticed; note that
     * the getters are sorted by name, not in this order.
     */
    public DashboardResponseData(String md, String mad, String mw, String maw, String mt, String mat, String mbt, String mabt, String wb, String wot, String wct) {
        this.md = md;
        this.mad = mad;
        this.mw = mw;
        this.maw = maw;
        this.mt = mt;
        this.mat = mat;
        this.mbt = mbt;
        this.mabt = mabt;
        this.wb = wb;
        this.wot = wot;
        this.wct = wct;
    }

    public String getMabt() {
        return mabt;
    }

    public String getMad() {
        return mad;
    }

    public String getMat() {
        return mat;
    }

    public String getMaw() {
        return maw;
    }

    public String getMbt() {
        return mbt;
    }

    public String getMd() {
        return md;
    }

    public String getMt() {
        return mt;
    }

    public String getMw() {
        return mw;
    }

    public String getWb() {
        return wb;
    }

    public String getWct() {
        return wct;
    }

    public String getWot() {
        return wot;
    }
}
