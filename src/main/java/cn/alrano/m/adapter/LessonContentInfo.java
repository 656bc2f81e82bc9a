package cn.alrano.m.adapter;

/**
 * A content block of a lesson page; the screens only hold an empty list of them.
 */
public class LessonContentInfo {
}
