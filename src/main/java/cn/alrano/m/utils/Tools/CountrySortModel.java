/*
 * Country entry extended with the group letter that a sorted, sectioned list needs.
 */
package cn.alrano.m.utils.Tools;

/**
 * 国家/地区区号，带列表分组用的首字母
 */
public class CountrySortModel extends CountryModel {
	public String sortLetters; // 所在分组的首字母，"#" 为其他

	public CountrySortModel(String name, String number, String sortKey) {
		super(name, number, sortKey);
	}
}
