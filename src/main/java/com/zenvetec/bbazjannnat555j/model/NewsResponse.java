/*
 * Wraps a boxed status, a message and a list of NewsResponseData rows; status may be null, and the
 * list is returned as stored, with no copy.
 */
package com.zenvetec.bbazjannnat555j.model;

import java.util.List;

public class NewsResponse {
    private Boolean status;
    private String message;
    private List<NewsResponseData> data;

    public NewsResponse(Boolean status, String message, List<NewsResponseData> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NewsResponseData> getData() {
        return data;
    }
}
