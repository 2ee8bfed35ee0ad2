/*
 * Holds one slider entry of the dashboard reply: a single file string read through getFile.
 */
package com.zenvetec.bbazjannnat555j.model;

public class DashboardSlider {
    private String file;

    public DashboardSlider(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }
}
