/*
 * Int-backed enumeration of where an invoice request came from, with five constants numbered 1 to
 * 5. Lookup by name or int, and the map, list and iterator views, all delegate to IntEnum's static
 * helpers with this class as the key.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeInvoiceReqSrcSystem extends IntEnum
{
    /**
     * Each constant below is built from its own name string and its _VALUE int; keep the two
     * paired when adding a source, e.g. EXCEL with 3.
     */
    public static final int MANUAL_VALUE = 1;
    public static final int SYSTEM_VALUE = 2;
    public static final int EXCEL_VALUE = 3;
    public static final int DOWNLOAD_VALUE = 4;
    public static final int UPGRADE_VALUE = 5;
    
    public static final MakeInvoiceReqSrcSystem MANUAL = new MakeInvoiceReqSrcSystem("MANUAL", MANUAL_VALUE);
    public static final MakeInvoiceReqSrcSystem SYSTEM = new MakeInvoiceReqSrcSystem("SYSTEM", SYSTEM_VALUE);
    public static final MakeInvoiceReqSrcSystem EXCEL = new MakeInvoiceReqSrcSystem("EXCEL", EXCEL_VALUE);
    public static final MakeInvoiceReqSrcSystem DOWNLOAD = new MakeInvoiceReqSrcSystem("DOWNLOAD", DOWNLOAD_VALUE);
    public static final MakeInvoiceReqSrcSystem UPGRADE = new MakeInvoiceReqSrcSystem("UPGRADE", UPGRADE_VALUE);
    
    /**
     * The constructor is private, so these five constants are the only instances.
     */
    private MakeInvoiceReqSrcSystem(String name, int value)
    {
        super(name, value);
    }

    /**
     * Passes the string to IntEnum's lookup with this class; what it matches and what comes back
     * for unknown input are decided there.
     */
    public static MakeInvoiceReqSrcSystem getEnum(String value)
    {
        return (MakeInvoiceReqSrcSystem)getEnum(MakeInvoiceReqSrcSystem.class, value);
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
}
