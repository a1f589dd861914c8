/*
 * String-coded check status for invoices on StringEnum, with four constants whose codes run from
 * "-1" to "2". Static lookups delegate to the base class keyed by this class. Each *_VALUE string
 * repeats a constant's code.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceCCStatusEnum extends StringEnum
{
    /**
     * Private, so the four constants below are the only instances.
     */
    private InvoiceCCStatusEnum(String name, String invoiceCCStatusEnum)
    {
        super(name, invoiceCCStatusEnum);
    }

    /**
     * Finds the constant for a code, e.g. "1" gives CHECK.
     */
    public static InvoiceCCStatusEnum getEnum(String invoiceCCStatusEnum)
    {
        return (InvoiceCCStatusEnum)getEnum(InvoiceCCStatusEnum.class, invoiceCCStatusEnum);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(InvoiceCCStatusEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(InvoiceCCStatusEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(InvoiceCCStatusEnum.class);
    }

    /**
     * Here NULL is "-1", so "0" means UNCHECK. This differs from InvoiceBizStatus, where "0" is
     * NULL; the two code sets must not be mixed.
     */
    public static final String NULL_VALUE = "-1";
    public static final String UNCHECK_VALUE = "0";
    public static final String CHECK_VALUE = "1";
    public static final String CONFIRMED_VALUE = "2";
    public static final InvoiceCCStatusEnum NULL = new InvoiceCCStatusEnum("NULL", "-1");
    public static final InvoiceCCStatusEnum UNCHECK = new InvoiceCCStatusEnum("UNCHECK", "0");
    public static final InvoiceCCStatusEnum CHECK = new InvoiceCCStatusEnum("CHECK", "1");
    public static final InvoiceCCStatusEnum CONFIRMED = new InvoiceCCStatusEnum("CONFIRMED", "2");
}
