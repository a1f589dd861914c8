/*
 * Null-safe front for MD5.md5crypt: a null input is hashed as an empty string.
 */
package com.dornemex.eas.tm.im.md5;

/** MD5 of a text as hex digits (e.g. a password sent to the account check). */
public class MD5Util {

	private MD5Util() {
	}

	public static String getMD5String(String text) {
		return MD5.md5crypt(text == null ? "" : text);
	}
}
