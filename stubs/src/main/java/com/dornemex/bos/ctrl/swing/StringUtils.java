// Stand-in for the platform's com.dornemex.bos.ctrl.swing.StringUtils.
package com.dornemex.bos.ctrl.swing;

public class StringUtils
{
/** String helpers of the controls. */
    public static boolean isEmpty(String s) { return s == null || s.trim().length() == 0; }
    public static boolean equalsIgnoreCase(String a, String b) { return a == null ? b == null : a.equalsIgnoreCase(b); }
}
