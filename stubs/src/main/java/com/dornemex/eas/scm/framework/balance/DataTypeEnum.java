// Stand-in for the platform's com.dornemex.eas.scm.framework.balance.DataTypeEnum.
package com.dornemex.eas.scm.framework.balance;

/** Data types of balance fields (by name). */
public class DataTypeEnum extends com.dornemex.util.enums.StringEnum
{
    public static final DataTypeEnum Boolean = new DataTypeEnum("Boolean", "Boolean");
    public static final DataTypeEnum Enum = new DataTypeEnum("Enum", "Enum");
    private DataTypeEnum(java.lang.String name, java.lang.String value) { super(name, value); }
    public static DataTypeEnum getEnum(java.lang.String value) { return (DataTypeEnum) getEnum(DataTypeEnum.class, value); }
}
