// Stand-in for the platform's com.dornemex.util.enums.FloatEnum.
package com.dornemex.util.enums;

/** An enum constant whose value is a float. */
public abstract class FloatEnum extends Enum
{
    private final float value;
    protected FloatEnum(String name, float value) { super(name); this.value = value; }
    public float getValue() { return value; }
    public Object rawValue() { return Float.valueOf(value); }
}
