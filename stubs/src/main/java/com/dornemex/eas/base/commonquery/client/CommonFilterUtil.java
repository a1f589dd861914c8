// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CommonFilterUtil.
package com.dornemex.eas.base.commonquery.client;

import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;

public class CommonFilterUtil
{
/** Tests and builders for the rows of a filter panel (compare signs are lower-case texts). */
    private static String s(Object o) { return o == null ? "" : o.toString().trim().toLowerCase(); }
    public static boolean isLikeSign(Object sign) { String x = s(sign); return x.equals("like") || x.equals("not like") || x.equals("left like") || x.equals("right like") || x.equals("not left like"); }
    public static boolean isIncludeSign(Object sign) { String x = s(sign); return x.equals("in") || x.equals("not in") || x.equals("include") || x.equals("not include"); }
    public static boolean isNullJudge(String sign) { String x = s(sign); return x.equals("is") || x.equals("is not") || x.equals("is null") || x.equals("is not null"); }
    /** A compare against another field: "field =", "field >"... */
    public static boolean isFieldJudge(String sign) { return s(sign).startsWith("field"); }
    /** A date keyword ("today", "this week"...) instead of a value. */
    public static boolean isDateCompareSign(String sign) { String x = s(sign); return x.startsWith("this ") || x.startsWith("last ") || x.startsWith("next ") || x.equals("today") || x.equals("yesterday") || x.equals("tomorrow"); }
    public static boolean isBooleanType(String t) { return s(t).startsWith("bool"); }
    public static boolean isEnumType(String t) { return s(t).contains("enum"); }
    public static boolean isF7Type(String t) { String x = s(t); return x.equals("f7") || x.equals("object") || x.equals("objectvalue") || x.equals("bosuuid"); }
    public static boolean isDateType(String t) { String x = s(t); return x.equals("date") || x.equals("timestamp") || x.equals("time"); }
    public static boolean isIntType(String t) { String x = s(t); return x.equals("int") || x.equals("integer") || x.equals("long") || x.equals("short") || x.equals("byte"); }
    /** The value for a like compare: %v% (like), v% (right like), %v (left like). */
    public static Object getLikeCompareValue(Object value, Object sign)
    {
        String x = s(sign), v = value == null ? "" : value.toString();
        if (x.equals("right like")) return v + "%";
        if (x.endsWith("left like")) return "%" + v;
        return "%" + v + "%";
    }
    private static CompareType compareType(String sign)
    {
        String x = s(sign).replace("field", "").trim();
        if (x.equals("=")) return CompareType.EQUALS;
        if (x.equals("<>") || x.equals("!=")) return CompareType.NOTEQUALS;
        if (x.equals(">")) return CompareType.GREATER;
        if (x.equals(">=")) return CompareType.GREATER_EQUALS;
        if (x.equals("<")) return CompareType.LESS;
        if (x.equals("<=")) return CompareType.LESS_EQUALS;
        return CompareType.EQUALS;
    }
    /** condition compared with another field (the value names it). */
    public static FilterItemInfo getFieldFilter(String sign, String condition, Object value)
    {
        return new FilterItemInfo(condition, value == null ? null : value.toString(), compareType(sign));
    }
    private static java.util.Date[] day(Object date)
    {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date instanceof java.util.Date ? (java.util.Date) date : new java.util.Date());
        c.set(java.util.Calendar.HOUR_OF_DAY, 0); c.set(java.util.Calendar.MINUTE, 0); c.set(java.util.Calendar.SECOND, 0); c.set(java.util.Calendar.MILLISECOND, 0);
        java.util.Date start = c.getTime();
        c.add(java.util.Calendar.DATE, 1);
        return new java.util.Date[] { start, c.getTime() };
    }
    /** Adds "condition on that day": condition >= day start and condition < next day. */
    public static FilterInfo getEqualDateFilter(FilterInfo f, String condition, Object date)
    {
        java.util.Date[] d = day(date);
        f.getFilterItems().add(new FilterItemInfo(condition, d[0], CompareType.GREATER_EQUALS));
        f.getFilterItems().add(new FilterItemInfo(condition, d[1], CompareType.LESS));
        return f;
    }
    /** Adds "condition not on that day": condition < day start, condition >= next day. */
    public static FilterInfo getNotEqualDateFilter(FilterInfo f, String condition, Object date)
    {
        java.util.Date[] d = day(date);
        f.getFilterItems().add(new FilterItemInfo(condition, d[0], CompareType.LESS));
        f.getFilterItems().add(new FilterItemInfo(condition, d[1], CompareType.GREATER_EQUALS));
        return f;
    }
}
