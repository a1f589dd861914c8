/*
 * Defines five int-coded source kinds, MANUAL (1), SYSTEM (2), EXCEL (3), DOWNLOAD (4) and UPGRADE
 * (5), on top of IntEnum. The constructor is private and is called only from the static block, so
 * these five are the only instances. Every lookup and listing method hands this class to IntEnum's
 * helpers, which search among them by name or code.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeInvoiceReqSrcSystem extends IntEnum
{

    private MakeInvoiceReqSrcSystem(String name, int value)
    {
        super(name, value);
    }

    public static MakeInvoiceReqSrcSystem getEnum(String name)
    {
        return (MakeInvoiceReqSrcSystem)getEnum(MakeInvoiceReqSrcSystem.class, name);
    }

    public static MakeInvoiceReqSrcSystem getEnum(int value)
    {
        return (MakeInvoiceReqSrcSystem)getEnum(MakeInvoiceReqSrcSystem.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(MakeInvoiceReqSrcSystem.class);
    }

    public static List getEnumList()
    {
        return getEnumList(MakeInvoiceReqSrcSystem.class);
    }

    public static Iterator iterator()
    {
        return iterator(MakeInvoiceReqSrcSystem.class);
    }

    /**
     * No source kind uses code 0. Each *_VALUE must match the code of its instance in the static
     * block.
     */
    public static final int MANUAL_VALUE = 1;
    public static final int SYSTEM_VALUE = 2;
    public static final int EXCEL_VALUE = 3;
    public static final int DOWNLOAD_VALUE = 4;
    public static final int UPGRADE_VALUE = 5;
    public static final MakeInvoiceReqSrcSystem MANUAL;
    public static final MakeInvoiceReqSrcSystem SYSTEM;
    public static final MakeInvoiceReqSrcSystem EXCEL;
    public static final MakeInvoiceReqSrcSystem DOWNLOAD;
    public static final MakeInvoiceReqSrcSystem UPGRADE;

    static 
    {
        // The name strings repeat the field names exactly, including case, and name-based lookups
        // work from these strings.
        MANUAL = new MakeInvoiceReqSrcSystem("MANUAL", 1);
        SYSTEM = new MakeInvoiceReqSrcSystem("SYSTEM", 2);
        EXCEL = new MakeInvoiceReqSrcSystem("EXCEL", 3);
        DOWNLOAD = new MakeInvoiceReqSrcSystem("DOWNLOAD", 4);
        UPGRADE = new MakeInvoiceReqSrcSystem("UPGRADE", 5);
    }
}
