/*
 * Per-module contract for SQL-based data export. An implementation maps business numbers to Fids,
 * builds the WHERE clause that selects rows from each exported table, and builds delete statements
 * for all of those tables. HRStructureConfigSqlImpl is one implementation. isGenXml tells whether
 * an XML file is also generated.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;

import java.sql.Connection;
import java.util.List;

public interface IDEDataExport {
	/**
	 * 根据要导出的表和它对应的序时导入的编码获取该编码对应的Fid
	 * @param deBaseInfo 数据导出的基础信息
	 * @param periptyTabList 要导出的表
	 * @param number 已经校验通过的编码
	 * @param conn 数据库连接
	 * @return String 要导出的Fid
	 * @throws BOSException
	 */
	String getFidByNumber(DEBaseInfo deBaseInfo,List periptyTabList,String number,Connection conn) throws BOSException;
	
	/**
	 * 根据要导出的表和它通过序时导入对应的Fid获取该Fid对应的首行的sql语句的where条件
	 * @param deBaseInfo 数据导出的基础信息
	 * @param tableName 要导出的表
	 * @param idStr 序时导入对应的Fid
	 * @param conn 数据库连接
	 * @return String 导出首行的sql语句where条件
	 * @throws BOSException
	 */
	String getWhereStr(DEBaseInfo deBaseInfo,String tableName,String idStr,Connection conn) throws BOSException;
	
	/**
	 * 根据序时导入对应的Fid和要导出的所有表获取对应的删除sql语句
	 * @param deBaseInfo 数据导出的基础信息
	 * @param periptyTabList 要导出的所有表
	 * @param idStr 序时导入对应的Fid
	 * @param conn 数据库连接
	 * @return 对应所有表的删除sql语句
	 * @throws BOSException
	 */
	String[] getDelStr(DEBaseInfo deBaseInfo,List periptyTabList,String idStr,Connection conn) throws BOSException;
	
	
	/**
	 * 控制是否生成xml文件
	 */
	boolean isGenXml();

}
