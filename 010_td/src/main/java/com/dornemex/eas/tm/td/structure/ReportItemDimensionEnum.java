/*
 * Defines the report item dimensions ROW = 0 and COLUMN = 1 as int-valued constants on the IntEnum
 * base. Every static helper passes this class to the base method of the same name and casts or
 * returns its result.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 报表项目维度
 * 
 */
public class ReportItemDimensionEnum extends IntEnum
{
    public static final int ROW_VALUE = 0;
    
    public static final int COLUMN_VALUE = 1;
    
    public static final ReportItemDimensionEnum ROW = new ReportItemDimensionEnum("ROW", ROW_VALUE);
    public static final ReportItemDimensionEnum COLUMN = new ReportItemDimensionEnum("COLUMN", COLUMN_VALUE);
    
    private ReportItemDimensionEnum(String name, int value)
    {
        super(name, value);
    }

	public static ReportItemDimensionEnum getEnum(String name)
	{
		// Two getEnum overloads exist: this one takes a string, and the next takes the int value,
		// where for example 1 gives COLUMN.
		return (ReportItemDimensionEnum)getEnum(ReportItemDimensionEnum.class, name);
	}

	public static ReportItemDimensionEnum getEnum(int value)
	{
		return (ReportItemDimensionEnum)getEnum(ReportItemDimensionEnum.class, value);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(ReportItemDimensionEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(ReportItemDimensionEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(ReportItemDimensionEnum.class);
	}
}
