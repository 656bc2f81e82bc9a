/*
 * Groups a header image and a total-size string with a list of DailySiftItemEntity items. The list
 * is stored and returned by reference, so edits made through getItemList change this object, and
 * it stays null until setItemList is called.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

public class DailySiftTopEntity extends CommonViewEntity implements Serializable{
    private String img;
    /**
     * Kept as text and never derived from itemList's size.
     */
    private String totalSize;
    private List<DailySiftItemEntity> itemList;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public List<DailySiftItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<DailySiftItemEntity> itemList) {
        this.itemList = itemList;
    }
}
