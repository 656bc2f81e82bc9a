/*
 * Converts each character to a lowercase pinyin initial by encoding it in GB2312 and finding which
 * letter's code range holds it.
 */
package cn.alrano.m.utils.Tools;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母：GB2312 一级汉字按拼音排列，由区位码落在哪个字母的区间得出首字母
 */
public class CharacterParserUtil {
	private static final Charset GB2312 = Charset.forName("GB2312");
	// 各字母在 GB2312 中第一个汉字的区位码（I、U、V 没有汉字）
	private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
			3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
	private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();

	/** 返回每个字的拼音首字母（小写），非汉字原样保留 */
	public String getSelling(String chs) {
		StringBuilder sb = new StringBuilder();
		for (char c : chs.toCharArray()) {
			// ASCII is only lowercased; other characters go through firstLetter.
			sb.append(c < 128 ? Character.toLowerCase(c) : firstLetter(c));
		}
		return sb.toString();
	}

	private char firstLetter(char c) {
		byte[] b = String.valueOf(c).getBytes(GB2312);
		// A character that does not encode to exactly two GB2312 bytes is returned unchanged.
		if (b.length != 2) return c;
		// Each byte minus 160 gives the zone and position; bytes 0xB0 0xA1 give 16 * 100 + 1 =
		// 1601.
		int code = ((b[0] & 0xff) - 160) * 100 + (b[1] & 0xff) - 160;
		for (int i = LETTERS.length - 1; i >= 0; i--) {
			// STARTS has one more entry than LETTERS, so STARTS[i + 1] is the exclusive end; codes
			// below 1601 or from 5590 up keep the character.
			if (code >= STARTS[i] && code < STARTS[i + 1]) return LETTERS[i];
		}
		return c;
	}
}
