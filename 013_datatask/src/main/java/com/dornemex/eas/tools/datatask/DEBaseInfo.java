package com.dornemex.eas.tools.datatask;

import java.io.Serializable;

/**
 * 描述:导入导出时使用的基本信息
 */
public class DEBaseInfo implements Serializable{
	/**
	 * 数据类型
	 */
	public DEDataTypeEnum ExportDataType = null;
	
	/**
	 * 脚本类型
	 */
	public DEScriptTypeEnum CUR_SCTYPE = null;
	
	/**
	 * 分隔符
	 */
	public String CUR_CHAR_SEPERATOR = "%";
	
	/**
	 * fid串
	 */
	public String fidStr = "";
	
	/**
	 * 相关标识串
	 */
	public String numberStr="";
	
	/**
	 * sql文本
	 */
	public byte[] sql = null;
	
	/**
	 * xml文本
	 */
	public byte[] xml = null;
}
