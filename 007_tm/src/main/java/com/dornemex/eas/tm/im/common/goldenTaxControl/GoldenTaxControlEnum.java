/*
 * Defines a closed, int-valued enumeration with two constants on top of IntEnum, HANGXIN (0) and
 * BAIWANG (1). Lookups by name or by value, and the map, list and iterator views, all pass
 * GoldenTaxControlEnum.class to IntEnum's class-keyed static methods. Where a single constant
 * comes back, the result is cast to this type.
 */
package com.dornemex.eas.tm.im.common.goldenTaxControl;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoldenTaxControlEnum extends IntEnum
{
    public static final int HANGXIN_VALUE = 0;
    public static final int BAIWANG_VALUE = 1;
    
    public static final GoldenTaxControlEnum HANGXIN = new GoldenTaxControlEnum("HANGXIN", HANGXIN_VALUE);
    public static final GoldenTaxControlEnum BAIWANG = new GoldenTaxControlEnum("BAIWANG", BAIWANG_VALUE);
    
    /**
     * The constructor is private, so the two static constants are the only instances; adding a
     * value means adding both a *_VALUE int and a constant.
     */
    private GoldenTaxControlEnum(String name, int goldenTaxControlEnum)
    {
        super(name, goldenTaxControlEnum);
    }

    public static GoldenTaxControlEnum getEnum(String goldenTaxControlEnum)
    {
         return (GoldenTaxControlEnum)getEnum(GoldenTaxControlEnum.class, goldenTaxControlEnum);
    }
    
    public static GoldenTaxControlEnum getEnum(int goldenTaxControlEnum)
    {
         return (GoldenTaxControlEnum)getEnum(GoldenTaxControlEnum.class, goldenTaxControlEnum);
    }
    
    public static Map getEnumMap()
    {
         return getEnumMap(GoldenTaxControlEnum.class);
    }
    
    public static List getEnumList()
    {
         return getEnumList(GoldenTaxControlEnum.class);
    }
    
    public static Iterator iterator()
    {
         return iterator(GoldenTaxControlEnum.class);
    }
    
}
