// Stand-in for the platform's com.dornemex.eas.base.commonquery.CompareSignBooleanEnum.
package com.dornemex.eas.base.commonquery;

/** Boolean compare signs of query conditions. */
public class CompareSignBooleanEnum extends com.dornemex.util.enums.StringEnum
{
    public static final CompareSignBooleanEnum EQUALSSIGN = new CompareSignBooleanEnum("EQUALSSIGN", "=");
    public static final CompareSignBooleanEnum NOTEQULASSIGN = new CompareSignBooleanEnum("NOTEQULASSIGN", "<>");
    private CompareSignBooleanEnum(String name, String value) { super(name, value); }
    public static CompareSignBooleanEnum getEnum(String value) { return (CompareSignBooleanEnum) getEnum(CompareSignBooleanEnum.class, value); }
    public static java.util.List getEnumList() { return getEnumList(CompareSignBooleanEnum.class); }
}
