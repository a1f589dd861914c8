// Stand-in for the platform's com.dornemex.eas.hr.base.util.HRUtil.
package com.dornemex.eas.hr.base.util;

public class HRUtil
{
    /** The earliest effective date of HR records. */
    public static final String EARLIEST_EFFDT = "1900-01-01";
    /** "('a','b')": the set as a quoted SQL IN list (quotes in values doubled). */
    public static String getStrFromSet(java.util.Set<String> set)
    {
        StringBuilder sb = new StringBuilder("(");
        for (String s : set) sb.append(sb.length() > 1 ? "," : "").append('\'').append(s.replace("'", "''")).append('\'');
        return sb.append(sb.length() == 1 ? "'')" : ")").toString();
    }
    /** The open end date of HR records (2199-12-31). */
    public static java.util.Date getMaxEndDate() { return java.sql.Date.valueOf("2199-12-31"); }
    /** The day after. */
    public static java.util.Date getAftereDate(java.util.Date d) { return com.dornemex.util.DateTimeUtils.addDay(d, 1); }
}
