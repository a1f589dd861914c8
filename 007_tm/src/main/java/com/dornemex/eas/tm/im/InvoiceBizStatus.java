/*
 * Defines a closed set of string-coded invoice business statuses on top of StringEnum. Its static
 * lookups hand this class to the matching base-class method, which finds the constants. Each
 * constant pairs a name with a code, and the *_VALUE strings repeat those codes for code that
 * works with the raw string.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceBizStatus extends StringEnum
{
    /**
     * Private, so the constants below are the only instances callers can obtain.
     */
    private InvoiceBizStatus(String name, String invoiceBizStatus)
    {
        super(name, invoiceBizStatus);
    }

    /**
     * Finds the constant whose code equals the argument, e.g. "3" gives BEFORE_SPLIT. StringEnum
     * decides the result for a code that matches none.
     */
    public static InvoiceBizStatus getEnum(String invoiceBizStatus)
    {
        return (InvoiceBizStatus)getEnum(InvoiceBizStatus.class, invoiceBizStatus);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(InvoiceBizStatus.class);
    }

    public static List getEnumList()
    {
        return getEnumList(InvoiceBizStatus.class);
    }

    public static Iterator iterator()
    {
        return iterator(InvoiceBizStatus.class);
    }

    /**
     * The codes run "0" to "4". Each *_VALUE must stay equal to the code given to its constant
     * below, since nothing ties the two together.
     */
    public static final String NULL_VALUE = "0";
    public static final String BOFORE_COMBIN_VALUE = "1";
    public static final String AFTER_COMBIN_VALUE = "2";
    public static final String BEFORE_SPLIT_VALUE = "3";
    public static final String AFTER_SPLIT_VALUE = "4";
    public static final InvoiceBizStatus NULL = new InvoiceBizStatus("NULL", "0");
    public static final InvoiceBizStatus BOFORE_COMBIN = new InvoiceBizStatus("BOFORE_COMBIN", "1");
    public static final InvoiceBizStatus AFTER_COMBIN = new InvoiceBizStatus("AFTER_COMBIN", "2");
    public static final InvoiceBizStatus BEFORE_SPLIT = new InvoiceBizStatus("BEFORE_SPLIT", "3");
    public static final InvoiceBizStatus AFTER_SPLIT = new InvoiceBizStatus("AFTER_SPLIT", "4");
}
