// Stand-in for the platform's com.dornemex.eas.base.commonquery.LeftBracketSignEnum.
package com.dornemex.eas.base.commonquery;

public class LeftBracketSignEnum extends com.dornemex.util.enums.StringEnum
{
    public static final LeftBracketSignEnum ONE = new LeftBracketSignEnum("ONE", "(");
    public static final LeftBracketSignEnum TWO = new LeftBracketSignEnum("TWO", "((");
    public static final LeftBracketSignEnum THREE = new LeftBracketSignEnum("THREE", "(((");
    private LeftBracketSignEnum(String name, String value) { super(name, value); }
    public static java.util.List getEnumList() { return getEnumList(LeftBracketSignEnum.class); }
}
