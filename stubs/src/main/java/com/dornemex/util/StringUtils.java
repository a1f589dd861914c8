// Stand-in for the platform's com.dornemex.util.StringUtils: null-safe string helpers.
package com.dornemex.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtils
{
    public static boolean isEmpty(String s) { return s == null || s.trim().length() == 0; }
    public static boolean equals(String a, String b) { return a == null ? b == null : a.equals(b); }
    public static boolean equalsIgnoreCase(String a, String b) { return a == null ? b == null : a.equalsIgnoreCase(b); }
    public static String trim(String s) { return s == null ? null : s.trim(); }
    /** The object's text, or "" for null. */
    public static String cnulls(Object o) { return o == null ? "" : o.toString(); }
    public static String arrayToString(Object[] a, String separator)
    {
        if (a == null) return null;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < a.length; i++) b.append(i == 0 ? "" : separator).append(a[i]);
        return b.toString();
    }
    public static String[] split(String s, char separator)
    {
        if (s == null) return null;
        List<String> r = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i <= s.length(); i++) {
            if (i == s.length() || s.charAt(i) == separator) { r.add(s.substring(start, i)); start = i + 1; }
        }
        return r.toArray(new String[0]);
    }
    public static String[] split(String s, String separator) { return s == null ? null : s.split(java.util.regex.Pattern.quote(separator), -1); }
    public static String replace(String s, String from, String to) { return s == null || from == null ? s : s.replace(from, to == null ? "" : to); }
}
