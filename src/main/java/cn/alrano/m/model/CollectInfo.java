/*
 * Pairs a CollectInfoItem with an item_id and a boolean expand flag that starts false; the id
 * lives only here, since CollectInfoItem carries none.
 */
package cn.alrano.m.model;

public class CollectInfo {
    private String item_id;
    private CollectInfoItem item;
    private boolean expand;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public CollectInfoItem getItem() {
        return item;
    }

    public void setItem(CollectInfoItem item) {
        this.item = item;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
