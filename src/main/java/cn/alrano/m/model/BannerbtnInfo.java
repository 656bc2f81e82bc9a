package cn.alrano.m.model;

/**
 * Parsed from the index reply's bannerBtn list; nothing in the app reads a field of it yet.
 */
public class BannerbtnInfo {
}
