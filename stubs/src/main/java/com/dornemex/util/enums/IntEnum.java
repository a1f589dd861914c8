// Stand-in for the platform's com.dornemex.util.enums.IntEnum: an enum constant whose value is an int.
package com.dornemex.util.enums;

public abstract class IntEnum extends Enum
{
    private final int value;
    protected IntEnum(String name, int value) { super(name); this.value = value; }
    public int getValue() { return value; }
    public Object rawValue() { return Integer.valueOf(value); }
    protected static Enum getEnum(Class c, int value) { return byValue(c, Integer.valueOf(value)); }
}
