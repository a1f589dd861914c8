/*
 * Encrypts and decrypts text with AES: keyOf turns any key text into a 128-bit key, encrypt turns
 * UTF-8 bytes into Base64 ciphertext, and decrypt reverses it, so a value can be read back only
 * with the same key text. No IV is used, so the same content and key always give the same output.
 */
package com.dornemex.eas.tm.im.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of short texts the program hands out and reads back itself (e.g. a cache key):
 * the key is derived from the given key text, the result is Base64 text.
 */
public class EncryptUtil {

	private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

	private EncryptUtil() {
	}

	private static SecretKeySpec keyOf(String key) throws Exception {
		// The first 16 of the 32 SHA-256 bytes become the AES key, so key text of any length
		// works; null is hashed as empty text.
		byte[] digest = MessageDigest.getInstance("SHA-256").digest((key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
		byte[] k = new byte[16];
		System.arraycopy(digest, 0, k, 0, 16);
		return new SecretKeySpec(k, "AES");
	}

	public static String encrypt(String content, String key) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, keyOf(key));
		// PKCS5 padding extends the input to the next multiple of 16 bytes: 5 bytes become 16 and
		// 16 bytes become 32, which is 44 Base64 characters. Null content throws.
		return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
	}

	public static String decrypt(String content, String key) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
		// Malformed Base64 makes the decoder throw IllegalArgumentException; a different key text
		// usually makes doFinal fail its padding check.
		return new String(cipher.doFinal(Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
	}
}
