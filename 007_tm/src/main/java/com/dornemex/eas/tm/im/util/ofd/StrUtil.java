/*
 * Null-tolerant emptiness checks for strings and other character sequences.
 */
package com.dornemex.eas.tm.im.util.ofd;

/** Small string checks of the OFD helpers. */
public class StrUtil {

	private StrUtil() {
	}

	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}

	/**
	 * trim drops characters up to U+0020, so " \t" is blank but not empty.
	 */
	public static boolean isBlank(CharSequence s) {
		return s == null || s.toString().trim().length() == 0;
	}
}
