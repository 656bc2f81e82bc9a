/*
 * Holds four values for one share request (an id, a caller, a type and an int source), each stored
 * and returned unchanged with no checks.
 */
package cn.alrano.m.model;

public class AnswerShareBean {
    private String id;
    private String caller;
    private String type;
    /**
     * Primitive int, so an unset source reads 0 rather than null.
     */
    private int source;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
