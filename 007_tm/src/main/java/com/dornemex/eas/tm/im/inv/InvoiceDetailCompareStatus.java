/*
 * Closed set of string-coded compare results built on StringEnum. The private constructor means
 * only the three constants exist, and the static lookups search them by class.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Result of counting an invoice against the stock: not compared, matching, or differing. */
public class InvoiceDetailCompareStatus extends StringEnum
{
    /**
     * These code strings are compile-time constants, so they can serve as switch case labels. Each
     * must match the value passed when its instance below is built; for example, SAME_VALUE and
     * Same both use "1".
     */
    public static final String NOTCOMPARED_VALUE = "0";
    public static final String SAME_VALUE = "1";
    public static final String DIFFERENT_VALUE = "2";
    public static final InvoiceDetailCompareStatus NotCompared = new InvoiceDetailCompareStatus("NotCompared", "0");
    public static final InvoiceDetailCompareStatus Same = new InvoiceDetailCompareStatus("Same", "1");
    public static final InvoiceDetailCompareStatus Different = new InvoiceDetailCompareStatus("Different", "2");

    private InvoiceDetailCompareStatus(String name, String value)
    {
        super(name, value);
    }

    /**
     * Finds the constant whose stored code equals value, so getEnum("2") is meant to yield
     * Different.
     */
    public static InvoiceDetailCompareStatus getEnum(String value)
    {
        return (InvoiceDetailCompareStatus) getEnum(InvoiceDetailCompareStatus.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(InvoiceDetailCompareStatus.class);
    }

    public static List getEnumList()
    {
        return getEnumList(InvoiceDetailCompareStatus.class);
    }

    public static Iterator iterator()
    {
        return iterator(InvoiceDetailCompareStatus.class);
    }
}
