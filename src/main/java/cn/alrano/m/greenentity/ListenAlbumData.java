/*
 * Holds one listened album: a primitive long album id, its name and an update stamp, set by the
 * constructor or the setters.
 */
package cn.alrano.m.greenentity;

//收听过的专辑表

public class ListenAlbumData {
    /**
     * Primitive, so it reads 0 after the empty constructor.
     */
    private long albumId;
    private String albumName;
    /**
     * Kept as text; comparing two stamps compares characters unless the caller parses them first.
     */
    private String update_time_stamp;

    public ListenAlbumData(long albumId, String albumName, String update_time_stamp) {
        this.albumId = albumId;
        this.albumName = albumName;
        this.update_time_stamp = update_time_stamp;
    }

    public ListenAlbumData() {
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getUpdate_time_stamp() {
        return update_time_stamp;
    }

    public void setUpdate_time_stamp(String update_time_stamp) {
        this.update_time_stamp = update_time_stamp;
    }
}
