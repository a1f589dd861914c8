/*
 * Defines three report states as IntEnum constants, SAVE 1, SUBMIT 2 and AUDIT 3, with the usual
 * lookup, map, list and iterator helpers delegated to the base class for this class.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxReportStatusEnum extends IntEnum
{
    private TaxReportStatusEnum(String name, int value) 
    {
        super(name, value);
    }

    /**
     * Codes run from 1 to 3, so an int lookup with 0, the value of an unassigned int field,
     * matches none of them.
     */
    public static final int SAVE_VALUE = 1;
    public static final int SUBMIT_VALUE = 2;
    public static final int AUDIT_VALUE = 3;

    public static final TaxReportStatusEnum SAVE = new TaxReportStatusEnum("SAVE", SAVE_VALUE);
    public static final TaxReportStatusEnum SUBMIT = new TaxReportStatusEnum("SUBMIT", SUBMIT_VALUE);
    public static final TaxReportStatusEnum AUDIT = new TaxReportStatusEnum("AUDIT", AUDIT_VALUE);


    /**
     * Both getEnum overloads cast the base result back to this type.
     */
    public static TaxReportStatusEnum getEnum(String value)
    {
        return (TaxReportStatusEnum)getEnum(TaxReportStatusEnum.class, value);
    }
    
	/**
	 * 按数值获取枚举。
	 */
	public static TaxReportStatusEnum getEnum(int value)
    {
        return (TaxReportStatusEnum)getEnum(TaxReportStatusEnum.class, value);
    }
	
    public static Map getEnumMap()
    {
        return getEnumMap(TaxReportStatusEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(TaxReportStatusEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(TaxReportStatusEnum.class);
    }
}
