/*
 * Parses an emoji JSON document into EmojiEntity objects, reading the "emoji_list" array and never
 * throwing for malformed input.
 */
package cn.alrano.m.utils;

import cn.alrano.m.model.EmojiEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseUtil {

    /**
     * Entries that are not objects are skipped, and a missing name or unicode becomes "" or 0. If
     * the JSON is malformed the error is printed and the list returned holds whatever was parsed
     * before it (empty if the outer object fails).
     */
    public static List<EmojiEntity> parseEmojiList(String json) {
        List<EmojiEntity> mList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray emojiList = jsonObject.optJSONArray("emoji_list");
            if (emojiList != null) {
                for (int i = 0; i < emojiList.length(); i++) {
                    JSONObject item = emojiList.optJSONObject(i);
                    if (item != null) {
                        EmojiEntity entity = new EmojiEntity();
                        entity.setName(item.optString("name", ""));
                        entity.setUnicode(item.optInt("unicode", 0));
                        mList.add(entity);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mList;
    }

}
