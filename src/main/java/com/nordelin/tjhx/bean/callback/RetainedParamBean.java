/*
 * Holds three strings, a value with a summary and a detail text. Each is read and written on its
 * own, and the class keeps no link between them.
 */
package com.nordelin.tjhx.bean.callback;

public class RetainedParamBean {
    private String value;
    private String summary;
    private String detail;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
