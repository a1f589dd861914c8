// Stand-in for the platform's com.dornemex.util.DateTimeUtils.
package com.dornemex.util;

public class DateTimeUtils
{
    private static long day(java.util.Date d) { java.util.Calendar c = java.util.Calendar.getInstance(); c.setTime(d); return c.get(java.util.Calendar.YEAR) * 400L + c.get(java.util.Calendar.DAY_OF_YEAR); }
    /** Whether a falls on an earlier day than b (times of day ignored). */
    public static boolean dayBefore(java.util.Date a, java.util.Date b) { return day(a) < day(b); }
    public static boolean dayAfter(java.util.Date a, java.util.Date b) { return day(a) > day(b); }
    public static boolean dayEquals(java.util.Date a, java.util.Date b) { return day(a) == day(b); }
    public static java.util.Date addDay(java.util.Date d, int days) { java.util.Calendar c = java.util.Calendar.getInstance(); c.setTime(d); c.add(java.util.Calendar.DATE, days); return c.getTime(); }
    public static String format(java.util.Date d, String pattern) { return d == null ? null : new java.text.SimpleDateFormat(pattern).format(d); }
    public static java.util.Date addDay(java.util.Date d, long days) { return addDay(d, (int) days); }
}
