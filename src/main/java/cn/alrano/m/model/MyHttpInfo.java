/*
 * A plain holder with a no-arg constructor and paired accessors for the three envelope fields.
 */
package cn.alrano.m.model;

/**
 * 接口返回的统一外层: {"status": bool, "msg": string, "data": ...}。
 * data 保持为字符串(对象或数组时为其 JSON 文本), 由调用方再解析。
 */
public class MyHttpInfo {
    /**
     * When never set, it is false, the same as an explicit false status.
     */
    private boolean status;
    /**
     * Stays null if no data value is set.
     */
    private String data;
    private String msg;

    public MyHttpInfo() {
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
