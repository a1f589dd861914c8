/*
 * Defines two import modes as IntEnum constants, OVERVIDEIMPORT with code 0 and APPENDIMPORT with
 * code 1. The static helpers pass ReportImportType.class to the base class, so lookups and
 * listings cover only these two.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReportImportType extends IntEnum
{
    private ReportImportType(String name, int value) 
    {
        super(name, value);
    }

    public static final int OVERVIDEIMPORT_VALUE = 0;
    public static final int APPENDIMPORT_VALUE = 1;

    public static final ReportImportType OVERVIDEIMPORT = new ReportImportType("OVERVIDEIMPORT", OVERVIDEIMPORT_VALUE);
    public static final ReportImportType APPENDIMPORT = new ReportImportType("APPENDIMPORT", APPENDIMPORT_VALUE);


    /**
     * Both getEnum overloads cast the base-class result back to ReportImportType, which holds
     * because the base lookup is given only this class.
     */
    public static ReportImportType getEnum(String value)
    {
        return (ReportImportType)getEnum(ReportImportType.class, value);
    }
    
	/**
	 * 按数值获取枚举。
	 */
	public static ReportImportType getEnum(int value)
    {
        return (ReportImportType)getEnum(ReportImportType.class, value);
    }
	
    public static Map getEnumMap()
    {
        return getEnumMap(ReportImportType.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(ReportImportType.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(ReportImportType.class);
    }
}
