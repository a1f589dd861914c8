// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ExchangeTypeEnum.
package com.dornemex.eas.basedata.assistant;

public class ExchangeTypeEnum extends com.dornemex.util.enums.IntEnum
{
    /** Direct (0) and indirect (1) exchange rates. */
    public static final ExchangeTypeEnum DIRECT = new ExchangeTypeEnum("DIRECT", 0), INDIRECT = new ExchangeTypeEnum("INDIRECT", 1);
    private ExchangeTypeEnum(String name, int value) { super(name, value); }
    public static java.util.Iterator iterator() { return java.util.Arrays.asList(DIRECT, INDIRECT).iterator(); }
    public static ExchangeTypeEnum getEnum(int value) { return value == 0 ? DIRECT : value == 1 ? INDIRECT : null; }
}
