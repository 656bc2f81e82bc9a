/*
 * Compares dotted version strings segment by segment as integers.
 */
package cn.alrano.m.utils;

/**
 * 版本号比较
 */
public class ArrayUtils {

    /** 逐段比较点分版本号：a 新于 b 返回 1，相同 0，旧于 b 返回 -1 */
    public static int VersionComparison(String a, String b) {
        String[] v1 = a.split("\\.");
        String[] v2 = b.split("\\.");
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            // Missing segments count as 0 and non-numeric ones parse to 0, so "1.2" equals
            // "1.2.0", and "1.10" is newer than "1.9".
            int n1 = i < v1.length ? parse(v1[i]) : 0;
            int n2 = i < v2.length ? parse(v2[i]) : 0;
            if (n1 != n2) return n1 > n2 ? 1 : -1;
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
