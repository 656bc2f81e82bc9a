/*
 * Orders by sortLetters, treating null as "#" and putting "#" after every letter.
 */
package cn.alrano.m.utils.Tools;

import java.util.Comparator;

/**
 * 按首字母排序，"#" 排在最后
 */
public class CountryComparator implements Comparator<CountrySortModel> {

	@Override
	public int compare(CountrySortModel o1, CountrySortModel o2) {
		String l1 = o1.sortLetters == null ? "#" : o1.sortLetters;
		String l2 = o2.sortLetters == null ? "#" : o2.sortLetters;
		if (l1.equals(l2)) {
			// Within one letter, items compare by countrySortKey; a null key on either side counts
			// as equal.
			return o1.countrySortKey == null || o2.countrySortKey == null ? 0 : o1.countrySortKey.compareTo(o2.countrySortKey);
		}
		if (l1.equals("#")) return 1;
		if (l2.equals("#")) return -1;
		return l1.compareTo(l2);
	}
}
