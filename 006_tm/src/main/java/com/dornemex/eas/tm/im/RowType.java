/*
 * Defines three int-coded row kinds on top of IntEnum: NORMAL_ROW (0), DISCOUNTED_ROW (1) and
 * DISCOUNT_ROW (2). The constructor is private and is called only from the static block, so these
 * three are the only instances. The lookup and listing methods pass this class to IntEnum's
 * helpers.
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

    /**
     * DISCOUNTED_ROW and DISCOUNT_ROW differ by only two letters yet carry different codes, 1 and
     * 2. Each *_VALUE must match its instance below.
     */
    public static final int NORMAL_ROW_VALUE = 0;
    public static final int DISCOUNTED_ROW_VALUE = 1;
    public static final int DISCOUNT_ROW_VALUE = 2;
    public static final RowType NORMAL_ROW;
    public static final RowType DISCOUNTED_ROW;
    public static final RowType DISCOUNT_ROW;

    static 
    {
        NORMAL_ROW = new RowType("NORMAL_ROW", 0);
        DISCOUNTED_ROW = new RowType("DISCOUNTED_ROW", 1);
        DISCOUNT_ROW = new RowType("DISCOUNT_ROW", 2);
    }
}
