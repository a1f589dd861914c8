/*
 * String enumeration with RECEIVE ("0") and RETURN ("1"). The static helpers pass this class to
 * StringEnum, so getEnum turns a stored string back into its constant, while getEnumMap,
 * getEnumList and iterator cover the whole set.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceReceiveEunm extends StringEnum
{
    /**
     * These raw strings must match the second constructor argument of each constant, because
     * stored values are mapped back through getEnum.
     */
    public static final String RECEIVE_VALUE = "0";
    public static final String RETURN_VALUE = "1";
    public static final InvoiceReceiveEunm RECEIVE = new InvoiceReceiveEunm("RECEIVE", "0");
    public static final InvoiceReceiveEunm RETURN = new InvoiceReceiveEunm("RETURN", "1");

    /**
     * Private, so the two static constants are the only instances this class creates.
     */
    private InvoiceReceiveEunm(String name, String invoiceReceiveEunm)
    {
        super(name, invoiceReceiveEunm);
    }

    public static InvoiceReceiveEunm getEnum(String invoiceReceiveEunm)
    {
        return (InvoiceReceiveEunm)getEnum(com.dornemex.eas.tm.im.inv.InvoiceReceiveEunm.class, invoiceReceiveEunm);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(com.dornemex.eas.tm.im.inv.InvoiceReceiveEunm.class);
    }

    public static List getEnumList()
    {
        return getEnumList(com.dornemex.eas.tm.im.inv.InvoiceReceiveEunm.class);
    }

    public static Iterator iterator()
    {
        return iterator(com.dornemex.eas.tm.im.inv.InvoiceReceiveEunm.class);
    }
}
