package cn.alrano.m.interfaces;

/**
 * 确认购买监听器
 */
public interface PurchaseListener {
    //判断滑动距离
    void scllorListener(boolean ishow);
    //获取红点事件
    void getRedDate(boolean yesOrNo);
}
