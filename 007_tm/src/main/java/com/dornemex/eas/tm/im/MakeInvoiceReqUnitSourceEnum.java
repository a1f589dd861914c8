/*
 * Int-backed enumeration with two constants, DEFAULT carrying 0 and BOTP carrying 1, built on
 * IntEnum. The private constructor means only these two instances exist. Every static lookup
 * passes this class to the matching inherited IntEnum helper: by name, by value, as a map, as a
 * list or as an iterator. The single-member lookups cast the result back to this type.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 发票申请单引入方式枚举
 *
 */
public class MakeInvoiceReqUnitSourceEnum extends IntEnum
{
    public static final int DEFAULT_VALUE = 0;
    public static final int BOTP_VALUE = 1;
    
    public static final MakeInvoiceReqUnitSourceEnum DEFAULT = new MakeInvoiceReqUnitSourceEnum("DEFAULT", DEFAULT_VALUE);
    public static final MakeInvoiceReqUnitSourceEnum BOTP = new MakeInvoiceReqUnitSourceEnum("BOTP", BOTP_VALUE);
    
    /**
     * 内部用构造方法。
     */
    private MakeInvoiceReqUnitSourceEnum(String name, int value)
    {
        super(name, value);
    }

    /**
     * A name or value outside the declared constants is handled entirely by the IntEnum helper;
     * the cast only narrows the type of what it returns.
     */
    public static MakeInvoiceReqUnitSourceEnum getEnum(String name)
    {
        return (MakeInvoiceReqUnitSourceEnum)getEnum(MakeInvoiceReqUnitSourceEnum.class, name);
    }
    /**
     * 按值获取枚举成员
     * @param value
     * @return 枚举成员
     */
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
    
    
    

}
