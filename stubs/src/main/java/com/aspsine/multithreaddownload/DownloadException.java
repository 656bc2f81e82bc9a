// Stand-in for multithreaddownload's DownloadException (third-party download library).
package com.aspsine.multithreaddownload;

public class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
