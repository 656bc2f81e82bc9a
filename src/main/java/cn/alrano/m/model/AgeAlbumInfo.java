/*
 * Holds an album's image, intro, title and a listen flag.
 */
package cn.alrano.m.model;

public class AgeAlbumInfo {
    private String image;
    private String intro;
    private String title;
    private boolean is_listen;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The boolean field is_listen gets the getter name isIs_listen, the is prefix added to the
     * field name as written.
     */
    public boolean isIs_listen() {
        return is_listen;
    }

    public void setIs_listen(boolean is_listen) {
        this.is_listen = is_listen;
    }
}
