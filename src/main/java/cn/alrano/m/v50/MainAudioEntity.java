/*
 * Data holder for one audio item, adding to CommonViewEntity a cover string, an item title and
 * four flags: play mode order, previous and next availability, and playing state. Getters and
 * setters only store and return values with no checks, so the strings start null and the flags
 * start false until set.
 */
package cn.alrano.m.v50;

import cn.alrano.m.model.CommonViewEntity;

public class MainAudioEntity extends CommonViewEntity {
    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public MainAudioEntity() {
    }

    public boolean isPlayModeOrderMode() {
        return isPlayModeOrder;
    }

    public void setPlayModeIsOrderMode(boolean playModeOrderMode) {
        isPlayModeOrder = playModeOrderMode;
    }

    private boolean isPlayModeOrder;

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    private String itemTitle;

    public boolean hasPrev() {
        return hasPrev;
    }

    public void setHasPrev(boolean hasPrev) {
        this.hasPrev = hasPrev;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    private boolean hasPrev;
    private boolean hasNext;
    private boolean isPlaying;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

}
