/*
 * Defines a closed, int-valued enumeration of two limit split methods on top of IntEnum, QTYROUND
 * (0) and INVERSEQTY (1). As in GoldenTaxControlEnum, lookups by name or value and the map, list
 * and iterator views pass LimitSplitMethodEnum.class to IntEnum's class-keyed static methods.
 */
package com.dornemex.eas.tm.im.common.goldenTaxControl;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LimitSplitMethodEnum extends IntEnum
{
    public static final int QTYROUND_VALUE = 0;
    public static final int INVERSEQTY_VALUE = 1;
    
    public static final LimitSplitMethodEnum QTYROUND = new LimitSplitMethodEnum("QTYROUND", QTYROUND_VALUE);
    public static final LimitSplitMethodEnum INVERSEQTY = new LimitSplitMethodEnum("INVERSEQTY", INVERSEQTY_VALUE);
    
    /**
     * The constructor is private, so QTYROUND and INVERSEQTY are the only instances; a new method
     * needs both a *_VALUE int and a constant here.
     */
    private LimitSplitMethodEnum(String name, int limitSplitMethodEnum)
    {
        super(name, limitSplitMethodEnum);
    }

    public static LimitSplitMethodEnum getEnum(String limitSplitMethodEnum)
    {
         return (LimitSplitMethodEnum)getEnum(LimitSplitMethodEnum.class, limitSplitMethodEnum);
    }
    
    public static LimitSplitMethodEnum getEnum(int limitSplitMethodEnum)
    {
         return (LimitSplitMethodEnum)getEnum(LimitSplitMethodEnum.class, limitSplitMethodEnum);
    }
    
    public static Map getEnumMap()
    {
         return getEnumMap(LimitSplitMethodEnum.class);
    }
    
    public static List getEnumList()
    {
         return getEnumList(LimitSplitMethodEnum.class);
    }
    
    public static Iterator iterator()
    {
         return iterator(LimitSplitMethodEnum.class);
    }
     
}
