/*
 * Defines three tax template types as int-valued constants on the IntEnum base: ACCOUNT = 0,
 * DRAFTITEM = 1 and TAXDECLARE = 2. Each static helper passes this class to the base method of the
 * same name.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 模板类型
 * 
 */
public class TaxTemplateTypeEnum extends IntEnum
{
    public static final int ACCOUNT_VALUE = 0;
    
    public static final int DRAFTITEM_VALUE = 1;
    
    public static final int TAXDECLARE_VALUE = 2;
    
    public static final TaxTemplateTypeEnum ACCOUNT = new TaxTemplateTypeEnum("ACCOUNT", ACCOUNT_VALUE);
    public static final TaxTemplateTypeEnum DRAFTITEM = new TaxTemplateTypeEnum("DRAFTITEM", DRAFTITEM_VALUE);
    public static final TaxTemplateTypeEnum TAXDECLARE = new TaxTemplateTypeEnum("TAXDECLARE", TAXDECLARE_VALUE);
    
    private TaxTemplateTypeEnum(String name, int value)
    {
        super(name, value);
    }

	public static TaxTemplateTypeEnum getEnum(String name)
	{
		return (TaxTemplateTypeEnum)getEnum(TaxTemplateTypeEnum.class, name);
	}

	public static TaxTemplateTypeEnum getEnum(int value)
	{
		// Looks up by int value, so for example 2 maps to TAXDECLARE. The cast narrows the base
		// result to this type.
		return (TaxTemplateTypeEnum)getEnum(TaxTemplateTypeEnum.class, value);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(TaxTemplateTypeEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(TaxTemplateTypeEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(TaxTemplateTypeEnum.class);
	}
}
