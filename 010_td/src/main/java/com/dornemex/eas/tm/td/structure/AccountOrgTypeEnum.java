/*
 * Defines the account organisation types CU and OU as string-valued constants, "0" and "1", on the
 * StringEnum base. Each static helper passes this class to the matching base method, so lookups
 * and listings are scoped to this type.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 科目组织类型
 * 
 */
public class AccountOrgTypeEnum extends StringEnum
{
    public static final String CU_VALUE = "0";
    
    public static final String OU_VALUE = "1";
    
    public static final AccountOrgTypeEnum CU = new AccountOrgTypeEnum("CU", CU_VALUE);
    public static final AccountOrgTypeEnum OU = new AccountOrgTypeEnum("OU", OU_VALUE);
    
    private AccountOrgTypeEnum(String name, String value)
    {
        super(name, value);
    }

	public static AccountOrgTypeEnum getEnum(String value)
	{
		// Casts the base lookup result for the given string to this type.
		return (AccountOrgTypeEnum)getEnum(AccountOrgTypeEnum.class, value);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(AccountOrgTypeEnum.class);
	}
	public static List getEnumList()
	{
		return getEnumList(AccountOrgTypeEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(AccountOrgTypeEnum.class);
	}
}
