/*
 * Integer-backed option enumeration with three instances: RECALCULATE with value 1, BRINGIN with
 * value 2 and NULL with value 0. Each value is also exposed as an int constant, and as
 * compile-time constants these can label switch cases. The private constructor limits the set to
 * these three instances. The static helpers all delegate to IntEnum's class-keyed lookups: by
 * name, by value, or as a map, list or iterator.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeInvoiceReqBillRelationOptionEnum extends IntEnum
{
    public static final int RECALCULATE_VALUE = 1;
    public static final int BRINGIN_VALUE = 2;
    public static final int NULL_VALUE = 0;
    
    /**
     * The numbers passed here repeat the *_VALUE constants above rather than referring to them, so
     * a change to one must be copied to the other by hand.
     */
    public static final MakeInvoiceReqBillRelationOptionEnum RECALCULATE = new MakeInvoiceReqBillRelationOptionEnum("RECALCULATE", 1);
    public static final MakeInvoiceReqBillRelationOptionEnum BRINGIN = new MakeInvoiceReqBillRelationOptionEnum("BRINGIN", 2);
    /**
     * NULL is a real instance with value 0 and is distinct from a Java null reference.
     */
    public static final MakeInvoiceReqBillRelationOptionEnum NULL = new MakeInvoiceReqBillRelationOptionEnum("NULL", 0);
    
    /**
     * 构造函数
     * @param name 枚举实例的名字
     * @param intValue 枚举实例的整数代表值
     */
    private MakeInvoiceReqBillRelationOptionEnum(String name, int intValue)
    {
        super(name, intValue);
    }
    public static MakeInvoiceReqBillRelationOptionEnum getEnum(String name)
    {
        return (MakeInvoiceReqBillRelationOptionEnum)getEnum(MakeInvoiceReqBillRelationOptionEnum.class, name);
    }
    public static MakeInvoiceReqBillRelationOptionEnum getEnum(int intValue)
    {
        // The int is passed to IntEnum's lookup for this class, where the only registered values
        // are 1, 2 and 0.
        return (MakeInvoiceReqBillRelationOptionEnum)getEnum(MakeInvoiceReqBillRelationOptionEnum.class, intValue);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(MakeInvoiceReqBillRelationOptionEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(MakeInvoiceReqBillRelationOptionEnum.class);
    }
    public static Iterator iterator()
    {
        return MakeInvoiceReqBillRelationOptionEnum.iterator(MakeInvoiceReqBillRelationOptionEnum.class);
    }
}
