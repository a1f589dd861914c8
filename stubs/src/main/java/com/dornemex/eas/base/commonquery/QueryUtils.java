// Stand-in for the platform's com.dornemex.eas.base.commonquery.QueryUtils.
package com.dornemex.eas.base.commonquery;

/** Date conditions of the common query: today, before/after today, "in x days", and SQL date formats. */
public class QueryUtils
{
    private static java.util.Date day(int offset) { java.util.Calendar c = java.util.Calendar.getInstance(); c.set(java.util.Calendar.HOUR_OF_DAY, 0); c.set(java.util.Calendar.MINUTE, 0); c.set(java.util.Calendar.SECOND, 0); c.set(java.util.Calendar.MILLISECOND, 0); c.add(java.util.Calendar.DATE, offset); return c.getTime(); }
    private static com.dornemex.bos.metadata.entity.FilterInfo add(com.dornemex.bos.metadata.entity.FilterInfo f, String field, Object v, com.dornemex.bos.metadata.query.util.CompareType t)
    {
        if (f == null) f = new com.dornemex.bos.metadata.entity.FilterInfo();
        f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo(field, v, t));
        return f;
    }
    public static com.dornemex.bos.metadata.entity.FilterInfo getTodayFilterInfo(com.dornemex.bos.metadata.entity.FilterInfo f, String field)
    {
        f = add(f, field, day(0), com.dornemex.bos.metadata.query.util.CompareType.GREATER_EQUALS);
        return add(f, field, day(1), com.dornemex.bos.metadata.query.util.CompareType.LESS);
    }
    public static com.dornemex.bos.metadata.entity.FilterInfo getBeforetoDayFilterInfo(com.dornemex.bos.metadata.entity.FilterInfo f, String field) { return add(f, field, day(0), com.dornemex.bos.metadata.query.util.CompareType.LESS); }
    public static com.dornemex.bos.metadata.entity.FilterInfo getAftertoDayFilterInfo(com.dornemex.bos.metadata.entity.FilterInfo f, String field) { return add(f, field, day(1), com.dornemex.bos.metadata.query.util.CompareType.GREATER_EQUALS); }
    /** Conditions TODAY, YESTERDAY, TOMORROW, THISMONTH, LASTMONTH, NEXTMONTH on a date field. */
    public static com.dornemex.bos.metadata.entity.FilterInfo getDateFunctionFilterInfo(String field, String function)
    {
        String fn = function == null ? "" : function.trim().toUpperCase();
        java.util.Calendar c = java.util.Calendar.getInstance();
        java.util.Date from, to;
        if (fn.endsWith("MONTH")) {
            int shift = fn.startsWith("LAST") ? -1 : fn.startsWith("NEXT") ? 1 : 0;
            c.setTime(day(0)); c.set(java.util.Calendar.DAY_OF_MONTH, 1); c.add(java.util.Calendar.MONTH, shift); from = c.getTime();
            c.add(java.util.Calendar.MONTH, 1); to = c.getTime();
        } else {
            int shift = fn.equals("YESTERDAY") ? -1 : fn.equals("TOMORROW") ? 1 : 0;
            from = day(shift); to = day(shift + 1);
        }
        com.dornemex.bos.metadata.entity.FilterInfo f = add(null, field, from, com.dornemex.bos.metadata.query.util.CompareType.GREATER_EQUALS);
        return add(f, field, to, com.dornemex.bos.metadata.query.util.CompareType.LESS);
    }
    public static boolean isDateFunctionCompareSign(String compare) { return compare != null && CompareSignDateEnum.getEnum(compare) != null; }
    /** The date compared against; relative signs keep the given date (the stand-in has no day-count condition). */
    public static java.util.Date getDate(java.util.Date date, String type, CompareSignDateEnum sign)
    {
        if (sign == null || date == null) return date;
        return date;
    }
    public static String getTimeFormat(String dateType) { return "yyyy-MM-dd HH:mm:ss"; }
    /**
     * Adds one filter item per value (field compare value) and writes them into the mask as
     * "leftBracket ( #i OR #j ... ) rightBracket logic " — joined by AND for the negative compares
     * (not equal, not like). No value adds one item with an empty value.
     * Returns { the filter, the mask }.
     */
    public static Object[] setStringFilter(String leftBracket, String rightBracket, String logic, com.dornemex.bos.metadata.entity.FilterInfo filter,
            StringBuffer mask, String field, java.util.Vector values, com.dornemex.bos.metadata.query.util.CompareType compare)
    {
        java.util.List vs = values == null || values.isEmpty() ? java.util.Collections.singletonList("") : values;
        String join = compare == com.dornemex.bos.metadata.query.util.CompareType.NOTEQUALS || compare == com.dornemex.bos.metadata.query.util.CompareType.NOTLIKE ? "AND" : "OR";
        mask.append(leftBracket).append(" ( ");
        for (int i = 0; i < vs.size(); i++) {
            filter.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo(field, vs.get(i), compare));
            if (i > 0) mask.append(' ').append(join).append(' ');
            mask.append('#').append(filter.getFilterItems().size() - 1);
        }
        mask.append(" ) ").append(rightBracket).append(' ').append(logic).append(' ');
        return new Object[] { filter, mask };
    }
}
