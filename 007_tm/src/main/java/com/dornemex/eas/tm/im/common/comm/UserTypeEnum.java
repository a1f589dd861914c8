/*
 * StringEnum of user identifier kinds in which each instance's name and value are the same string,
 * so Mobile, Email and UserName each use their own name as their code.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserTypeEnum extends StringEnum
{
	/**
	 * Value constants equal the instance names, so either can serve as the stored code.
	 */
	public static final String MOBILE_VALUE = "Mobile";
	public static final String EMAIL_VALUE = "Email";
	public static final String USERNAME_VALUE = "UserName";
	public static final UserTypeEnum Mobile = new UserTypeEnum("Mobile","Mobile");
	public static final UserTypeEnum Email = new UserTypeEnum("Email","Email");
	public static final UserTypeEnum UserName = new UserTypeEnum("UserName","UserName");
	
	private UserTypeEnum(String name, String userTypeEnum)
	{
		super(name, userTypeEnum);
	}
	/**
	 * Delegates to StringEnum's lookup for this class and casts the result.
	 */
	public static UserTypeEnum getEnum(String name)
	{
		return (UserTypeEnum) getEnum(UserTypeEnum.class,name);
	}
	
	public static Map getEnumMap()
	{
		return getEnumMap(UserTypeEnum.class);
	}
	
	public static List getEnumList()
	{
		return getEnumList(UserTypeEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(UserTypeEnum.class);
	}
}
