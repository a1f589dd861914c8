/*
 * Two-member string enum over StringEnum with codes "0" and "1". The private constructor limits
 * the instances to Maked and Used, and the static lookups all read the set registered for this
 * class.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** State of one paper invoice in stock: made (issued on a bill) or used (taken for an issue). */
public class InvoiceDetailStatus extends StringEnum
{
    /**
     * MAKED_VALUE and USED_VALUE must equal the codes given to Maked and Used, because lookups by
     * code return the instance whose stored value matches.
     */
    public static final String MAKED_VALUE = "0";
    public static final String USED_VALUE = "1";
    public static final InvoiceDetailStatus Maked = new InvoiceDetailStatus("Maked", "0");
    public static final InvoiceDetailStatus Used = new InvoiceDetailStatus("Used", "1");

    private InvoiceDetailStatus(String name, String value)
    {
        super(name, value);
    }

    public static InvoiceDetailStatus getEnum(String value)
    {
        return (InvoiceDetailStatus) getEnum(InvoiceDetailStatus.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(InvoiceDetailStatus.class);
    }

    public static List getEnumList()
    {
        return getEnumList(InvoiceDetailStatus.class);
    }

    public static Iterator iterator()
    {
        return iterator(InvoiceDetailStatus.class);
    }
}
