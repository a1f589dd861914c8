/*
 * Converts tool.info text to and from Base64 of its UTF-8 bytes; decrypt also passes plain JSON
 * through untouched.
 */
package com.dornemex.eas.toolset.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * tool.info 的编码：JSON 文本按 UTF-8 做 Base64。decrypt 也接受未编码的 JSON 原文。
 * （只处理本平台自己写出的安装包，不还原任何他处的加密内容。）
 */
public final class EncodeUtil
{
    private EncodeUtil()
    {
    }

    public static String encrypt(String s)
    {
        if (s == null)
            return null;
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String decrypt(String s)
    {
        if (s == null)
            return null;
        String t = s.trim();
        // Text opening with '{' or '[' is taken as raw JSON, so hand-written tool.info files still
        // load.
        if (t.startsWith("{") || t.startsWith("["))
            return t;
        // The MIME decoder ignores line breaks inside the encoded text; malformed input throws
        // IllegalArgumentException.
        return new String(Base64.getMimeDecoder().decode(t), StandardCharsets.UTF_8);
    }
}
