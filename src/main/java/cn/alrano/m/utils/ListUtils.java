/*
 * Null-tolerant list checks: a null list has size 0 and counts as empty.
 */
package cn.alrano.m.utils;

import java.util.List;

/**
 * List 工具
 */
public class ListUtils {

    public static <V> int getSize(List<V> sourceList) {
        return sourceList == null ? 0 : sourceList.size();
    }

    public static <V> boolean isEmpty(List<V> sourceList) {
        return sourceList == null || sourceList.size() == 0;
    }
}
