/*
 * Defines two source kinds as IntEnum constants, MANUAL with code 1 and SYSTEM with code 2, and no
 * constant has code 0. The static helpers pass ReportSrcSystem.class to the base class, so lookups
 * and listings stay within these two.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReportSrcSystem extends IntEnum
{
    private ReportSrcSystem(String name, int value) 
    {
        super(name, value);
    }

    /**
     * Codes start at 1, so an int lookup for 0 matches neither constant here.
     */
    public static final int MANUAL_VALUE = 1;
    public static final int SYSTEM_VALUE = 2;

    public static final ReportSrcSystem MANUAL = new ReportSrcSystem("MANUAL", MANUAL_VALUE);
    public static final ReportSrcSystem SYSTEM = new ReportSrcSystem("SYSTEM", SYSTEM_VALUE);


    public static ReportSrcSystem getEnum(String value)
    {
        return (ReportSrcSystem)getEnum(ReportSrcSystem.class, value);
    }
    
	/**
	 * 按数值获取枚举。
	 */
	public static ReportSrcSystem getEnum(int value)
    {
        return (ReportSrcSystem)getEnum(ReportSrcSystem.class, value);
    }
	
    public static Map getEnumMap()
    {
        return getEnumMap(ReportSrcSystem.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(ReportSrcSystem.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(ReportSrcSystem.class);
    }
}
