/*
 * Holds a long id and a String sreachHis, with getters and setters. The no-argument constructor
 * leaves id at 0 and sreachHis null.
 */
package cn.alrano.m.greenentity;

//新建最近搜索表

public class HistoryDate {
    private long  id;
    private String sreachHis;

    public HistoryDate(long id, String sreachHis) {
        this.id = id;
        this.sreachHis = sreachHis;
    }

    public HistoryDate() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSreachHis() {
        return sreachHis;
    }

    public void setSreachHis(String sreachHis) {
        this.sreachHis = sreachHis;
    }
}
