/*
 * Two setters store a name and an int; the class exposes no getters.
 */
package cn.alrano.m.model;

public class EmojiEntity {
    private String name;
    private int unicode;

    public void setName(String name) {
        this.name = name;
    }

    public void setUnicode(int unicode) {
        this.unicode = unicode;
    }
}
