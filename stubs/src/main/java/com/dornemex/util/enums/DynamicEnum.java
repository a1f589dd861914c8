// Stand-in for the platform's com.dornemex.util.enums.DynamicEnum.
package com.dornemex.util.enums;

public class DynamicEnum extends Enum
{
    /** An enum defined in the database (extension fields); none exist in the stand-in. */
    private final String name;
    private final String value;
    public DynamicEnum(String name, String value) { super(name); this.name = name; this.value = value; }
    public String getName() { return name; }
    public String getValue() { return value; }
    public String getAlias() { return name; }
    public static java.util.List getEnumList(String enumSource) { return new java.util.ArrayList(); }
    public static java.util.Map getEnumMap(String enumSource) { return new java.util.HashMap(); }
    public static DynamicEnum getEnum(String enumSource, String value) { return null; }
}
