/*
 * Pairs a value string with its count; a missing value reads as empty text and a missing count as
 * 0.
 */
package com.zenvetec.bbazjannnat555j.model;

public class AiValueCount {
    private String value;
    private int count;

    public String getValue() {
        return value == null ? "" : value;
    }

    public int getCount() {
        return count;
    }
}
