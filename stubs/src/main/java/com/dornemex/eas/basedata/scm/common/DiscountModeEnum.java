// Stand-in for the platform's com.dornemex.eas.basedata.scm.common.DiscountModeEnum.
package com.dornemex.eas.basedata.scm.common;

public class DiscountModeEnum extends com.dornemex.util.enums.IntEnum
{
    public static final DiscountModeEnum NULL = new DiscountModeEnum("NULL", -1);
    public static final DiscountModeEnum PERCENT = new DiscountModeEnum("PERCENT", 0);
    public static final DiscountModeEnum PERUNIT = new DiscountModeEnum("PERUNIT", 1);
    private DiscountModeEnum(String name, int value) { super(name, value); }
    public static DiscountModeEnum getEnum(int value) { return (DiscountModeEnum) getEnum(DiscountModeEnum.class, value); }
    public static DiscountModeEnum getEnum(Integer value) { return value == null ? null : getEnum(value.intValue()); }
    public static DiscountModeEnum getEnum(String name) { return (DiscountModeEnum) getEnum(DiscountModeEnum.class, name); }
    public static java.util.List getEnumList() { return getEnumList(DiscountModeEnum.class); }
}
