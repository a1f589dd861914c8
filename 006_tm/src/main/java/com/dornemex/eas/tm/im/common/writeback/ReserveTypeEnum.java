/*
 * Defines a closed integer-backed enumeration with two members, BOTP (0) and Invoice2Res (1); the
 * private constructor stops any other instance being made, and the static helpers find members by
 * name or value, or list them, through the IntEnum base keyed on this class.
 */
package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReserveTypeEnum extends IntEnum
{
    private ReserveTypeEnum(String name, int value)
    {
        super(name, value);
    }

    public static final int BOTP_VALUE = 0;
    public static final int INVOICE2RES_VALUE = 1;
    public static final ReserveTypeEnum BOTP = new ReserveTypeEnum("BOTP", BOTP_VALUE);
    public static final ReserveTypeEnum Invoice2Res = new ReserveTypeEnum("Invoice2Res", INVOICE2RES_VALUE);

    public static ReserveTypeEnum getEnum(String name)
    {
        return (ReserveTypeEnum)getEnum(ReserveTypeEnum.class,name);
    }
    /**
     * Looks up by numeric code, so 1 yields Invoice2Res; lookup by name uses the exact strings
     * passed to the constructor.
     */
    public static ReserveTypeEnum getEnum(int value)
    {
        return (ReserveTypeEnum)getEnum(ReserveTypeEnum.class,value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(ReserveTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(ReserveTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(ReserveTypeEnum.class);
    }
}
