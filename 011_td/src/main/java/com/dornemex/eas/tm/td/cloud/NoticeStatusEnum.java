/*
 * Two-state status for notices as a StringEnum: SAVE carries code "0" and AUDIT carries code "1",
 * and the static helpers hand NoticeStatusEnum.class to the inherited lookups, so a stored code
 * maps back to its constant.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NoticeStatusEnum extends StringEnum
{
    public static final String SAVE_VALUE = "0";					//保存状态
    public static final String AUDIT_VALUE = "1";					//审核状态
    
    public static final NoticeStatusEnum SAVE = new NoticeStatusEnum("SAVE",SAVE_VALUE);
    public static final NoticeStatusEnum AUDIT = new NoticeStatusEnum("AUDIT",AUDIT_VALUE);
    
    private NoticeStatusEnum(String name, String value)
    {
        super(name, value);
    }

	/**
	 * Looks up by code, so getEnum("1") resolves to AUDIT.
	 */
	public static NoticeStatusEnum getEnum(String value)
	{
		return (NoticeStatusEnum)getEnum(NoticeStatusEnum.class, value);
	}
	
	public static Map getEnumMap()
	{
		return getEnumMap(NoticeStatusEnum.class);	
	}
	
	public static List getEnumList()
	{
		return getEnumList(NoticeStatusEnum.class);
	}
	
	public static Iterator iterator()
	{
		return iterator(NoticeStatusEnum.class);
	}
}
