/*
 * Two-valued status built on StringEnum: NORMAL holds "0" and ALARM holds "1". Because the
 * constructor is private, outside code cannot create other instances. The static helpers pass
 * TaxAlertItemStatusEnum.class to the inherited lookups, so each lookup is scoped by this class.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxAlertItemStatusEnum extends StringEnum
{
	/**
	 * 正常
	 */
    public final static String NORMAL_VALUE = "0";
    /**
     * 提醒
     */
    public final static String ALARM_VALUE = "1";

	/**
	 * 正常
	 */
    public final static TaxAlertItemStatusEnum NORMAL = new TaxAlertItemStatusEnum("NORMAL",NORMAL_VALUE);
    /**
     * 提醒
     */
	public final static TaxAlertItemStatusEnum ALARM = new TaxAlertItemStatusEnum("ALARM",ALARM_VALUE);

    /**
     * 私有构造器
     * @param name
     * @param value
     */
    private TaxAlertItemStatusEnum(String name, String value)
    {
        super(name,value);
    }

    /**
	 * 根据值获取 TaxAlertItemStatusEnum
	 * @param value
	 * @return
	 */
	static public TaxAlertItemStatusEnum getEnum(String value)
	{
		// This is not recursion: the two-argument call binds to the inherited static
		// getEnum(Class, String).
		return (TaxAlertItemStatusEnum)getEnum(TaxAlertItemStatusEnum.class, value);
	}	

    /**
	 * 获取 Map
	 * @return
	 */
	static public Map getEnumMap()
	{
		return getEnumMap(TaxAlertItemStatusEnum.class);
	}
	/**
	 * 获取 TaxAlertItemStatusEnum List
	 * @return
	 */
	static public List getEnumList()
	{
		return getEnumList(TaxAlertItemStatusEnum.class);
	}
	/**
	 * 获取枚举迭代器
	 * @return
	 */
	static public Iterator iterator()
	{
		return iterator(TaxAlertItemStatusEnum.class);
	}
}
