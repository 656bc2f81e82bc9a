// Stand-in for multithreaddownload's DownloadRequest (third-party download library): what to fetch and where to put it.
package com.aspsine.multithreaddownload;

import java.io.File;

public class DownloadRequest {
    final String uri;
    final File folder;
    final String title;

    private DownloadRequest(String uri, File folder, String title) {
        this.uri = uri;
        this.folder = folder;
        this.title = title;
    }

    public static class Builder {
        private String uri;
        private File folder;
        private String title;

        public Builder setUri(String uri) { this.uri = uri; return this; }
        public Builder setFolder(File folder) { this.folder = folder; return this; }
        public Builder setTitle(String title) { this.title = title; return this; }

        public DownloadRequest build() {
            return new DownloadRequest(uri, folder, title);
        }
    }
}
