// Stand-in for multithreaddownload's DownloadConfiguration (third-party download library).
package com.aspsine.multithreaddownload;

public class DownloadConfiguration {
    int maxThreadNum = 3;
    int threadNum = 1;

    /** How many downloads run at the same time. */
    public void setMaxThreadNum(int maxThreadNum) {
        this.maxThreadNum = maxThreadNum;
    }

    /** Connections per download; this stand-in fetches each file over one connection. */
    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }
}
