/*
 * Fixed set of six integer-valued comparison constants built on the framework's IntEnum. The
 * instances exist only as static fields. The static helpers delegate to IntEnum with this class,
 * so lookup by name or code, the map, the list and the iterator all range over exactly these six.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OperateSymbolEnum extends IntEnum 
{
    /**
     * The codes run from 3 to 8 rather than from 0. Any other int, including 0 to 2, has no
     * matching constant in this class. For example, getEnum(6) gives MOREANDEQUAL.
     */
    public static final int EQUAL_VALUE = 3;
    public static final int MORE_VALUE = 4;
    public static final int LESS_VALUE = 5;
    public static final int MOREANDEQUAL_VALUE = 6;
    public static final int LESSANDEQUAL_VALUE = 7;
    public static final int UNEQUAL_VALUE = 8;
    
    public static final OperateSymbolEnum EQUAL = new OperateSymbolEnum("EQUAL", EQUAL_VALUE);
    public static final OperateSymbolEnum MORE = new OperateSymbolEnum("MORE", MORE_VALUE);
    public static final OperateSymbolEnum LESS = new OperateSymbolEnum("LESS", LESS_VALUE);
    public static final OperateSymbolEnum MOREANDEQUAL = new OperateSymbolEnum("MOREANDEQUAL", MOREANDEQUAL_VALUE);
    public static final OperateSymbolEnum LESSANDEQUAL = new OperateSymbolEnum("LESSANDEQUAL", LESSANDEQUAL_VALUE);
    public static final OperateSymbolEnum UNEQUAL = new OperateSymbolEnum("UNEQUAL", UNEQUAL_VALUE);
    
    /**
     * A private constructor means no instance can be added outside the static fields.
     */
    private OperateSymbolEnum(String name, int operateSymbolEnum)
    {
        super(name, operateSymbolEnum);
    }
    public static OperateSymbolEnum getEnum(String operateSymbolEnum)
    {
         return (OperateSymbolEnum)getEnum(OperateSymbolEnum.class, operateSymbolEnum);
    }
    /**
     * This int lookup matches against the *_VALUE codes above, not against list position.
     */
    public static OperateSymbolEnum getEnum(int operateSymbolEnum)
    {
         return (OperateSymbolEnum)getEnum(OperateSymbolEnum.class, operateSymbolEnum);
    }
    public static Map getEnumMap()
    {
         return getEnumMap(OperateSymbolEnum.class);
    }
    public static List getEnumList()
    {
         return getEnumList(OperateSymbolEnum.class);
    }
    public static Iterator iterator()
    {
         return iterator(OperateSymbolEnum.class);
    }
}
