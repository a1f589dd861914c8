/*
 * Defines three int-coded invoice kinds on top of IntEnum: CurrentPeriodSale (1), PreMakeInvoice
 * (2) and ReMakeInvoice (3). The constructor is private and is called only from the static block,
 * so these three are the only instances. Lookups and listings delegate to IntEnum keyed by this
 * class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeInvoiceTypeEnum extends IntEnum
{

    private MakeInvoiceTypeEnum(String name, int value)
    {
        super(name, value);
    }

    public static MakeInvoiceTypeEnum getEnum(String name)
    {
        return (MakeInvoiceTypeEnum)getEnum(MakeInvoiceTypeEnum.class, name);
    }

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

    /**
     * The int constants are upper case while the instances use mixed case. For example,
     * CURRENTPERIODSALE_VALUE pairs with CurrentPeriodSale, and name lookups take the mixed-case
     * string.
     */
    public static final int CURRENTPERIODSALE_VALUE = 1;
    public static final int PREMAKEINVOICE_VALUE = 2;
    public static final int REMAKEINVOICE_VALUE = 3;
    public static final MakeInvoiceTypeEnum CurrentPeriodSale;
    public static final MakeInvoiceTypeEnum PreMakeInvoice;
    public static final MakeInvoiceTypeEnum ReMakeInvoice;

    static 
    {
        CurrentPeriodSale = new MakeInvoiceTypeEnum("CurrentPeriodSale", 1);
        PreMakeInvoice = new MakeInvoiceTypeEnum("PreMakeInvoice", 2);
        ReMakeInvoice = new MakeInvoiceTypeEnum("ReMakeInvoice", 3);
    }
}
