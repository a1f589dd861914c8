// Stand-in for the platform's com.dornemex.bos.ctrl.common.util.StringUtil.
package com.dornemex.bos.ctrl.common.util;

public class StringUtil
{
    public static boolean isEmpty(String s) { return s == null || s.length() == 0; }
    public static boolean isEmptyString(String s) { return s == null || s.trim().length() == 0; }
    /** The text of an object, "" for null. */
    public static String cnulls(Object o) { return o == null ? "" : o.toString(); }
    /** The text with every occurrence of from replaced by to. */ public static String replace(String s, String from, String to) { return s == null || from == null || from.length() == 0 ? s : s.replace(from, to == null ? "" : to); }
}
