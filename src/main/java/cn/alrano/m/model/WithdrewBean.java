/*
 * Holds two strings, a record description and a status description, each with its own getter and
 * setter; both start null.
 */
package cn.alrano.m.model;

public class WithdrewBean {
    private String record_desc;
    private String status_desc;

    public String getRecord_desc() {
        return record_desc;
    }

    public void setRecord_desc(String record_desc) {
        this.record_desc = record_desc;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
