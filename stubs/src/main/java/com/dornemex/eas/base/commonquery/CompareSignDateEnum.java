// Stand-in for the platform's com.dornemex.eas.base.commonquery.CompareSignDateEnum.
package com.dornemex.eas.base.commonquery;

/** Date compare signs relative to today ("in x days", "x days ago"). */
public class CompareSignDateEnum extends com.dornemex.util.enums.StringEnum
{
    public static final CompareSignDateEnum IN_X_DAYS_AFTER = new CompareSignDateEnum("IN_X_DAYS_AFTER", "IN_X_DAYS_AFTER");
    public static final CompareSignDateEnum IN_X_DAYS_BEFORE = new CompareSignDateEnum("IN_X_DAYS_BEFORE", "IN_X_DAYS_BEFORE");
    public static final CompareSignDateEnum IN_X_DAYS_EQUAL = new CompareSignDateEnum("IN_X_DAYS_EQUAL", "IN_X_DAYS_EQUAL");
    public static final CompareSignDateEnum X_DAYS_AGO_AFTER = new CompareSignDateEnum("X_DAYS_AGO_AFTER", "X_DAYS_AGO_AFTER");
    public static final CompareSignDateEnum X_DAYS_AGO_BEFORE = new CompareSignDateEnum("X_DAYS_AGO_BEFORE", "X_DAYS_AGO_BEFORE");
    public static final CompareSignDateEnum X_DAYS_AGO_EQUAL = new CompareSignDateEnum("X_DAYS_AGO_EQUAL", "X_DAYS_AGO_EQUAL");
    private CompareSignDateEnum(String name, String value) { super(name, value); }
    public static CompareSignDateEnum getEnum(String value) { return (CompareSignDateEnum) getEnum(CompareSignDateEnum.class, value); }
    public static java.util.List getEnumList() { return getEnumList(CompareSignDateEnum.class); }
}
