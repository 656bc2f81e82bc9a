/*
 * Callback that takes two boolean flags, isShowTop and isHot, through showOrGone.
 */
package cn.alrano.m.interfaces;

public interface ShowAnim {
    public void showOrGone(boolean isShowTop,boolean isHot);
}
