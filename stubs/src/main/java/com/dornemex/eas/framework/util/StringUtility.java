// Stand-in for the platform's com.dornemex.eas.framework.util.StringUtility.
package com.dornemex.eas.framework.util;

public class StringUtility
{
    /** Whether the text is a decimal number (optional sign, digits, optional fraction). */
    public static boolean isNumber(String s)
    {
        return s != null && s.trim().matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");
    }
}
