// Stand-in for the platform's com.dornemex.eas.base.xtsync.xtutil.StringUtil.
package com.dornemex.eas.base.xtsync.xtutil;

public class StringUtil
{
    public static boolean isEmpty(String s) { return s == null || s.trim().length() == 0; }
    /** Appends a value as an SQL literal: numbers as they are, anything else quoted with its quotes doubled. */
    public static void appendStrValue(StringBuffer sb, Object value)
    {
        if (value instanceof Number) sb.append(value);
        else sb.append('\'').append(String.valueOf(value).replace("'", "''")).append('\'');
    }
}
