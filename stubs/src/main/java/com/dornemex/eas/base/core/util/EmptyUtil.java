// Stand-in for the platform's com.dornemex.eas.base.core.util.EmptyUtil.
package com.dornemex.eas.base.core.util;

public class EmptyUtil
{
    /** Null or no characters (blank is not empty). */
    public static boolean isEmpty(String s) { return s == null || s.length() == 0; }
    public static boolean isEmpty(Object o) { return o == null || o.toString().length() == 0; }
}
