/*
 * A single no-argument callback, onDownloadFinish, for an implementer to supply.
 */
package cn.alrano.m.interfaces;

/**
 * 音频下载完成
 */
public interface OnDownloadFinishListener {
    void onDownloadFinish();
}
