/*
 * Literal string replacement helper that tolerates null input.
 */
package com.dornemex.eas.update.util;

/**
 * 字符串工具。
 */
public final class StringUtils
{
    private StringUtils()
    {
    }

    /**
     * 将 src 中出现的每一处 oldStr 按字面替换为 newStr（不作正则解释）。
     */
    public static String replaceString(String src, String oldStr, String newStr)
    {
        // A null src, null oldStr or empty oldStr returns src unchanged; a null newStr deletes
        // matches, so ("a.b", ".", null) gives "ab".
        if (src == null || oldStr == null || oldStr.length() == 0)
            return src;
        return src.replace(oldStr, newStr == null ? "" : newStr);
    }
}
