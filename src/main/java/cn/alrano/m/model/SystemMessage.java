/*
 * Pairs an int type, which reads 0 until set, with a text desc that starts as null.
 */
package cn.alrano.m.model;

public class SystemMessage {
    private int type;
    private String desc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
