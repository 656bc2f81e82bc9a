/*
 * Groups a list of entries under one date string. Each entry stays a raw fastjson JSONObject, so
 * readers pick the keys themselves and no bean type fixes the entry shape.
 */
package cn.alrano.m.model;

import java.util.List;
import com.alibaba.fastjson.JSONObject;

public class NewLineStoryInfo {
    private String date;
    private List<JSONObject> datas;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<JSONObject> getDatas() {
        return datas;
    }

    public void setDatas(List<JSONObject> datas) {
        this.datas = datas;
    }
}
