/*
 * Wraps a single id string with a getter and a setter.
 */
package cn.alrano.m.model;

public class HotInfo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
