// Stand-in for PictureSelector 2.x's LocalMedia: one picked file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final boolean compressed;

    public LocalMedia(String path, boolean compressed) {
        this.path = path;
        this.compressed = compressed;
    }

    public boolean isCompressed() {
        return compressed;
    }

    /** The picked file itself: no compression step runs here. */
    public String getCompressPath() {
        return compressed ? path : null;
    }
}
