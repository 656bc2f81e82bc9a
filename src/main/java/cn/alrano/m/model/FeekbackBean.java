/*
 * Wraps one message string, stored and returned unchanged.
 */
package cn.alrano.m.model;

public class FeekbackBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
