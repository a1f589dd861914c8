/*
 * Integer-coded invoice book type on IntEnum, with two constants coded 1 and 2. Lookups by int or
 * string, and the map, list and iterator views, all delegate to the base class with this class as
 * the key.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceBookTypeEnum extends IntEnum
{
    /**
     * Private, so SPECIAL and COMMON are the only instances.
     */
    private InvoiceBookTypeEnum(String name, int invoiceBookTypeEnum)
    {
        super(name, invoiceBookTypeEnum);
    }

    public static InvoiceBookTypeEnum getEnum(String invoiceBookTypeEnum)
    {
        return (InvoiceBookTypeEnum)getEnum(InvoiceBookTypeEnum.class, invoiceBookTypeEnum);
    }

    /**
     * Matches the code directly, e.g. 2 gives COMMON. No constant uses 0, so 0 matches none here.
     */
    public static InvoiceBookTypeEnum getEnum(int invoiceBookTypeEnum)
    {
        return (InvoiceBookTypeEnum)getEnum(InvoiceBookTypeEnum.class, invoiceBookTypeEnum);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(InvoiceBookTypeEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(InvoiceBookTypeEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(InvoiceBookTypeEnum.class);
    }

    /**
     * Must stay equal to the codes passed to the constants below.
     */
    public static final int SPECIAL_VALUE = 1;
    public static final int COMMON_VALUE = 2;
    public static final InvoiceBookTypeEnum SPECIAL = new InvoiceBookTypeEnum("SPECIAL", 1);
    public static final InvoiceBookTypeEnum COMMON = new InvoiceBookTypeEnum("COMMON", 2);
}
