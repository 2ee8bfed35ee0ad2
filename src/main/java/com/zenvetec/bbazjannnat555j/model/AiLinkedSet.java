/*
 * Holds one linked panna, digit and jodi set; each getter returns "--" instead of null when the
 * JSON lacked that key.
 */
package com.zenvetec.bbazjannnat555j.model;

public class AiLinkedSet {
    private String panna;
    private String digit;
    private String jodi;

    public String getPanna() {
        return panna == null ? "--" : panna;
    }

    public String getDigit() {
        return digit == null ? "--" : digit;
    }

    public String getJodi() {
        return jodi == null ? "--" : jodi;
    }
}
