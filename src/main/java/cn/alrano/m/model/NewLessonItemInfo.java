package cn.alrano.m.model;

import java.io.Serializable;

/**
 * An item of an album's sub_info list; nothing in the app reads a field of it yet.
 */
public class NewLessonItemInfo implements Serializable {
}
