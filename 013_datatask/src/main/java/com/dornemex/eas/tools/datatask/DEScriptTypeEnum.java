/*
 * Defines the four script dialects, KSQL, ORACLE, SQLSERVER and DB2, as a closed StringEnum; the
 * private constructor means only the constants below exist. The static methods pass this class to
 * StringEnum, so lookup by name, the name map, the list and the iterator all see exactly these
 * four instances.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DEScriptTypeEnum 
	extends StringEnum
{
	private DEScriptTypeEnum(String name, String value)
	{
		super(name, value);
	}
	public static final String KSQL_VALUE = "KSQL";
	public static final String ORACLE_VALUE = "ORACLE";
	public static final String SQLSERVER_VALUE = "SQLSERVER";
	public static final String DB2_VALUE = "DB2";

	/**脚本类型：KSQL**/	
	public static final DEScriptTypeEnum KSQL = new DEScriptTypeEnum("KSQL", KSQL_VALUE);
	
	/**脚本类型：ORACLE**/
	public static final DEScriptTypeEnum ORACLE = new DEScriptTypeEnum("ORACLE", ORACLE_VALUE);
	
	/**脚本类型：SQLSERVER**/
	public static final DEScriptTypeEnum SQLSERVER = new DEScriptTypeEnum("SQLSERVER", SQLSERVER_VALUE);
	
	/**脚本类型：DB2**/
	public static final DEScriptTypeEnum DB2 = new DEScriptTypeEnum("DB2", DB2_VALUE);
	/**
	 * 按照给定的字符串，返回枚举对象。
	 * @param enumName 枚举字符串。
	 * @return
	 */
	public static DEScriptTypeEnum getEnum(String enumName)
	{
		return (DEScriptTypeEnum)getEnum(DEScriptTypeEnum.class, enumName);
	}
	/**
	 * 返回枚举映射。
	 * @return 返回MAPPING值。
	 */
	public static Map getEnumMap()
	{
		return getEnumMap(DEScriptTypeEnum.class);
	}
	/**
	 * 返回枚举项列表。
	 * @return 返回枚举项列表。
	 */
	public static List getEnumList()
	{
		return getEnumList(DEScriptTypeEnum.class);
	}
	/**
	 * 返回枚举迭代器。
	 * @return 返回迭代器。
	 */
	public static Iterator iterator()
	{
		return iterator(DEScriptTypeEnum.class);
	}
}
