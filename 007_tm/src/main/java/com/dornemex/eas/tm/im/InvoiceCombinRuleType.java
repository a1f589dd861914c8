/*
 * String-coded combine rule types on StringEnum, with four constants coded "1" to "4". The static
 * lookups, map, list and iterator all delegate to the base class keyed by this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceCombinRuleType extends StringEnum
{
    /**
     * Private, so the four constants are the only instances.
     */
    private InvoiceCombinRuleType(String name, String invoiceCombinRuleType)
    {
        super(name, invoiceCombinRuleType);
    }

    /**
     * Finds the constant for a code, e.g. "3" gives NSMP. No constant uses "0", so that code
     * matches none here.
     */
    public static InvoiceCombinRuleType getEnum(String invoiceCombinRuleType)
    {
        return (InvoiceCombinRuleType)getEnum(InvoiceCombinRuleType.class, invoiceCombinRuleType);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(InvoiceCombinRuleType.class);
    }

    public static List getEnumList()
    {
        return getEnumList(InvoiceCombinRuleType.class);
    }

    public static Iterator iterator()
    {
        return iterator(InvoiceCombinRuleType.class);
    }

    /**
     * Each *_VALUE must stay equal to the code given to its constant below.
     */
    public static final String NOTCOMBIN_VALUE = "1";
    public static final String NSM_VALUE = "2";
    public static final String NSMP_VALUE = "3";
    public static final String NSMPD_VALUE = "4";
    public static final InvoiceCombinRuleType NOTCOMBIN = new InvoiceCombinRuleType("NOTCOMBIN", "1");
    public static final InvoiceCombinRuleType NSM = new InvoiceCombinRuleType("NSM", "2");
    public static final InvoiceCombinRuleType NSMP = new InvoiceCombinRuleType("NSMP", "3");
    public static final InvoiceCombinRuleType NSMPD = new InvoiceCombinRuleType("NSMPD", "4");
}
