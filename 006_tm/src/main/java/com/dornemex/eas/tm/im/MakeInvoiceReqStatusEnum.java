/*
 * Defines four int-coded request states on top of IntEnum: TEMPSTROE (0), SUBMITED (1), AUDITED
 * (2) and DELETED (3). The constructor is private and is called only from the static block, so
 * these four are the only instances. The lookup and listing methods delegate to IntEnum with this
 * class as the key.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeInvoiceReqStatusEnum extends IntEnum
{

    private MakeInvoiceReqStatusEnum(String name, int value)
    {
        super(name, value);
    }

    public static MakeInvoiceReqStatusEnum getEnum(String name)
    {
        return (MakeInvoiceReqStatusEnum)getEnum(MakeInvoiceReqStatusEnum.class, name);
    }

    public static MakeInvoiceReqStatusEnum getEnum(int value)
    {
        return (MakeInvoiceReqStatusEnum)getEnum(MakeInvoiceReqStatusEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(MakeInvoiceReqStatusEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(MakeInvoiceReqStatusEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(MakeInvoiceReqStatusEnum.class);
    }

    /**
     * Each *_VALUE int must stay equal to the code passed to its instance below. The spellings
     * TEMPSTROE and SUBMITED also appear in the name strings, so name lookups must use them as
     * written.
     */
    public static final int TEMPSTROE_VALUE = 0;
    public static final int SUBMITED_VALUE = 1;
    public static final int AUDITED_VALUE = 2;
    public static final int DELETED_VALUE = 3;
    public static final MakeInvoiceReqStatusEnum TEMPSTROE;
    public static final MakeInvoiceReqStatusEnum SUBMITED;
    public static final MakeInvoiceReqStatusEnum AUDITED;
    public static final MakeInvoiceReqStatusEnum DELETED;

    static 
    {
        TEMPSTROE = new MakeInvoiceReqStatusEnum("TEMPSTROE", 0);
        SUBMITED = new MakeInvoiceReqStatusEnum("SUBMITED", 1);
        AUDITED = new MakeInvoiceReqStatusEnum("AUDITED", 2);
        DELETED = new MakeInvoiceReqStatusEnum("DELETED", 3);
    }
}
