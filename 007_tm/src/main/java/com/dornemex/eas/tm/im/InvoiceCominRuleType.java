/*
 * Holds the fixed set of invoice merge rules as string-valued constants, with values "1" to "4"
 * stored as plain strings. The private constructor means the four instances declared here are the
 * only ones. The static helpers look them up or list them through the StringEnum base, keyed on
 * this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceCominRuleType extends StringEnum
{

    //不合并票据
    public static final String NOTCOMBIN_VALUE = "1";
    //按供应商-材料 合并票据
    public static final String NSM_VALUE = "2";
    //按供应商-材料-项目 合并票据
    public static final String NSMP_VALUE = "3";
    //按供应商-材料-项目-单据日期 合并票据
    public static final String NSMPD_VALUE = "4";

    /**
     * 不合并票据
     */
    public static final InvoiceCominRuleType NOTCOMBIN = new InvoiceCominRuleType("NOTCOMBIN", NOTCOMBIN_VALUE);

    /**
     * 按供应商-材料 合并票据
     */
    public static final InvoiceCominRuleType NSM = new InvoiceCominRuleType("NSM", NSM_VALUE);

    /**
     * 按供应商-材料-项目 合并票据
     */
    public static final InvoiceCominRuleType NSMP = new InvoiceCominRuleType("NSMP", NSMP_VALUE);

    /**
     * 按供应商-材料-项目-单据日期 合并票据
     */
    public static final InvoiceCominRuleType NSMPD = new InvoiceCominRuleType("NSMPD", NSMPD_VALUE);

    /**
     * Private, so these constants are the whole set; adding a rule means adding a constant with a
     * new value here.
     */
    private InvoiceCominRuleType(String name, String value)
    {
        super(name, value);
    }

    /**
     * Turns a stored value back into its constant, so "3" yields NSMP; the lookup itself happens
     * in the StringEnum base.
     */
    public static InvoiceCominRuleType getEnum(String value)
    {
        return (InvoiceCominRuleType)getEnum(InvoiceCominRuleType.class, value);
    }

    /**
     * Map, list and iterator views all come from the base for this class, so they cover exactly
     * the four constants above.
     */
    public static Map getEnumMap()
    {
        return getEnumMap(InvoiceCominRuleType.class);
    }

    public static List getEnumList()
    {
        return getEnumList(InvoiceCominRuleType.class);
    }

    public static Iterator iterator()
    {
        return iterator(InvoiceCominRuleType.class);
    }
}
