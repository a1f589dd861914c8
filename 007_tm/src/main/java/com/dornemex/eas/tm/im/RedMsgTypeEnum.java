/*
 * String-valued enumeration with two red-message types, VEHICLE_REJECT ("2") and VEHICLE_DISCOUNT
 * ("3"). The static lookups delegate to StringEnum with this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RedMsgTypeEnum extends StringEnum
{
    private RedMsgTypeEnum(String name, String value)
    {
        super(name, value);
    }
    
    /**
     * Plain string copies of the instance values, usable where a constant expression is needed,
     * such as a switch case.
     */
    public static final String VEHICLE_REJECT_VALUE = "2";
    public static final String VEHICLE_DISCOUNT_VALUE = "3";
    public static final RedMsgTypeEnum VEHICLE_REJECT = new RedMsgTypeEnum("VEHICLE_REJECT", "2");
    public static final RedMsgTypeEnum VEHICLE_DISCOUNT = new RedMsgTypeEnum("VEHICLE_DISCOUNT", "3");
    
    
    /**
     * Looks up an instance by its stored value, e.g. "3" gives VEHICLE_DISCOUNT.
     */
    public static RedMsgTypeEnum getEnum(String value)
	{
		return (RedMsgTypeEnum) getEnum(RedMsgTypeEnum.class, value);
	}
    
	/**
	 *获得枚举值全集
	 *@return 枚举值Map
	*/
	public static Map getEnumMap()
	{
		return getEnumMap(RedMsgTypeEnum.class);
	}	


	/**
	*获得枚举值列表
	*@return 枚举值列表
	*/
	public static List getEnumList()
	{
		return getEnumList(RedMsgTypeEnum.class);
	}	


	 /**
	*获得枚举值迭代子
	*@return 枚举值迭代子
	*/
	public static Iterator iterator()
	{
		return iterator(RedMsgTypeEnum.class);
	}
}
