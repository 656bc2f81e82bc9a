package cn.alrano.m.model;

/**
 * The book attached to a live lesson; nothing in the app reads a field of it yet.
 */
public class BookInfo {
}
