/*
 * Derives a list-group letter from a sort key.
 */
package cn.alrano.m.utils.Tools;

import android.text.TextUtils;

/**
 * 取分组首字母
 */
public class GetCountryNameSort {

	/** sortKey 的首字母（大写 A-Z），不是字母时返回 null */
	public String getSortLetterBySortKey(String sortKey) {
		if (TextUtils.isEmpty(sortKey)) return null;
		// Only the first character after trimming counts: "zhong guo" gives "Z", while "1abc"
		// gives null.
		String key = sortKey.trim().substring(0, 1).toUpperCase();
		return key.matches("[A-Z]") ? key : null;
	}
}
