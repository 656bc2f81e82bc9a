package cn.alrano.m.v42;

/**
 * Holds int constants valued one through five, plus one more in hex; it has no behaviour.
 */
public class XhhAlbumActivityState {
    public static final int StateIntro = 1;
    public static final int StateContent = 2;
    public static final int StateComment = 3;
    public static final int StateCourseService = 4;
    public static final int StateHomework = 5;

    public static final int StateDum = 0xe9;
}
