// Stand-in for the platform's com.dornemex.bos.util.CryptoUtil.
package com.dornemex.bos.util;

public class CryptoUtil
{
    /** One-way digest (SHA-256, Base64) of the text, as stored for user passwords. */ public static String encrypt(String text) throws Exception { return java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))); }
}
