/*
 * Two-state status for posts as a StringEnum: SAVE has code "0" and AUDIT has code "1", and the
 * static helpers pass PostStatusEnum.class to the inherited lookups.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PostStatusEnum extends StringEnum
{
    public static final String SAVE_VALUE = "0";					//保存状态
    public static final String AUDIT_VALUE = "1";					//审核状态
    
    public static final PostStatusEnum SAVE = new PostStatusEnum("SAVE",SAVE_VALUE);
    public static final PostStatusEnum AUDIT = new PostStatusEnum("AUDIT",AUDIT_VALUE);
    
    private PostStatusEnum(String name, String value)
    {
        super(name, value);
    }

	/**
	 * Takes the stored code, so getEnum("0") gives SAVE.
	 */
	public static PostStatusEnum getEnum(String value)
	{
		return (PostStatusEnum)getEnum(PostStatusEnum.class, value);
	}
	
	public static Map getEnumMap()
	{
		return getEnumMap(PostStatusEnum.class);	
	}
	
	public static List getEnumList()
	{
		return getEnumList(PostStatusEnum.class);
	}
	
	public static Iterator iterator()
	{
		return iterator(PostStatusEnum.class);
	}
}
