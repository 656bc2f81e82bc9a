/*
 * Holds three strings, api, typeId and data, through plain accessors; data is an opaque string
 * this class never parses, and unset values remain null.
 */
package cn.alrano.m.model;

public class FukaApiInfo {
    private String api;
    private String typeId;
    private String data;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
