// Stand-in for the platform's com.dornemex.eas.base.commonquery.LogicSignEnum.
package com.dornemex.eas.base.commonquery;

public class LogicSignEnum extends com.dornemex.util.enums.StringEnum
{
    public static final LogicSignEnum AND = new LogicSignEnum("AND", "AND");
    public static final LogicSignEnum OR = new LogicSignEnum("OR", "OR");
    private LogicSignEnum(String name, String value) { super(name, value); }
    public static java.util.List getEnumList() { return getEnumList(LogicSignEnum.class); }
}
