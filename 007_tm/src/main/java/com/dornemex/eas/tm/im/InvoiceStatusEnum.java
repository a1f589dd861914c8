/*
 * Holds the invoice status as int-valued constants: 0 for in use and 1 for disabled. The private
 * constructor keeps these two as the only instances. The static helpers look them up by name or by
 * number through the IntEnum base.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceStatusEnum extends IntEnum
{

    //启用
    public static final int USING_VALUE = 0;
    //停用
    public static final int FORBIDDEN_VALUE = 1;

    /**
     * 启用
     */
    public static final InvoiceStatusEnum USING = new InvoiceStatusEnum("USING", USING_VALUE);

    /**
     * 停用
     */
    public static final InvoiceStatusEnum FORBIDDEN = new InvoiceStatusEnum("FORBIDDEN", FORBIDDEN_VALUE);

    private InvoiceStatusEnum(String name, int value)
    {
        super(name, value);
    }

    /**
     * Looks up by the constant's name, for example "FORBIDDEN", not by its number.
     */
    public static InvoiceStatusEnum getEnum(String name)
    {
        return (InvoiceStatusEnum)getEnum(InvoiceStatusEnum.class, name);
    }

    /**
     * Looks up by the stored number, so 0 yields USING and 1 yields FORBIDDEN.
     */
    public static InvoiceStatusEnum getEnum(int value)
    {
        return (InvoiceStatusEnum)getEnum(InvoiceStatusEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(InvoiceStatusEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(InvoiceStatusEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(InvoiceStatusEnum.class);
    }
}
