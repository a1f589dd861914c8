// Stand-in for the platform's com.dornemex.shr.base.syssetting.web.dynamic.util.MD5: MD5 of a text.
package com.dornemex.shr.base.syssetting.web.dynamic.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5
{
    /** The MD5 of the text's UTF-8 bytes, as 32 hex digits. */
    public static String md5Hash(String text)
    {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
