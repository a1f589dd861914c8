/*
 * Defines five inspection item types as StringEnum constants: tax spot check, enterprise
 * comprehensive check, tax check, tax inspection and tax assessment, valued "1" to "5" in that
 * order. Static helpers resolve a type from its stored value or list all the types, each scoped by
 * passing ItemTypeEnum.class.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ItemTypeEnum extends StringEnum
{
	
	/**
	 * Each type needs both a raw value constant here and an instance below it, and each value must
	 * be distinct so that a lookup by value is unambiguous.
	 */
	public final static String TAXSPOTCHECK_VALUE = "1";
	public final static String ENTERPRIESECOMPREHENSIVE_VALUE = "2";
	public final static String TAXCHECK_VALUE = "3";
	public final static String TAXINSPECTION_VALUE = "4";
	public final static String TAXASSESSMENT_VALUE = "5";
	
	/**
	 * 税务抽查
	 */
	public final static ItemTypeEnum TAXSPOTCHECK = new ItemTypeEnum("TAXSPOTCHECK", TAXSPOTCHECK_VALUE);
	/**
	 * 企业综合检查
	 */
	public final static ItemTypeEnum ENTERPRIESECOMPREHENSIVE = new ItemTypeEnum("ENTERPRIESECOMPREHENSIVE", ENTERPRIESECOMPREHENSIVE_VALUE);
	/**
	 * 税务检查
	 */
	public final static ItemTypeEnum TAXCHECK = new ItemTypeEnum("TAXCHECK", TAXCHECK_VALUE);
	/**
	 * 税务稽查
	 */
	public final static ItemTypeEnum TAXINSPECTION = new ItemTypeEnum("TAXINSPECTION", TAXINSPECTION_VALUE);
	/**
	 * 税务评估
	 */
	public final static ItemTypeEnum TAXASSESSMENT = new ItemTypeEnum("TAXASSESSMENT", TAXASSESSMENT_VALUE);
    
	/**
	 * 构造函数
	 * @param name 	枚举型内部英文名称
	 * @param itemTypeEnum   枚举值
	 */
	private ItemTypeEnum(String name, String itemTypeEnum) {
		// Private, so the five constants declared above are the only instances.
		super(name, itemTypeEnum);
	}

	public static ItemTypeEnum getEnum(String itemTypeEnum) {
		// Passing TAXINSPECTION_VALUE "4" resolves against TAXINSPECTION, and the cast depends on
		// the class argument being ItemTypeEnum.class.
		return (ItemTypeEnum)getEnum(ItemTypeEnum.class, itemTypeEnum);
	}
	
	public static Map getEnumMap(){
		return getEnumMap(ItemTypeEnum.class);
	}
	
	public static List getEnumList(){
		return getEnumList(ItemTypeEnum.class);
	}
	
	public static Iterator iterator(){
		return iterator(ItemTypeEnum.class);
	}
}
