// Stand-in for the platform's com.dornemex.eas.base.commonquery.CompareSignStringEnum.
package com.dornemex.eas.base.commonquery;

/** Text compare signs of query conditions. */
public class CompareSignStringEnum extends com.dornemex.util.enums.StringEnum
{
    public static final CompareSignStringEnum EQUALSSIGN = new CompareSignStringEnum("EQUALSSIGN", "=");
    public static final CompareSignStringEnum NOTEQULASSIGN = new CompareSignStringEnum("NOTEQULASSIGN", "<>");
    public static final CompareSignStringEnum LIKESIGN = new CompareSignStringEnum("LIKESIGN", "LIKE");
    public static final CompareSignStringEnum LEFTLIKESIGN = new CompareSignStringEnum("LEFTLIKESIGN", "LEFT LIKE");
    public static final CompareSignStringEnum RIGHTLIKESIGN = new CompareSignStringEnum("RIGHTLIKESIGN", "RIGHT LIKE");
    public static final CompareSignStringEnum NOTLIKESIGN = new CompareSignStringEnum("NOTLIKESIGN", "NOT LIKE");
    public static final CompareSignStringEnum NOTLEFTLIKESIGN = new CompareSignStringEnum("NOTLEFTLIKESIGN", "NOT LEFT LIKE");
    private CompareSignStringEnum(String name, String value) { super(name, value); }
    public static java.util.List getEnumList() { return getEnumList(CompareSignStringEnum.class); }
}
