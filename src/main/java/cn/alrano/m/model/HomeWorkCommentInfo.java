/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package cn.alrano.m.model;

public class HomeWorkCommentInfo {
}
