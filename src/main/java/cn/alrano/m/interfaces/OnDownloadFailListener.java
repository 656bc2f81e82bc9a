/*
 * A single no-argument callback, downloadFailed, for an implementer to supply.
 */
package cn.alrano.m.interfaces;

public interface OnDownloadFailListener {
    void downloadFailed();
}
