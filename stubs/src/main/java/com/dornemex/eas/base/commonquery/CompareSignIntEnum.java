// Stand-in for the platform's com.dornemex.eas.base.commonquery.CompareSignIntEnum.
package com.dornemex.eas.base.commonquery;

/** Numeric compare signs of query conditions. */
public class CompareSignIntEnum extends com.dornemex.util.enums.StringEnum
{
    public static final CompareSignIntEnum EQUALSSIGN = new CompareSignIntEnum("EQUALSSIGN", "=");
    public static final CompareSignIntEnum NOTEQULASSIGN = new CompareSignIntEnum("NOTEQULASSIGN", "<>");
    public static final CompareSignIntEnum LARGESIGN = new CompareSignIntEnum("LARGESIGN", ">");
    public static final CompareSignIntEnum LARGEEQUALSSIGN = new CompareSignIntEnum("LARGEEQUALSSIGN", ">=");
    public static final CompareSignIntEnum SMALLSIGN = new CompareSignIntEnum("SMALLSIGN", "<");
    public static final CompareSignIntEnum SMALLEQUALSSIGN = new CompareSignIntEnum("SMALLEQUALSSIGN", "<=");
    public static final CompareSignIntEnum INCLUDESIGN = new CompareSignIntEnum("INCLUDESIGN", "IN");
    public static final CompareSignIntEnum NOTINCLUDESIGN = new CompareSignIntEnum("NOTINCLUDESIGN", "NOT IN");
    private CompareSignIntEnum(String name, String value) { super(name, value); }
    public static CompareSignIntEnum getEnum(String value) { return (CompareSignIntEnum) getEnum(CompareSignIntEnum.class, value); }
    public static java.util.List getEnumList() { return getEnumList(CompareSignIntEnum.class); }
}
