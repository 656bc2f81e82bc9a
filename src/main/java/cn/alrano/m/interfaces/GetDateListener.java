/*
 * Callback that hands its receiver a map of String keys to Integer values.
 */
package cn.alrano.m.interfaces;

import java.util.HashMap;

public interface GetDateListener {
    void getDate(HashMap<String, Integer> hashMap);


}
