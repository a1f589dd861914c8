// Stand-in for the platform's com.dornemex.eas.scm.util.string.StringUtil.
package com.dornemex.eas.scm.util.string;

public class StringUtil
{
    public static boolean isEmpty(String s) { return s == null || s.trim().length() == 0; }
    public static boolean isEmptyString(String s) { return isEmpty(s); }
    public static String cnulls(Object s) { return s == null ? "" : s.toString(); }
}
