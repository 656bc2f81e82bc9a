package cn.alrano.m.model;

import cc.solart.dragdrop.IDragEntity;

/**
 * One category tile of the drag-to-sort grid; id is its position, iid the category id sent back.
 */
public class SimpleDragEntity implements IDragEntity {
    private int id;
    private String name;
    private String img;
    private int type_id;
    private String iid;

    public SimpleDragEntity(int id, String name, String img, int type_id, String iid) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.type_id = type_id;
        this.iid = iid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getType_id() {
        return type_id;
    }

    public String getIid() {
        return iid;
    }
}
