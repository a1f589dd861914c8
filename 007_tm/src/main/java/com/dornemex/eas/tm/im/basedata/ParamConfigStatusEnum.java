/*
 * String enumeration of status values, Active "1" and UnActive "2", with the standard StringEnum
 * helpers.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ParamConfigStatusEnum extends StringEnum {

	/**
	 * Private, so Active and UnActive are the only instances.
	 */
	private ParamConfigStatusEnum(String name, String paramconfigstatusenum) {
		super(name, paramconfigstatusenum);
	}

	/**
	 * Resolves a stored code through StringEnum; for example, "2" gives UnActive.
	 */
	public static ParamConfigStatusEnum getEnum(String paramconfigstatusenum){
		return (ParamConfigStatusEnum)getEnum(ParamConfigStatusEnum.class, paramconfigstatusenum);
	}
	public static Map getEnumMap(){
		return getEnumMap(ParamConfigStatusEnum.class);
	}
	public static List getEnumList(){
		return getEnumList(ParamConfigStatusEnum.class);
	}
	public static Iterator iterator(){
		return iterator(ParamConfigStatusEnum.class);
	}
	/**
	 * Must equal the codes passed to the instances below.
	 */
	public static final String ACTIVE_VALUE = "1";
	public static final String UNACTIVE_VALUE = "2";
	public static final ParamConfigStatusEnum Active = new ParamConfigStatusEnum("Active", "1");
	public static final ParamConfigStatusEnum UnActive = new ParamConfigStatusEnum("UnActive", "2");
}
