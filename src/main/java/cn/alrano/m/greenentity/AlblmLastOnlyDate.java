/*
 * Holds a long id and an int storyId, with getters, setters and a full constructor. The
 * no-argument constructor leaves both fields at 0.
 */
package cn.alrano.m.greenentity;

public class AlblmLastOnlyDate {
    private long id;
    private int storyId;


    public int getStoryId() {
        return storyId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }



    public AlblmLastOnlyDate(long id, int storyId) {
        this.id = id;
        this.storyId = storyId;
    }

    public AlblmLastOnlyDate() {

    }

}
