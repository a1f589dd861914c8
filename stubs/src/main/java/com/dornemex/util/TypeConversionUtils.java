// Stand-in for the platform's com.dornemex.util.TypeConversionUtils.
package com.dornemex.util;

public class TypeConversionUtils
{
    public static String objToString(Object o) { return o == null ? null : o.toString(); }
}
