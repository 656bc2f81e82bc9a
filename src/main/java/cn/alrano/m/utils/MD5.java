/*
 * Computes MD5 digests as hex strings in two forms. getMessageDigest hashes raw bytes and returns
 * lowercase hex, or null on any exception. getMD5 hashes a string's bytes in the platform default
 * charset and returns uppercase hex.
 */
package cn.alrano.m.utils;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	private MD5() {
	}

	public static final String getMessageDigest(byte[] buffer) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(buffer);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is sign-extended when shifted, and masking with 0xf keeps only the high
				// nibble; for example 0xAB gives 'a' and then 'b'.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);

		} catch (Exception e) {
			return null;
		}
	}

	public static String getMD5(String val) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			Log.e(null, e.getMessage(), e);
		}
		// getBytes uses the platform default charset, so non-ASCII input hashes according to that
		// charset.
		messageDigest.update(val.getBytes());
		byte[] m = messageDigest.digest();
		return getString(m);
	}

	private static String getString(byte[] b) {
		StringBuffer sb = new StringBuffer("");
		for (int i = 0; i < b.length; i++) {
			// Negative bytes are shifted into 0 to 255 and values below 16 are padded; for example
			// -85 becomes 171, which gives "ab" and then "AB".
			int a = b[i];
			if (a < 0)
				a += 256;
			if (a < 16)
				sb.append("0");
			sb.append(Integer.toHexString(a));
		}
		return sb.toString().toUpperCase();
	}
}
