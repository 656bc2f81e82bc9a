/*
 * Holds a popup id and an int show value, the two columns PopupShowDao reads and writes.
 */
package cn.alrano.m.greenentity;

//弹窗是否还要显示（按弹窗 id）

public class PopupShow {
    /**
     * Nullable so a new row can leave its id for SQLite to assign.
     */
    private Long id;
    private int show;

    public PopupShow(Long id, int show) {
        this.id = id;
        this.show = show;
    }

    public PopupShow() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
