/*
 * Pairs a Long id with a raw JSON string. It can be built in one step, or through the no-arg
 * constructor and then setters; toString prints both fields and quotes the string.
 */
package com.cylebex.enlighten.bean.mrc;

public class DurationReportRequestInfo {
    /**
     * Boxed Long, so the id is null after the no-arg constructor until setId is called.
     */
    private Long   id;
    private String jsonString;

    public DurationReportRequestInfo(Long id, String jsonString) {
        this.id = id;
        this.jsonString = jsonString;
    }

    public DurationReportRequestInfo() {
    }

    public Long getId() {
        return id;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    @Override
    public String toString() {
        return "DurationReportRequestInfo{" +
                "id=" + id +
                ", jsonString='" + jsonString + '\'' +
                '}';
    }
}
