/*
 * Defines a closed set of export data categories, each pairing a constant name with a code string.
 * Because the constructor is private, the static instances below are the only values. The static
 * lookup methods pass this class to inherited StringEnum helpers, so lookups cover just these
 * constants. Other code reads an instance's name: DEKSQLData, for example, checks for BOTP or
 * FOREWARN before it picks a string literal prefix.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DEDataTypeEnum extends StringEnum{
	
	/**
	 * 预警
	 */
	public static final String FOREWARN_VALUE = "001";
	/**
	 * 死机
	 */
	public static final String DIE_VALUE = "002";
	/**
	 * 系统参数
	 */
	public static final String PARAM_VALUE = "003";
	
	/**
	 * 编码规则
	 */
	public static final String CODINGRULE_VALUE = "004";
	
	/**
	 * 系统菜单
	 */
	public static final String SYSMENU_VALUE = "005";
	
	/**
	 * 主菜单
	 */
	public static final String MAINMENU_VALUE = "006";
	
	/**
	 * 普通工作流
	 */
	public static final String NORMAL_WORKFLOW_VALUE = "007";
	
	/**
	 * 迁移工作流
	 */
	public static final String TRAN_WORKFLOW_VALUE = "008";
	
	/**
	 * 业务关联
	 */
	public static final String BOTP_VALUE = "009";
	
	/**
	 * 其他通过脚本导出的
	 */
	public static final String OTHER_VALUE = "099"; 
	
	/**
	 * 通用工具集导出的数据
	 */
	public static final String DETOOL_VALUE = "010";
	
	/**
	 * 第三方依赖
	 */
	public static final String DEP_VALUE = "011";
	
	/**
	 * 大文本
	 */
	public static final String OTHER_CLOB_VALUE = "100";	
	
	/**
	 * 薪酬架构
	 */
	public static final String HRSTRUCTURECONFIG_VALUE = "101";
	
	/**
	 * 预警
	 */
	public static final DEDataTypeEnum FOREWARN = new DEDataTypeEnum("FOREWARN", FOREWARN_VALUE);
	
	/**
	 * 死机
	 */
	public static final DEDataTypeEnum DIE = new DEDataTypeEnum("DIE", DIE_VALUE);
	
	/**
	 * 系统参数
	 */
	public static final DEDataTypeEnum PARAM = new DEDataTypeEnum("PARAM", PARAM_VALUE);
	
	/**
	 * 编码规则
	 */
	public static final DEDataTypeEnum CODINGRULE = new DEDataTypeEnum("CODINGRULE",CODINGRULE_VALUE);
	
	/**
	 * 系统菜单
	 */
	public static final DEDataTypeEnum SYSMENU = new DEDataTypeEnum("SYSMENU", SYSMENU_VALUE);
	
	/**
	 * 主菜单
	 */
	public static final DEDataTypeEnum MAINMENU = new DEDataTypeEnum("MAINMENU", MAINMENU_VALUE);
	
	/**
	 * 普通工作流
	 */
	public static final DEDataTypeEnum NORMAL_WORKFLOW = new DEDataTypeEnum("NORMAL_WORKFLOW", NORMAL_WORKFLOW_VALUE);
	
	/**
	 * 迁移工作流
	 */
	public static final DEDataTypeEnum TRAN_WORKFLOW= new DEDataTypeEnum("TRAN_WORKFLOW", TRAN_WORKFLOW_VALUE);
	
	/**
	 * 业务关联
	 */
	public static final DEDataTypeEnum BOTP = new DEDataTypeEnum("BOTP", BOTP_VALUE);
	
	/**
	 * 其他类型
	 */
	public static final DEDataTypeEnum OTHER = new DEDataTypeEnum("OTHER", OTHER_VALUE);
	
	/**
	 * detool导出的数据
	 */
	public static final DEDataTypeEnum DETOOL = new DEDataTypeEnum("DETOOL", DETOOL_VALUE);
	
	/**
	 * 第三方依赖
	 */
	public static final DEDataTypeEnum DEP = new DEDataTypeEnum("DEP", DEP_VALUE);
	
	/**
	 * 其他clob类型
	 */
	public static final DEDataTypeEnum OTHER_CLOB = new DEDataTypeEnum("OTHER_CLOB", OTHER_CLOB_VALUE);
	
	/**
	 * 薪酬架构
	 */
	public static final DEDataTypeEnum HRSTRUCTURECONFIG = new DEDataTypeEnum("HRSTRUCTURECONFIG",HRSTRUCTURECONFIG_VALUE);
	
	/**
	 * Private, so no instances beyond the static fields can exist. Each instance receives a name,
	 * which callers such as DEKSQLData compare against, and its code.
	 */
	private DEDataTypeEnum(String name, String value) {
		super(name, value);
	}
	
	/**
	 * Looks up an instance by its code string through the inherited class-keyed helper. The cast
	 * relies on every instance registered under this class being a DEDataTypeEnum.
	 */
	public static DEDataTypeEnum getEnum(String value) {
		return (DEDataTypeEnum) getEnum(DEDataTypeEnum.class, value); 
	}
	
	/**
	 * This method and the two after it expose the same set of instances as a map, a list and an
	 * iterator, each scoped to this class by passing DEDataTypeEnum.class.
	 */
	public static Map getEnumMap() {
		return getEnumMap(DEDataTypeEnum.class);
	}
	
	public static List getEnumList() {
		return getEnumList(DEDataTypeEnum.class);
	}
	
	public static Iterator iterator() {
		return iterator(DEDataTypeEnum.class);
	}

}
