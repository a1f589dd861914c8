// Stand-in for the platform's com.dornemex.util.enums.DoubleEnum.
package com.dornemex.util.enums;

/** An enum constant whose value is a double. */
public abstract class DoubleEnum extends Enum
{
    private final double value;
    protected DoubleEnum(String name, double value) { super(name); this.value = value; }
    public double getValue() { return value; }
    public Object rawValue() { return Double.valueOf(value); }
}
