/*
 * Carries one popup's settings as a mutable bean: a numeric id, position, style and target type,
 * plus text for its start and end times, timer, style content, target content and md5. It can be
 * built all at once through the nine-argument constructor, or field by field through the setters
 * after the empty constructor. Both paths store values unchecked, and the time fields remain
 * unparsed strings.
 */
package cn.alrano.m.model;

public class PopupInfo {
    private String end_time;
    private int id;
    private int position;
    private String start_time;
    private int style;
    /**
     * timer is not a constructor parameter, so an instance built with the nine-argument
     * constructor keeps timer null until setTimer is called.
     */
    private String timer;
    private String style_content;
    private String target_content;
    private int target_type;
    private String md5;

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    @Override
    public String toString() {
        return "PopupInfo{" +
                "end_time='" + end_time + '\'' +
                ", id=" + id +
                ", position=" + position +
                ", start_time='" + start_time + '\'' +
                ", style=" + style +
                ", style_content='" + style_content + '\'' +
                ", target_content='" + target_content + '\'' +
                ", target_type=" + target_type +
                ", md5=" + md5 +
                '}';
    }

    /**
     * Arguments map to fields by position, and some neighbours share a type (id and position are
     * both ints, style_content and target_content both strings), so swapping such a pair compiles
     * cleanly but stores each value in the other field.
     */
    public PopupInfo(String end_time, int id, int position, String start_time, int style, String style_content, String target_content, int target_type, String md5) {
        this.end_time = end_time;
        this.id = id;
        this.position = position;
        this.start_time = start_time;
        this.style = style;
        this.style_content = style_content;
        this.target_content = target_content;
        this.target_type = target_type;
        this.md5 = md5;
    }

    /**
     * Leaves the int fields at 0 and the strings null until the setters run.
     */
    public PopupInfo() {
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String endTime) {
        this.end_time = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String startTime) {
        this.start_time = startTime;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getStyle_content() {
        return style_content;
    }

    public void setStyle_content(String styleContent) {
        this.style_content = styleContent;
    }

    public String getTarget_content() {
        return target_content;
    }

    public void setTarget_content(String targetContent) {
        this.target_content = targetContent;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int targetType) {
        this.target_type = targetType;
    }
}
