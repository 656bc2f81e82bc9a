/*
 * Pairs a grade label with a checked flag for a selectable entry; the flag stays false until
 * setChecked changes it.
 */
package cn.alrano.m.model;

public class GradeEntity {
    private String grade;
    private boolean checked;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
