// Stand-in for the platform's com.dornemex.eas.base.core.util.PrecisionUtil.
package com.dornemex.eas.base.core.util;

public class PrecisionUtil
{
    /** Number format with the given count of decimals and thousands separators, e.g. 2 gives #,##0.00. */
    public static String getFormatString(int precision)
    {
        StringBuilder sb = new StringBuilder("#,##0");
        if (precision > 0) sb.append('.');
        for (int i = 0; i < precision; i++) sb.append('0');
        return sb.toString();
    }
}
