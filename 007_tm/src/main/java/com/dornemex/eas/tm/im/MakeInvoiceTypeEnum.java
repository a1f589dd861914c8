/*
 * Int-backed enumeration of three invoicing types built on IntEnum: CurrentPeriodSale (1),
 * PreMakeInvoice (2) and ReMakeInvoice (3). The private constructor limits members to these
 * constants. The static getEnum, getEnumMap, getEnumList and iterator methods all pass this class
 * to the inherited IntEnum helpers.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 开票类型
 *
 */
public class MakeInvoiceTypeEnum extends IntEnum
{
    public static final int CURRENTPERIODSALE_VALUE = 1;
    public static final int PREMAKEINVOICE_VALUE = 2;
    public static final int REMAKEINVOICE_VALUE = 3;
    
    /**
     * Values start at 1, not 0. Code that stores a type as a plain int should turn it back into a
     * member with getEnum(int) rather than compare raw numbers.
     */
    public static final MakeInvoiceTypeEnum CurrentPeriodSale = new MakeInvoiceTypeEnum("CurrentPeriodSale", CURRENTPERIODSALE_VALUE);
    public static final MakeInvoiceTypeEnum PreMakeInvoice = new MakeInvoiceTypeEnum("PreMakeInvoice", PREMAKEINVOICE_VALUE);
    public static final MakeInvoiceTypeEnum ReMakeInvoice = new MakeInvoiceTypeEnum("ReMakeInvoice", REMAKEINVOICE_VALUE);
    
    /**
     * 内部用构造方法。
     */
    private MakeInvoiceTypeEnum(String name, int value)
    {
        super(name, value);
    }

    public static MakeInvoiceTypeEnum getEnum(String name)
    {
        return (MakeInvoiceTypeEnum)getEnum(MakeInvoiceTypeEnum.class, name);
    }
    /**
     * 按值获取枚举成员
     * @param value
     * @return 枚举成员
     */
    public static MakeInvoiceTypeEnum getEnum(int value)
    {
        return (MakeInvoiceTypeEnum)getEnum(MakeInvoiceTypeEnum.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(MakeInvoiceTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(MakeInvoiceTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(MakeInvoiceTypeEnum.class);
    }
}
