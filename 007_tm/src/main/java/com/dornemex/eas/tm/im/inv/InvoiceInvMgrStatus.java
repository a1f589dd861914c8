/*
 * String-valued enumeration with two constants, USING ("0") and FORBIDDEN ("1"). The static
 * helpers hand this class to StringEnum's lookups, so getEnum maps a stored string back to its
 * constant, and the map, list and iterator helpers do the same for the whole set.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceInvMgrStatus extends StringEnum
{
    /**
     * The raw values sit beside the constants for code that holds only the stored string, and each
     * must equal the second constructor argument of its constant.
     */
    public static final String USING_VALUE = "0";
    public static final String FORBIDDEN_VALUE = "1";
    public static final InvoiceInvMgrStatus USING = new InvoiceInvMgrStatus("USING", "0");
    public static final InvoiceInvMgrStatus FORBIDDEN = new InvoiceInvMgrStatus("FORBIDDEN", "1");

    private InvoiceInvMgrStatus(String name, String invoiceInvMgrStatus)
    {
        super(name, invoiceInvMgrStatus);
    }

    public static InvoiceInvMgrStatus getEnum(String invoiceInvMgrStatus)
    {
        return (InvoiceInvMgrStatus)getEnum(com.dornemex.eas.tm.im.inv.InvoiceInvMgrStatus.class, invoiceInvMgrStatus);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(com.dornemex.eas.tm.im.inv.InvoiceInvMgrStatus.class);
    }

    public static List getEnumList()
    {
        return getEnumList(com.dornemex.eas.tm.im.inv.InvoiceInvMgrStatus.class);
    }

    public static Iterator iterator()
    {
        return iterator(com.dornemex.eas.tm.im.inv.InvoiceInvMgrStatus.class);
    }
}
