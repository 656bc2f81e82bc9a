/*
 * Holds only a school name string, which is null until setName is called.
 */
package cn.alrano.m.model;

public class SchoolInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
