/*
 * Carries one record of album and lesson ids, a stick value, an integer type, a hint text and a
 * nested DataBean holding logo, title and anchor strings. It has no logic: each getter returns its
 * field unchanged and each setter overwrites it, so type starts at 0 and every reference starts
 * null until it is set.
 */
package cn.alrano.m.model;

public class NewSubInfo {
    private String album_id;
    private String lesson_id;
    private String stick;
    private int type;
    private String hint;
    /**
     * Held by reference, so getData returns the same DataBean object and a caller who edits it
     * changes this record too; it is null when no data was set.
     */
    private DataBean data;

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getStick() {
        return stick;
    }

    public void setStick(String stick) {
        this.stick = stick;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be built without a NewSubInfo; it only groups three display
     * strings.
     */
    public static class DataBean {
        private String logo;
        private String title;
        private String anchor;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnchor() {
            return anchor;
        }

        public void setAnchor(String anchor) {
            this.anchor = anchor;
        }
    }
}
