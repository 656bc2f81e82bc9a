/*
 * Callback that receives a View and an int position through itemListen.
 */
package cn.alrano.m.interfaces;

import android.view.View;

/**
 * <p>类方法功能简介: item onitem点击事件,实现音频播放功能<p>
 */
public interface OnitemListen {
    void itemListen(View view, int posiotn);
}
