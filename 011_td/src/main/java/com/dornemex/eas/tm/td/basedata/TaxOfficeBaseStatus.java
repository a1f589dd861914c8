/*
 * Integer-backed enumeration with two instances, Disable holding 0 and Enable holding 1. It offers
 * lookup by int or by string, plus list, map and iterator views, through IntEnum.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxOfficeBaseStatus extends IntEnum{
	
	/**禁用*/
    public final static int DISABLE_VALUE = 0;
    
    /**启用*/
    public final static int ENABLE_VALUE = 1;
    
    private TaxOfficeBaseStatus(String name, int taxOfficeBaseStatus)
    {
        super(name, taxOfficeBaseStatus);
    }
    public static TaxOfficeBaseStatus getEnum(String taxOfficeBaseStatus)
    {
        return (TaxOfficeBaseStatus)getEnum(TaxOfficeBaseStatus.class, taxOfficeBaseStatus);
    }

    public static TaxOfficeBaseStatus getEnum(int taxOfficeBaseStatus)
    {
        // For example, getEnum(1) yields Enable and getEnum(0) yields Disable.
        return (TaxOfficeBaseStatus)getEnum(TaxOfficeBaseStatus.class, taxOfficeBaseStatus);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(TaxOfficeBaseStatus.class);
    }
    public static List getEnumList()
    {
        return getEnumList(TaxOfficeBaseStatus.class);
    }
    public static Iterator iterator()
    {
        return iterator(TaxOfficeBaseStatus.class);
    }

    /**
     * These constants are declared after the static methods but are set up when the class loads.
     * The literals 0 and 1 repeat DISABLE_VALUE and ENABLE_VALUE, so a change to one must be
     * matched in the other.
     */
    public final static TaxOfficeBaseStatus Disable=new TaxOfficeBaseStatus("Disable", 0);
    public final static TaxOfficeBaseStatus Enable=new TaxOfficeBaseStatus("Enable", 1);
}
