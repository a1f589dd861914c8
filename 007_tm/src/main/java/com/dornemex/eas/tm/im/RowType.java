/*
 * Integer enumeration of invoice line kinds: NORMAL_ROW is 0, DISCOUNTED_ROW is 1 and DISCOUNT_ROW
 * is 2. The static helpers pass this class to IntEnum for lookup and listing.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RowType extends IntEnum
{
    private RowType(String name, int value)
    {
        super(name, value);
    }
    
    /**
     * Plain int copies of the instance values, usable in switch cases and numeric comparisons.
     */
    public static final int NORMAL_ROW_VALUE = 0;
    public static final int DISCOUNTED_ROW_VALUE = 1;
    public static final int DISCOUNT_ROW_VALUE = 2;
    public static final RowType NORMAL_ROW = new RowType("NORMAL_ROW", 0);
    public static final RowType DISCOUNTED_ROW = new RowType("DISCOUNTED_ROW", 1);
    public static final RowType DISCOUNT_ROW = new RowType("DISCOUNT_ROW", 2);
        
    /**
     * One overload takes a String and the other the int value; both delegate to IntEnum with this
     * class.
     */
    public static RowType getEnum(String name)
    {
        return (RowType)getEnum(RowType.class, name);
    }
    public static RowType getEnum(int value)
    {
        return (RowType)getEnum(RowType.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(RowType.class);
    }    
    public static List getEnumList()
    {
        return getEnumList(RowType.class);
    }    
    public static Iterator iterator()
    {
        return iterator(RowType.class);
    }
}
