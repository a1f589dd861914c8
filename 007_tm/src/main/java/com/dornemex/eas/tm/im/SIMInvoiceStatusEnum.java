/*
 * Holds a fixed set of invoice status constants, each pairing a symbolic name with a string code.
 * Its typed lookups all hand this class to the StringEnum base class, so every search stays within
 * these constants.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SIMInvoiceStatusEnum extends StringEnum
{
    
    public static final String NORMAL_VALUE = "0";
    public static final String RED_VALUE = "3";
    public static final String CANCEL_VALUE = "6";
    
    /**
     * The constructor is private, so these three declarations are the only instances.
     */
    public static final SIMInvoiceStatusEnum NORMAL = new SIMInvoiceStatusEnum("NORMAL",NORMAL_VALUE);
    public static final SIMInvoiceStatusEnum RED = new SIMInvoiceStatusEnum("RED",RED_VALUE);
    public static final SIMInvoiceStatusEnum CANCEL = new SIMInvoiceStatusEnum("CANCEL",CANCEL_VALUE);

    /**
     * 构造器
     * @param name
     * @param value
     */
    private SIMInvoiceStatusEnum(String name, String value)
    {
        super(name, value);
    }
    
    public static SIMInvoiceStatusEnum getEnum(String value)
    {
        // The cast is needed because the base lookup serves every StringEnum subclass and returns
        // the shared supertype.
        return (SIMInvoiceStatusEnum)getEnum(SIMInvoiceStatusEnum.class, value);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(SIMInvoiceStatusEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(SIMInvoiceStatusEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(SIMInvoiceStatusEnum.class);
    }
}
