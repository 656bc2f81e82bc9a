/*
 * Holds one Fuka record: a nullable Long id, an int status, and Strings for oid, item time, act
 * page, image, type id and the video and audio addresses, set through the nine-argument
 * constructor or the setters.
 */
package cn.alrano.m.greenentity;

//播放中领到的福卡，先存库再弹出

public class FukaGreenData {
    /**
     * A Long rather than long, so an object can carry no id at all; the empty constructor leaves
     * it null.
     */
    private Long id;
    /**
     * Starts at 0 with the empty constructor; no status codes are defined here.
     */
    private int status;
    private String oid;
    /**
     * Stored as received text; nothing here parses or checks the time.
     */
    private String itemTime;
    private String actPage;
    private String img;
    private String fukaTypeId;
    private String videoUrl;
    private String audioUrl;

    /**
     * Seven String parameters sit side by side, so the compiler cannot catch a swapped pair such
     * as videoUrl and audioUrl.
     */
    public FukaGreenData(Long id, int status, String oid, String itemTime, String actPage, String img, String fukaTypeId, String videoUrl, String audioUrl) {
        this.id = id;
        this.status = status;
        this.oid = oid;
        this.itemTime = itemTime;
        this.actPage = actPage;
        this.img = img;
        this.fukaTypeId = fukaTypeId;
        this.videoUrl = videoUrl;
        this.audioUrl = audioUrl;
    }

    public FukaGreenData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getItemTime() {
        return itemTime;
    }

    public void setItemTime(String itemTime) {
        this.itemTime = itemTime;
    }

    public String getActPage() {
        return actPage;
    }

    public void setActPage(String actPage) {
        this.actPage = actPage;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getFukaTypeId() {
        return fukaTypeId;
    }

    public void setFukaTypeId(String fukaTypeId) {
        this.fukaTypeId = fukaTypeId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
