/*
 * Holds one contact's name, number and sort key, and derives a separator-free copy of the number
 * when it is constructed.
 */
package cn.alrano.m.utils.Tools;

import android.graphics.drawable.Drawable;

/**
 * @Description 联系人entity对象
 */
public class CountryModel {
	public String countryName; // 联系人名字
	public String countryNumber; // 联系人电话
	public String simpleCountryNumber; // 电话号码中分隔符去除时使用
	public String countrySortKey; // 联系人名字转换的sortkey
	public Drawable contactPhoto; // 联系人头像

	public CountryModel(String name, String number, String sortKey) {
		this.countryName = name;
		this.countryNumber = number;
		this.countrySortKey = sortKey;
		if (number != null) {
			// Strips every hyphen and whitespace character, so "12-34 56" becomes "123456"; a null
			// number leaves simpleCountryNumber null.
			simpleCountryNumber = number.replaceAll("\\-|\\s", "");
		}
	}
}
