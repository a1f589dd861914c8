// Stand-in for the platform's com.dornemex.eas.base.message.util.StringUtil.
package com.dornemex.eas.base.message.util;

public class StringUtil
{
    public static boolean isEmpty(String s) { return s == null || s.length() == 0; }
    public static boolean isEmptyString(String s) { return s == null || s.trim().length() == 0; }
    /** The text of an object, "" for null. */
    public static String cnulls(Object o) { return o == null ? "" : o.toString(); }
}
