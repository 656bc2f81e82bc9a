/*
 * Holds an album_id with two int values, read_sort and listen_sort, with getters and setters. The
 * no-argument constructor leaves all three at 0.
 */
package cn.alrano.m.greenentity;

public class PurchaseSort {
    private long album_id;
    private int read_sort;
    private int listen_sort;

    public int getListen_sort() {
        return listen_sort;
    }

    public void setListen_sort(int listen_sort) {
        this.listen_sort = listen_sort;
    }

    public int getRead_sort() {
        return read_sort;
    }

    public void setRead_sort(int read_sort) {
        this.read_sort = read_sort;
    }

    public long getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    /**
     * read_sort and listen_sort are both ints, so passing them in swapped order compiles without
     * error.
     */
    public PurchaseSort(long album_id, int read_sort, int listen_sort) {
        this.album_id = album_id;
        this.read_sort = read_sort;
        this.listen_sort = listen_sort;
    }

    public PurchaseSort() {
    }
}
