/*
 * Defines a string-valued enum of two account organization types, CU and OU, built on StringEnum,
 * with static helpers that hand lookup, map, list and iteration to StringEnum by class.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AccountOrgTypeEnum extends StringEnum
{
	/**
	 * These value strings are what getEnum matches against; for example getEnum("1") finds OU by
	 * this value.
	 */
	public static final String CU_VALUE = "0";
	public static final String OU_VALUE = "1";
	public static final AccountOrgTypeEnum CU = new AccountOrgTypeEnum("CU", CU_VALUE);
	public static final AccountOrgTypeEnum OU = new AccountOrgTypeEnum("OU", OU_VALUE);
	
    /**
     * 构造方法
     */
	private AccountOrgTypeEnum(String name, String value)
    {
        super(name, value);
    }
    
	public static AccountOrgTypeEnum getEnum(String value)
    {
		// The argument is a value such as "0", which matches CU, and the result is cast from the
		// StringEnum lookup.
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
