package cn.alrano.m.model;

import java.io.Serializable;

/**
 * The custom list's explain block; nothing in the app reads a field of it yet.
 */
public class BookExplain implements Serializable {
}
