// Stand-in for the platform's com.dornemex.eas.base.commonquery.CompareSignEnumEnum.
package com.dornemex.eas.base.commonquery;

/** Compare signs of enum fields in query conditions. */
public class CompareSignEnumEnum extends com.dornemex.util.enums.StringEnum
{
    public static final CompareSignEnumEnum EQUALSSIGN = new CompareSignEnumEnum("EQUALSSIGN", "=");
    public static final CompareSignEnumEnum NOTEQULASSIGN = new CompareSignEnumEnum("NOTEQULASSIGN", "<>");
    public static final CompareSignEnumEnum INCLUDESIGN = new CompareSignEnumEnum("INCLUDESIGN", "IN");
    public static final CompareSignEnumEnum NOTINCLUDESIGN = new CompareSignEnumEnum("NOTINCLUDESIGN", "NOT IN");
    private CompareSignEnumEnum(String name, String value) { super(name, value); }
    public static CompareSignEnumEnum getEnum(String value) { return (CompareSignEnumEnum) getEnum(CompareSignEnumEnum.class, value); }
    public static java.util.List getEnumList() { return getEnumList(CompareSignEnumEnum.class); }
}
