/*
 * Defines two int-coded unit sources on top of IntEnum: DEFAULT (0) and BOTP (1). The constructor
 * is private and is called only from the static block, so these two are the only instances. The
 * lookup and listing methods pass this class to IntEnum's helpers.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeInvoiceReqUnitSourceEnum extends IntEnum
{

    private MakeInvoiceReqUnitSourceEnum(String name, int value)
    {
        super(name, value);
    }

    public static MakeInvoiceReqUnitSourceEnum getEnum(String name)
    {
        return (MakeInvoiceReqUnitSourceEnum)getEnum(MakeInvoiceReqUnitSourceEnum.class, name);
    }

    public static MakeInvoiceReqUnitSourceEnum getEnum(int value)
    {
        return (MakeInvoiceReqUnitSourceEnum)getEnum(MakeInvoiceReqUnitSourceEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(MakeInvoiceReqUnitSourceEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(MakeInvoiceReqUnitSourceEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(MakeInvoiceReqUnitSourceEnum.class);
    }

    /**
     * Each *_VALUE int must stay equal to the code given to its instance in the static block,
     * since both identify the same source.
     */
    public static final int DEFAULT_VALUE = 0;
    public static final int BOTP_VALUE = 1;
    public static final MakeInvoiceReqUnitSourceEnum DEFAULT;
    public static final MakeInvoiceReqUnitSourceEnum BOTP;

    static 
    {
        DEFAULT = new MakeInvoiceReqUnitSourceEnum("DEFAULT", 0);
        BOTP = new MakeInvoiceReqUnitSourceEnum("BOTP", 1);
    }
}
