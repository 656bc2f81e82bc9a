/*
 * Extends CommonViewEntity with a single introImage string, which is null until setIntroImage
 * stores a value.
 */
package cn.alrano.m.v42;

import cn.alrano.m.model.CommonViewEntity;

public class XhhAlbumIntroImageEntity extends CommonViewEntity {
    private String introImage;

    public String getIntroImage() {
        return introImage;
    }

    public void setIntroImage(String introImage) {
        this.introImage = introImage;
    }
}
