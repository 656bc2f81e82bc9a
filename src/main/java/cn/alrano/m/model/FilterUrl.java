package cn.alrano.m.model;

/**
 * The drop-down filter's current choice, shared by the screens that show one.
 */
public class FilterUrl {
    private static FilterUrl instance;

    public int position;
    public String positionTitle;
    public String singleListPosition;

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        if (instance == null) {
            instance = new FilterUrl();
        }
        return instance;
    }

    public void clear() {
        position = 0;
        positionTitle = null;
        singleListPosition = null;
    }
}
