/*
 * Converts between forms: splits a URL's query into a key-sorted map, and maps a local download
 * record onto a playable StoryInfo.
 */
package cn.alrano.m.utils;

import cn.alrano.m.model.FileInfo;
import cn.alrano.m.model.StoryInfo;

import java.util.TreeMap;

/**
 * 类型转换
 */
public class ConvertUtil {

    /**
     * 取出 url 中 ? 后的参数(值不解码), 如 boya://activity?type=10&id=5 得 {id=5, type=10}
     */
    public static TreeMap<String, String> getUrlMapParams(String url) {
        TreeMap<String, String> map = new TreeMap<>();
        int index = url.indexOf('?');
        // Without a question mark the map is empty.
        if (index < 0) {
            return map;
        }
        for (String pair : url.substring(index + 1).split("&")) {
            int eq = pair.indexOf('=');
            // A value keeps everything after the first =. A pair with no = or starting with = is
            // stored whole as a key with an empty value, empty pairs from "&&" are skipped, and a
            // repeated key keeps its last value.
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else if (pair.length() > 0) {
                map.put(pair, "");
            }
        }
        return map;
    }

    /**
     * 本地下载记录转为可播放的 StoryInfo
     */
    public static StoryInfo fileInfo2StoryInfo(FileInfo fileInfo) {
        StoryInfo storyInfo = new StoryInfo();
        // The file id fills both id and item_id, and the album id fills both album fields, so
        // either field name finds them.
        storyInfo.setId(fileInfo.getFileId());
        storyInfo.setItem_id(fileInfo.getFileId());
        storyInfo.setTitle(fileInfo.getFileName());
        storyInfo.setAlbum_id(fileInfo.getFileAlbumId());
        storyInfo.setFileAlbumId(fileInfo.getFileAlbumId());
        storyInfo.setIs_collection(fileInfo.isCollection());
        storyInfo.setMedia(fileInfo.getFileUrl());
        storyInfo.setFilePath(fileInfo.getFilePath());
        storyInfo.setSort(fileInfo.getSort());
        storyInfo.setListen_count(fileInfo.getListen_count());
        storyInfo.setDownloadStatues(fileInfo.getDownloadStatues());
        return storyInfo;
    }
}
