/*
 * Public-field record for one circle progress item. A constructor sets the colours, value and
 * total, while angle and percentage stay at 0 until callers fill them in.
 */
package cn.alrano.m.model;

public class CircleProgressData {
    public int selectColor; // 已选择的条目颜色
    public int unselectColor; // 未选择的条目颜色
    public float angle; // 当前角度
    public int value;
    public int total;
    public String name;
    public boolean drawText; // 是否在中央绘制具体文字了
    public float percentage;

    public CircleProgressData(String name, boolean drawText, int selectColor, int unselectColor, int value, int total) {
        this.name = name;
        this.drawText = drawText;
        this.selectColor = selectColor;
        this.unselectColor = unselectColor;
        this.value = value;
        this.total = total;
    }

    /**
     * Leaves name null and drawText false, unlike the six-argument constructor.
     */
    public CircleProgressData(int selectColor, int unselectColor, int value, int total) {
        this.selectColor = selectColor;
        this.unselectColor = unselectColor;
        this.value = value;
        this.total = total;
    }

}
