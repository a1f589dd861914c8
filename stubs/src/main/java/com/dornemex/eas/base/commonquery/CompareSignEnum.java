// Stand-in for the platform's com.dornemex.eas.base.commonquery.CompareSignEnum.
package com.dornemex.eas.base.commonquery;

/** The compare signs of query conditions; the value is the SQL text. */
public class CompareSignEnum extends com.dornemex.util.enums.StringEnum
{
    public static final CompareSignEnum EQUALSSIGN = new CompareSignEnum("EQUALSSIGN", "=");
    public static final CompareSignEnum NOTEQULASSIGN = new CompareSignEnum("NOTEQULASSIGN", "<>");
    public static final CompareSignEnum LARGESIGN = new CompareSignEnum("LARGESIGN", ">");
    public static final CompareSignEnum LARGEEQUALSSIGN = new CompareSignEnum("LARGEEQUALSSIGN", ">=");
    public static final CompareSignEnum SMALLSIGN = new CompareSignEnum("SMALLSIGN", "<");
    public static final CompareSignEnum SMALLEQUALSSIGN = new CompareSignEnum("SMALLEQUALSSIGN", "<=");
    public static final CompareSignEnum LIKESIGN = new CompareSignEnum("LIKESIGN", "LIKE");
    public static final CompareSignEnum LEFTLIKESIGN = new CompareSignEnum("LEFTLIKESIGN", "LEFT LIKE");
    public static final CompareSignEnum RIGHTLIKESIGN = new CompareSignEnum("RIGHTLIKESIGN", "RIGHT LIKE");
    public static final CompareSignEnum NOTLIKESIGN = new CompareSignEnum("NOTLIKESIGN", "NOT LIKE");
    public static final CompareSignEnum NOTLEFTLIKESIGN = new CompareSignEnum("NOTLEFTLIKESIGN", "NOT LEFT LIKE");
    public static final CompareSignEnum INCLUDESIGN = new CompareSignEnum("INCLUDESIGN", "IN");
    public static final CompareSignEnum NOTINCLUDESIGN = new CompareSignEnum("NOTINCLUDESIGN", "NOT IN");
    public static final CompareSignEnum NULLSIGN = new CompareSignEnum("NULLSIGN", "IS NULL");
    public static final CompareSignEnum NOTNULLSIGN = new CompareSignEnum("NOTNULLSIGN", "IS NOT NULL");
    private CompareSignEnum(String name, String value) { super(name, value); }
    public static CompareSignEnum getEnum(String value)
    {
        for (Object o : getEnumList(CompareSignEnum.class)) if (((CompareSignEnum) o).getValue().equalsIgnoreCase(value) || ((CompareSignEnum) o).getName().equals(value)) return (CompareSignEnum) o;
        return null;
    }
    public static java.util.List getEnumList() { return getEnumList(CompareSignEnum.class); }
}
