/*
 * Entity that SortDataDao stores in SORT_DATA. albumId becomes the "_id" primary key, asc becomes
 * a nullable TEXT column and isAudio an INTEGER 0 or 1 column.
 */
package cn.alrano.m.greenentity;

/**
 *
 * 排序接口数据实体类
 *
 */

public class SortData {
    private long albumId;
    private String asc;
    private boolean isAudio;

    public String getAsc() {
        return asc;
    }

    public void setAsc(String asc) {
        this.asc = asc;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    /**
     * SortDataDao calls getIsAudio and setIsAudio by these exact names, so renaming them breaks
     * the DAO.
     */
    public boolean getIsAudio() {
        return isAudio;
    }

    public void setIsAudio(boolean isAudio) {
        this.isAudio = isAudio;
    }

    public SortData(long albumId, String asc, boolean isAudio) {
        this.albumId = albumId;
        this.asc = asc;
        this.isAudio = isAudio;
    }

    public SortData() {
    }
}
