// Stand-in for the platform's com.dornemex.util.enums.LongEnum.
package com.dornemex.util.enums;

/** An enum constant whose value is a long. */
public abstract class LongEnum extends Enum
{
    private final long value;
    protected LongEnum(String name, long value) { super(name); this.value = value; }
    public long getValue() { return value; }
    public Object rawValue() { return Long.valueOf(value); }
}
