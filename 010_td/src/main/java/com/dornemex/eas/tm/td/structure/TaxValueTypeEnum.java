/*
 * Defines the value types MONEY, QUANTITY and TXT as string-valued constants on the StringEnum
 * base. Static helpers pass this class to the base lookups and listings.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 取值类型
 * 
 */
public class TaxValueTypeEnum extends StringEnum
{
    public static final String MONEY_VALUE = "MONEY";
    
    public static final String QUANTITY_VALUE = "QUANTITY";
    
    public static final String TXT_VALUE = "TXT";
    
    /**
     * Each constant's name and value are the same string, so a lookup by "MONEY" finds MONEY
     * whether the base matches on name or on value.
     */
    public static final TaxValueTypeEnum MONEY = new TaxValueTypeEnum("MONEY", MONEY_VALUE);
    public static final TaxValueTypeEnum QUANTITY = new TaxValueTypeEnum("QUANTITY", QUANTITY_VALUE);
    public static final TaxValueTypeEnum TXT = new TaxValueTypeEnum("TXT", TXT_VALUE);
    
    private TaxValueTypeEnum(String name, String value)
    {
        super(name, value);
    }

	public static TaxValueTypeEnum getEnum(String value)
	{
		return (TaxValueTypeEnum)getEnum(TaxValueTypeEnum.class, value);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(TaxValueTypeEnum.class);
	}
	public static List getEnumList()
	{
		return getEnumList(TaxValueTypeEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(TaxValueTypeEnum.class);
	}
}
