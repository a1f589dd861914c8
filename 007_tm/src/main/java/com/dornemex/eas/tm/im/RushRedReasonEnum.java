/*
 * String-valued enumeration of four reasons for a red-letter reversal: SalesReturn "1",
 * MakeInvWrong "2", ServiceTermination "3" and SalesDiscount "4". The static helpers look
 * instances up, or list them, through StringEnum with this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RushRedReasonEnum extends StringEnum
{
    private RushRedReasonEnum(String name, String value)
    {
        super(name, value);
    }
    
    /**
     * Each string constant equals the value of the instance of the same reason below and can be
     * used where a constant expression is needed.
     */
    public static final String SALESRETURN_VALUE = "1";
    public static final String MAKEINVWRONG_VALUE = "2";
    public static final String SERVICETERMINATION_VALUE = "3";
    public static final String SALESDISCOUNT_VALUE = "4";
    public static final RushRedReasonEnum SalesReturn = new RushRedReasonEnum("SalesReturn", "1");
    public static final RushRedReasonEnum MakeInvWrong = new RushRedReasonEnum("MakeInvWrong", "2");
    public static final RushRedReasonEnum ServiceTermination = new RushRedReasonEnum("ServiceTermination", "3");
    public static final RushRedReasonEnum SalesDiscount = new RushRedReasonEnum("SalesDiscount", "4");
    
    
    /**
     * Returns the instance whose stored value matches, e.g. "4" gives SalesDiscount.
     */
    public static RushRedReasonEnum getEnum(String value)
	{
		return (RushRedReasonEnum) getEnum(RushRedReasonEnum.class, value);
	}
    
	/**
	 *获得枚举值全集
	 *@return 枚举值Map
	*/
	public static Map getEnumMap()
	{
		return getEnumMap(RushRedReasonEnum.class);
	}	


	/**
	*获得枚举值列表
	*@return 枚举值列表
	*/
	public static List getEnumList()
	{
		return getEnumList(RushRedReasonEnum.class);
	}	


	 /**
	*获得枚举值迭代子
	*@return 枚举值迭代子
	*/
	public static Iterator iterator()
	{
		return iterator(RushRedReasonEnum.class);
	}
}
