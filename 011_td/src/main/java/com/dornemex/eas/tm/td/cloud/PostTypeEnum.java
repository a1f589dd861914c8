/*
 * Kind of post as a StringEnum whose codes are lower-case words rather than digits: REPORT maps to
 * "report" and POLICY maps to "policy".
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PostTypeEnum extends StringEnum
{
    public static final String REPORT_VALUE = "report";
    public static final String POLICY_VALUE = "policy";
    
    public static final PostTypeEnum REPORT = new PostTypeEnum("REPORT",REPORT_VALUE);
    public static final PostTypeEnum POLICY = new PostTypeEnum("POLICY",POLICY_VALUE);
    
    private PostTypeEnum(String name, String value)
    {
        super(name, value);
    }

	/**
	 * Matches on the value, so getEnum("report") finds REPORT, while getEnum("REPORT") is a
	 * different string and does not match that value.
	 */
	public static PostTypeEnum getEnum(String value)
	{
		return (PostTypeEnum)getEnum(PostTypeEnum.class, value);
	}
	
	public static Map getEnumMap()
	{
		return getEnumMap(PostTypeEnum.class);	
	}
	
	public static List getEnumList()
	{
		return getEnumList(PostTypeEnum.class);
	}
	
	public static Iterator iterator()
	{
		return iterator(PostTypeEnum.class);
	}
}
