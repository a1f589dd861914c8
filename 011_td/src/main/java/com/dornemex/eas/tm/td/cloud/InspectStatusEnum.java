/*
 * Defines three bill statuses as StringEnum constants: saved "1", submitted "2" and audited "3".
 * Static helpers resolve a constant from its stored value or list all of them, each scoped by
 * passing InspectStatusEnum.class.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InspectStatusEnum extends StringEnum
{
	
	/**
	 * Values are strings, so a stored status must be compared as "2" and not as the integer 2.
	 */
	public final static String SAVE_VALUE = "1";
	public final static String SUBMIT_VALUE = "2";
	public final static String AUDIT_VALUE = "3";
	
	/**
	 * 保存
	 */
	public final static InspectStatusEnum SAVE = new InspectStatusEnum("SAVE", SAVE_VALUE);
	/**
	 * 提交
	 */
	public final static InspectStatusEnum SUBMIT = new InspectStatusEnum("SUBMIT", SUBMIT_VALUE);
	/**
	 * 已审核
	 */
	public final static InspectStatusEnum AUDIT = new InspectStatusEnum("AUDIT", AUDIT_VALUE);
    
	/**
	 * 构造函数
	 * @param name 	枚举型内部英文名称
	 * @param inspectStatusEnum   枚举值
	 */
	private InspectStatusEnum(String name, String inspectStatusEnum) {
		// Private, so SAVE, SUBMIT and AUDIT are the only instances.
		super(name, inspectStatusEnum);
	}

	public static InspectStatusEnum getEnum(String inspectStatusEnum) {
		// Passing SUBMIT_VALUE "2" resolves against the SUBMIT constant, and the cast depends on
		// the class argument being this type.
		return (InspectStatusEnum)getEnum(InspectStatusEnum.class, inspectStatusEnum);
	}
	
	public static Map getEnumMap(){
		return getEnumMap(InspectStatusEnum.class);
	}
	
	public static List getEnumList(){
		return getEnumList(InspectStatusEnum.class);
	}
	
	public static Iterator iterator(){
		return iterator(InspectStatusEnum.class);
	}
}
