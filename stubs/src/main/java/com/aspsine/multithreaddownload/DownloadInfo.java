// Stand-in for multithreaddownload's DownloadInfo (third-party download library): the state of one download.
package com.aspsine.multithreaddownload;

public class DownloadInfo {
    volatile long finished;
    volatile long length;

    public long getFinished() {
        return finished;
    }

    public long getLength() {
        return length;
    }

    public int getProgress() {
        return length > 0 ? (int) (finished * 100 / length) : 0;
    }
}
