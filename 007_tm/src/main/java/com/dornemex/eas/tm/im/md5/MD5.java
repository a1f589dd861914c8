/*
 * Hashes UTF-8 text with MD5 and spells the 16-byte digest as 32 lower-case hex digits.
 */
package com.dornemex.eas.tm.im.md5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digest of a text as 32 lower-case hex digits, used to sign requests. */
public class MD5 {

	private MD5() {
	}

	public static String md5crypt(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				// Writes the high nibble, then the low nibble. The 0xf masks drop sign extension,
				// so byte -1 gives f and f, that is ff.
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
