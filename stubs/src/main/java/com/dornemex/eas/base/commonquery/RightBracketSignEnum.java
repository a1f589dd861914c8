// Stand-in for the platform's com.dornemex.eas.base.commonquery.RightBracketSignEnum.
package com.dornemex.eas.base.commonquery;

public class RightBracketSignEnum extends com.dornemex.util.enums.StringEnum
{
    public static final RightBracketSignEnum ONE = new RightBracketSignEnum("ONE", ")");
    public static final RightBracketSignEnum TWO = new RightBracketSignEnum("TWO", "))");
    public static final RightBracketSignEnum THREE = new RightBracketSignEnum("THREE", ")))");
    private RightBracketSignEnum(String name, String value) { super(name, value); }
    public static java.util.List getEnumList() { return getEnumList(RightBracketSignEnum.class); }
}
