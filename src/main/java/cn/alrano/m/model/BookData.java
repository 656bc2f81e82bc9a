/*
 * A Serializable page of BookEntity items. Alongside the list it carries a title, an is_end int, a
 * filtrate flag, a list_type, grade labels, a selected grade and a BookExplain. Its accessors only
 * store and return values, so lists and nested objects are shared by reference with callers.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class BookData implements Serializable {
    private List<BookEntity> list;
    /**
     * An int rather than a boolean. The class gives its values no meaning, and it reads 0 until
     * set.
     */
    private int is_end;
    private String title;
    private boolean filtrate;
    private int list_type;
    /**
     * Null until set, like the main list, so callers that iterate over either must guard against
     * null.
     */
    private List<GradeLevelEntity> grade_label;
    private String select_grade;
    private BookExplain explain;

    public List<BookEntity> getList() {
        return list;
    }

    public void setList(List<BookEntity> list) {
        this.list = list;
    }

    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFiltrate() {
        return filtrate;
    }

    public void setFiltrate(boolean filtrate) {
        this.filtrate = filtrate;
    }

    public int getList_type() {
        return list_type;
    }

    public void setList_type(int list_type) {
        this.list_type = list_type;
    }

    public List<GradeLevelEntity> getGrade_label() {
        return grade_label;
    }

    public void setGrade_label(List<GradeLevelEntity> grade_label) {
        this.grade_label = grade_label;
    }

    public String getSelect_grade() {
        return select_grade;
    }

    public void setSelect_grade(String select_grade) {
        this.select_grade = select_grade;
    }

    public BookExplain getExplain() {
        return explain;
    }

    public void setExplain(BookExplain explain) {
        this.explain = explain;
    }
}
