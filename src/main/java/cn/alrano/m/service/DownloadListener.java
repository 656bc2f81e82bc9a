/*
 * Callback contract a download reports through: start, integer progress, then a path on finish or
 * on failure.
 */
package cn.alrano.m.service;

/**
 * DESC: DownloadListener：   下载监听
 */
public interface DownloadListener {

    void onStart();

    void onProgress(int progress);

    void onFinish(String path);

    void onFail(String path);

}
