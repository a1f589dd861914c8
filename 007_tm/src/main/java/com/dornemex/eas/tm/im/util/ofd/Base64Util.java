/*
 * Base64-encodes byte arrays into a single line of text.
 */
package com.dornemex.eas.tm.im.util.ofd;

import sun.misc.BASE64Encoder;

public class Base64Util {
	
	/**
	 * base64编码，去除所有换行符
	 * @param b 待编码的字节数组
	 * @return base64编码
	 */
    public static String base64encoder(byte[] b) {
        String encodeBase64 = (new BASE64Encoder()).encode(b);
        // CRLF pairs are stripped first, then any lone LFs that remain.
        return encodeBase64.replaceAll("\r\n", "").replaceAll("\n","");
    }    
}
