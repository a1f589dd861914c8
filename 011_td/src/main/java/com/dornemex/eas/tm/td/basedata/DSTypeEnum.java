/*
 * An IntEnum of five instances, Account 0, DraftItem 1, DataAnalysis 2, DataFetch 3 and Formula 4.
 * It offers lookups by String or by int and map, list and iterator views, each delegating to the
 * IntEnum base class with this class as the key.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DSTypeEnum extends IntEnum
{
	/**
	 * The int constants equal the values given to the instances and run without gaps from 0 to 4.
	 */
	public static final int ACCOUNT_VALUE = 0;
	public static final int DRAFTITEM_VALUE = 1;
	public static final int DATAANALYSIS_VALUE = 2;
	public static final int DATAFETCH_VALUE = 3;
	public static final int FORMULA_VALUE = 4;
	public static final DSTypeEnum Account = new DSTypeEnum("Account", 0);
	public static final DSTypeEnum DraftItem = new DSTypeEnum("DraftItem", 1);
	public static final DSTypeEnum DataAnalysis = new DSTypeEnum("DataAnalysis", 2);
	public static final DSTypeEnum DataFetch = new DSTypeEnum("DataFetch", 3);
	public static final DSTypeEnum Formula = new DSTypeEnum("Formula", 4);
	private DSTypeEnum(String name, int dSTypeEnum)
	{
		super(name, dSTypeEnum);
	}

	public static DSTypeEnum getEnum(String dSTypeEnum)
	{
		return (DSTypeEnum)getEnum(DSTypeEnum.class, dSTypeEnum);
	}

	public static DSTypeEnum getEnum(int dSTypeEnum)
	{
		return (DSTypeEnum)getEnum(DSTypeEnum.class, dSTypeEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(DSTypeEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(DSTypeEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(DSTypeEnum.class);
	}
}
