// Stand-in for the platform's com.dornemex.eas.base.commonquery.BooleanEnum.
package com.dornemex.eas.base.commonquery;

/** Yes or no in query conditions (1, 0). */
public class BooleanEnum extends com.dornemex.util.enums.IntEnum
{
    public static final BooleanEnum TRUE = new BooleanEnum("TRUE", 1);
    public static final BooleanEnum FALSE = new BooleanEnum("FALSE", 0);
    private BooleanEnum(String name, int value) { super(name, value); }
    public static BooleanEnum getEnum(int value) { return (BooleanEnum) getEnum(BooleanEnum.class, value); }
    public static BooleanEnum getEnum(String name) { return (BooleanEnum) getEnum(BooleanEnum.class, name); }
    public static java.util.List getEnumList() { return getEnumList(BooleanEnum.class); }
}
