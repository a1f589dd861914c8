/*
 * Integer-coded status for invoice book entries, built on IntEnum, with two constants coded 0 and
 * 1. The static lookups pass this class to the base-class methods, which search the declared
 * constants.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceBookEntryStatusEnum extends IntEnum
{
    /**
     * Private, so INVALID and USED are the only instances.
     */
    private InvoiceBookEntryStatusEnum(String name, int invoiceBookEntryStatusEnum)
    {
        super(name, invoiceBookEntryStatusEnum);
    }

    /**
     * String lookup, whose matching rules belong to IntEnum. The int overload below takes the code
     * itself, e.g. 1 gives USED.
     */
    public static InvoiceBookEntryStatusEnum getEnum(String invoiceBookEntryStatusEnum)
    {
        return (InvoiceBookEntryStatusEnum)getEnum(InvoiceBookEntryStatusEnum.class, invoiceBookEntryStatusEnum);
    }

    public static InvoiceBookEntryStatusEnum getEnum(int invoiceBookEntryStatusEnum)
    {
        return (InvoiceBookEntryStatusEnum)getEnum(InvoiceBookEntryStatusEnum.class, invoiceBookEntryStatusEnum);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(InvoiceBookEntryStatusEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(InvoiceBookEntryStatusEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(InvoiceBookEntryStatusEnum.class);
    }

    /**
     * The raw codes must stay equal to the ones given to INVALID and USED below.
     */
    public static final int INVALID_VALUE = 0;
    public static final int USED_VALUE = 1;
    public static final InvoiceBookEntryStatusEnum INVALID = new InvoiceBookEntryStatusEnum("INVALID", 0);
    public static final InvoiceBookEntryStatusEnum USED = new InvoiceBookEntryStatusEnum("USED", 1);
}
