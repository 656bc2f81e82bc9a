/*
 * Groups a time string with a list of StoryInfo records, and the list is stored and returned by
 * reference, not copied.
 */
package cn.alrano.m.model;

import java.util.List;

public class TodayGroupInfo {
    private String time;
    private List<StoryInfo> day_data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<StoryInfo> getDay_data() {
        return day_data;
    }

    public void setDay_data(List<StoryInfo> day_data) {
        this.day_data = day_data;
    }
}
