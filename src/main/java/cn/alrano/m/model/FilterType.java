/*
 * Public-field pair of a description and its list of child option strings.
 */
package cn.alrano.m.model;

import java.util.List;

public class FilterType {
    public String desc;
    public List<String> child;
}
