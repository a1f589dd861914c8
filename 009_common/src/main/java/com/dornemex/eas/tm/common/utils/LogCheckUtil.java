/*
 * Copies the text one character at a time into a buffer of the same size, so the result always has
 * exactly the input's length.
 */
package com.dornemex.eas.tm.common.utils;

/**
 * Makes outside text safe to write to a log: line breaks and other control characters become
 * underscores, so a value cannot forge extra log lines.
 */
public class LogCheckUtil {

    public static String validLog(String log) {
        if (log == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(log.length());
        for (int i = 0; i < log.length(); i++) {
            char c = log.charAt(i);
            // Tab is the only control character kept. isISOControl covers U+0000–U+001F and
            // U+007F–U+009F, so "a\r\nb" becomes "a__b".
            sb.append(c == '\t' || !Character.isISOControl(c) ? c : '_');
        }
        return sb.toString();
    }
}
