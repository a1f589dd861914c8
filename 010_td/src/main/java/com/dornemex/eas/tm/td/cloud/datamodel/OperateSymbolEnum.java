/*
 * Defines six integer-coded comparison operators on top of IntEnum: equal, greater, less,
 * greater-or-equal, less-or-equal and not-equal. Their codes run from 3 to 8 instead of starting
 * at 0. The static helpers look up one operator by string or by code, or list all six, by passing
 * OperateSymbolEnum.class to the base class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OperateSymbolEnum extends IntEnum
{
    /**
     * Codes start at 3, so 0, 1 and 2 belong to no constant here; EQUAL is 3 and UNEQUAL is 8.
     */
    public static final int EQUAL_VALUE = 3;
    public static final int MORE_VALUE = 4;
    public static final int LESS_VALUE = 5;
    public static final int MOREANDEQUAL_VALUE = 6;
    public static final int LESSANDEQUAL_VALUE = 7;
    public static final int UNEQUAL_VALUE = 8;

    /**
     * Each constant's name string equals its field name, and its code is the matching _VALUE
     * field; for example, MOREANDEQUAL is paired with 6.
     */
    public static final OperateSymbolEnum EQUAL = new OperateSymbolEnum("EQUAL", EQUAL_VALUE);
    public static final OperateSymbolEnum MORE = new OperateSymbolEnum("MORE", MORE_VALUE);
    public static final OperateSymbolEnum LESS = new OperateSymbolEnum("LESS", LESS_VALUE);
    public static final OperateSymbolEnum MOREANDEQUAL = new OperateSymbolEnum("MOREANDEQUAL", MOREANDEQUAL_VALUE);
    public static final OperateSymbolEnum LESSANDEQUAL = new OperateSymbolEnum("LESSANDEQUAL", LESSANDEQUAL_VALUE);
    public static final OperateSymbolEnum UNEQUAL = new OperateSymbolEnum("UNEQUAL", UNEQUAL_VALUE);

    /**
     * Creates a new instance of OperateSymbolEnum, represented by
     * the specified string.
     *
     * @param name OperateSymbolEnum的含义(名称）
     * @param value OperateSymbolEnum的内码
     */
    private OperateSymbolEnum(String name, int value)
    {
        // The constructor is private, so these six constants are the complete set of operators.
        super(name, value);
    }

    public static OperateSymbolEnum getEnum(String value)
    {
        // Passing OperateSymbolEnum.class scopes the lookup to the operators above, and the cast
        // turns the base-class result back into this type.
        return (OperateSymbolEnum)getEnum(OperateSymbolEnum.class, value);
    }

    public static OperateSymbolEnum getEnum(int value)
    {
        return (OperateSymbolEnum)getEnum(OperateSymbolEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(OperateSymbolEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(OperateSymbolEnum.class);
    }

    /**
     * Returns an iterator on the enumeration object which OperateSymbolEnum.class specified.
     */
    public static Iterator iterator()
    {
        return iterator(OperateSymbolEnum.class);
    }
}
