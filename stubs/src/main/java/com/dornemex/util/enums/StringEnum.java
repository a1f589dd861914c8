// Stand-in for the platform's com.dornemex.util.enums.StringEnum: an enum constant whose value is a string.
package com.dornemex.util.enums;

public abstract class StringEnum extends Enum
{
    private final String value;
    protected StringEnum(String name, String value) { super(name); this.value = value; }
    public String getValue() { return value; }
    public Object rawValue() { return value; }
    protected static Enum getEnum(Class c, String name)
    {
        Enum e = Enum.getEnum(c, name);
        return e != null ? e : byValue(c, name);
    }
}
