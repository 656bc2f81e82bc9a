/*
 * Models the album handed to the player, plus the seek bar state. AudioPlayAlbum holds an id, a
 * title and an ordered list of items. Each AudioPlayAlbumItem gives an id, a title, a media string
 * and a cover string. SeekBarModel is a separate holder for a progress value and two time strings.
 */
package cn.alrano.m.v50;

import java.util.ArrayList;
import java.util.List;

/**
 * The album handed to the audio player: its id, title and the playable items in order.
 */
public class AudioPlayAlbum {
    private String id;
    private String title;
    /**
     * Created empty and never replaced, since the field has no setter. Callers add items through
     * getList, which returns this same list, so changes made through it are kept.
     */
    private List<AudioPlayAlbumItem> list = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AudioPlayAlbumItem> getList() {
        return list;
    }

    public static class AudioPlayAlbumItem {
        private String id;
        private String title;
        /**
         * media and cover are plain strings, and nothing here checks their form.
         */
        private String media;
        private String cover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMedia() {
            return media;
        }

        public void setMedia(String media) {
            this.media = media;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    /**
     * Seek bar state posted while playing: progress in percent, times as display text.
     */
    public static class SeekBarModel {
        /**
         * An int percent, so 0 to 100 is expected. The setter does not clamp it, so a value such
         * as 150 is stored as it is.
         */
        private int progress;
        private String curTime;
        private String totalTime;

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getCurTime() {
            return curTime;
        }

        public void setCurTime(String curTime) {
            this.curTime = curTime;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }
    }
}
