// Stand-in for the platform's com.dornemex.eas.base.permission.util.ToolUtils.
package com.dornemex.eas.base.permission.util;

public class ToolUtils
{
    /** True when both are null or they are equal. */
    public static boolean equalObject(Object a, Object b) { return a == null ? b == null : a.equals(b); }
}
