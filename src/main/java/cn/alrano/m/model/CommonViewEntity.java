package cn.alrano.m.model;

/**
 * Base of the multi-type list items: viewType picks the holder (see viewutil.MyViewType).
 */
public class CommonViewEntity {
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
