/*
 * Defines three int-coded options, RECALCULATE (1), BRINGIN (2) and NULL (0), on top of IntEnum.
 * The constructor is private and is called only from the static block, so these three objects are
 * the only instances. Every static lookup and listing passes this class to IntEnum's helpers,
 * which look up the instances by name or int code.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeInvoiceReqBillRelationOptionEnum extends IntEnum
{

    private MakeInvoiceReqBillRelationOptionEnum(String name, int value)
    {
        super(name, value);
    }

    public static MakeInvoiceReqBillRelationOptionEnum getEnum(String name)
    {
        return (MakeInvoiceReqBillRelationOptionEnum)getEnum(MakeInvoiceReqBillRelationOptionEnum.class, name);
    }

    public static MakeInvoiceReqBillRelationOptionEnum getEnum(int value)
    {
        return (MakeInvoiceReqBillRelationOptionEnum)getEnum(MakeInvoiceReqBillRelationOptionEnum.class, value);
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
        return iterator(MakeInvoiceReqBillRelationOptionEnum.class);
    }

    /**
     * Each *_VALUE int must stay equal to the code given to its instance in the static block,
     * because both stand for the same option.
     */
    public static final int RECALCULATE_VALUE = 1;
    public static final int BRINGIN_VALUE = 2;
    /**
     * NULL is an ordinary instance with code 0, not a Java null reference.
     */
    public static final int NULL_VALUE = 0;
    public static final MakeInvoiceReqBillRelationOptionEnum RECALCULATE;
    public static final MakeInvoiceReqBillRelationOptionEnum BRINGIN;
    public static final MakeInvoiceReqBillRelationOptionEnum NULL;

    static 
    {
        RECALCULATE = new MakeInvoiceReqBillRelationOptionEnum("RECALCULATE", 1);
        BRINGIN = new MakeInvoiceReqBillRelationOptionEnum("BRINGIN", 2);
        NULL = new MakeInvoiceReqBillRelationOptionEnum("NULL", 0);
    }
}
