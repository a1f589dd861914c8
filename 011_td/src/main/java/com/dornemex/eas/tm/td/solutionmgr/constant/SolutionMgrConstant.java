/*
 * Holds shared string constants for the solution import and export code: a resource name, column
 * and parameter key names, text markers, and SQL column type names. The class is abstract and has
 * only static fields, so it is not instantiated directly.
 */
package com.dornemex.eas.tm.td.solutionmgr.constant;

/**
 * 
 * 功能描述：导入导出服务常量类
 * 
 */
public abstract class SolutionMgrConstant {

	/**
	 * Fully qualified resource name, kept as a plain string and not loaded here.
	 */
	public final static String RESOURCE_SRC = "com.dornemex.eas.tm.td.solutionmgr.ExpSolutionMgrResource";

	/* 方案子表对应的字段名 */
	public final static String COL_SUB_TABLE = "subTable";

	/* 方案关联表对应的字段名 */
	public final static String COL_ASSOCIATE_TABLE = "associalTable";

	/* 方案关联关系对应的字段名 */
	public final static String COL_JOIN_TYPE = "joinType";

	/* 方案关联关系对应的字段名 */
	public final static String COL_RELATION_STR = "relationStr";

	/* 方案id参数定义名 */
	public final static String VAR_SOLUTION_IDS = "solutionIds";

	/* 方案number字段名 */
	public final static String VAR_SOLUTION_NUMBER = "solutionNumber";

	/* 方案过滤条件定义名 */
	public final static String VAR_SOLUTION_WHERE = "solutionStrWhere";

	/* 资源文件名参数名 */
	public final static String VAR_RESOURCE_NAME = "resourceName";

	/* 解压缩数据参数名 */
	public final static String VAR_CONTENT = "content";

	/* 共享数据参数名 */
	public final static String VAR_LIST_SHAREDATA = "listShareData";

	/* 加密标志参数名 */
	public final static String VAR_ENCRYPT_FLAG = "encrypt=false";
	
	/**
	 * Starts with "--", which SQL reads as a line comment, and ends in a colon so a value can
	 * follow the label.
	 */
	public final static String MAIN_TABLE_ID = "--MainTableId:";
	
	/**
	 * Same "--" line-comment form as the main table marker.
	 */
	public final static String SCHEMA_NUMBER = "--SchemaNumber:";
	
	public final static String ALL_SCHEMA = "ALL_SCHEMA";
	
	
	/* int对应的表结构定义 */
	public final static String FIELD_TYPE_INT = "int";
	
	/* varchar对应的表结构定义 */
	public final static String FIELD_TYPE_VARCHAR = "varchar";

	/* nvarchar对应的表结构定义 */
	public final static String FIELD_TYPE_NVARCHAR = "nvarchar";

	/* datetime对应的表结构定义 */
	public final static String FIELD_TYPE_DATETIME = "datetime";
	
	/* numeric对应的表结构定义 */
	public final static String FIELD_TYPE_NUMERIC = "numeric";
}
