/*
 * Data for a load-more view item: a noMoreData flag plus an int that selects which kind of no-more
 * item to show, with the three named constants as its values.
 */
package cn.alrano.m.model;

import java.io.Serializable;

/**
 * 加载更多控件
 */
public class CommonMoreEntity extends CommonViewEntity implements Serializable {
    public static final int Type_NoMore_Data = 0; // 没有任何更多数据
    public static final int Type_NoMore_Lesson = 1; // 没有其他课程了
    public static final int Type_NoMore_BuySearch = 2; // 买过了想学点其他的?

    private boolean noMoreData; // 是否没有更多数据
    /**
     * Defaults to 0, which equals Type_NoMore_Data, when never set.
     */
    private int noMoreType; // 没有更多要显示的控件类型，0：没有更多更多数据，1：没有其他课程了，其他的先不管

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public int getNoMoreType() {
        return noMoreType;
    }

    public void setNoMoreType(int noMoreType) {
        this.noMoreType = noMoreType;
    }
}
