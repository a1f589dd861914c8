/*
 * Shared SQL-string helpers for the export implementations: quoting and escaping ids, joining
 * lists into IN lists, running a one-column select and writing UTF-8 files. Number strings follow
 * one convention throughout. addSeperator turns A,B into 'A','B' but passes a string that starts
 * with @@ through unchanged. getFidFromTable then either wraps the quoted list in fnumber in (...)
 * or strips the @@ and uses the rest as the WHERE text.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 功能：辅助处理类
 */
public class DEDataExportImplHelper {
	/**
	 * 此标识符表示为定制逻辑，如果编号字符串以此标识符开头，那么将其后面的字符串作为WHERE语句（不需要再拼装IN fnumber）
	 */
    public static final String exportByWhere = "@@";
	
	/**
	 * 根据自定义的where语句获取字符串（后面语句）
	 * 
	 * @param tableName 表名
	 * @param getField 字段
	 * @param whereStr where语句后续字符串
	 * @param con 数据库连接
	 * @return String 返回字段的字符串，逗号隔开，首尾无逗号
	 * @throws BOSException
	 */
	public static String getFidldFromTable(String tableName, String getField,
			String whereStr, Connection con) throws BOSException {
		String retStr = "";
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// whereStr is appended directly, so it must begin with a space, e.g. " where fnumber
			// in ('A');". The first column of each row is joined with commas. A null value appears
			// as the text null, and no rows gives "".
			String sql = "select " + getField + " from " + tableName
					+ whereStr;

			ps = con.prepareStatement(sql);

			rs = ps.executeQuery();
			while (rs.next()) {
				retStr += rs.getString(1) + ",";
			}
		} catch (SQLException se) {
			throw new BOSException(se);
		} finally {
			SQLUtils.cleanup(rs, ps);
		}

		if (retStr.endsWith(",")) {
			retStr = retStr.substring(0, retStr.length() - 1);
		}
		return retStr;
	}

	/**
	 * 获取FID
	 * 
	 * @param tableName 表名
	 * @param numberStr 单据编号字符串
	 * @return String 单据FID字符串，逗号隔开，首尾无逗号
	 * @throws BOSException 
	 */
	public static String getFidFromTable(String tableName, String numberStr,
			Connection con) throws BOSException {
		if (StringUtils.isEmpty(numberStr)) {
			return "";
		}
		/**
		 * WHERE语句*/
		String whereStr;
		// "@@ where fnumber like 'X%'" becomes " where fnumber like 'X%'". Otherwise numberStr
		// must already be quoted, as addSeperator produces it.
		if(isCustomerWhereStr(numberStr)){
			whereStr = getCustomerWhereStr(numberStr);
		}else{
			whereStr = " where fnumber in (" + numberStr + ");";
		}
		return DEDataExportImplHelper.getFidldFromTable(tableName, "fid",
				whereStr, con);
	}

	/**
	 * 列表转化为 "'FID'"的字符串的
	 * @param setUsers
	 * @return
	 */
	public static String  aryToStr(List setUsers){
		// An empty list gives '', so in ('') stays valid SQL. Elements are escaped and quoted; for
		// example, [A, O'B] gives 'A','O''B'. Iteration stops at the first null element, so a
		// leading null gives "".
		if (setUsers == null || setUsers.isEmpty()) {
			return "''";
		}
		StringBuffer receivers = new StringBuffer();
		java.util.Iterator iteUser= setUsers.iterator();
		while (iteUser.hasNext()) {
			Object obj = iteUser.next();
			if (obj == null){
				break;
			}
			receivers.append("'").append(parseString(obj.toString())).append("',");
		}
	 
		String users = receivers.toString();
		if (!(users == null || users.trim().length() == 0)){
			 if (users.endsWith(",") && users.trim().length() > 0) {
				 users = users.substring(0,users.length() - 1);
			 }
		}
	
		return users;
	}

	/**
	 * Collection 转化为字符串
	 */
	public static String col2Str(Collection col) {
		// Joins the toString values with commas, without quoting or escaping. Unlike aryToStr, an
		// empty collection gives "".
		if (col == null || col.isEmpty()) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		Iterator it = col.iterator();
		while (it.hasNext()) {
			sb.append(it.next().toString()).append(",");
		}
		return sb.toString().substring(0, sb.toString().length() - 1);
	}

	/**
	 * 功能：将数组转换为list；
	 * @param args 数组
	 * @return List对象
	 */
	public static List ary2List(Object[] args) {
		List aryList = new ArrayList();
		if (args == null || args.length == 0) {
			return aryList;
		}
		for (int i = 0; i < args.length; i++) {
			aryList.add(args[i]);
		}

		return aryList;
	}

	/**
	 * 功能：将字符串中的单引号转义为两个单引号
	 * @param sql
	 * @return String
	 */
	public static String parseString(String sql) {
		if (sql == null) {
			return "";
		}
		int len = 0;

		StringBuffer tmp = new StringBuffer(sql.length());
		len = sql.length();
		for (int i = 0; i < len; ++i) {
			// 0x0027 is the apostrophe. Doubling it keeps a value such as O'B inside a single SQL
			// literal.
			if (sql.charAt(i) == 0x0027) {
				tmp.append("''");
			} else {
				tmp.append(sql.charAt(i));
			}

		}
		return tmp.toString();

	}

	/**
	 * 功能： 判断字符串内容是否为null，为null时返回"null"
	 * @param str
	 * @return String
	 */
	public static String getString(String str) {
		if (str == null) {
			return "null";
		}
		return str;
	}

	/**
	 * Decodes fileBytes as UTF-8 and writes them back as UTF-8, replacing any existing content of
	 * the file. Malformed byte sequences are replaced with substitute characters during decoding.
	 */
	public static void writeFile(byte[] fileBytes, String filePath) throws Exception {
		FileOutputStream fs = null;
		OutputStreamWriter osw = null;
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				file.createNewFile();
			}

			fs = new FileOutputStream(file);
			osw = new OutputStreamWriter(fs, "utf-8");
			osw.write(new String(fileBytes, "utf-8"));
		} finally {
			try {
				if (osw!=null) {
					osw.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try {
				if (fs!=null) {
					fs.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 将以','分隔的字符串转换为ARRAY。
	 * 
	 * @param tableStr
	 * @return
	 */
	public static List str2Ary(String tableStr){
		List tableList = new ArrayList();
		if(StringUtils.isEmpty(tableStr)){
		    return tableList;
		}
		String[] tableAry = StringUtils.split(tableStr,",");
		for(int i=0;i<tableAry.length;i++){
			tableList.add(tableAry[i]);
		}
		return tableList;
	}
	
	/**
	 * 功能：将以','分隔的字符串转换为WHERE IN的字符串
	 * @param numberStr
	 * @return String
	 */
	public static String addSeperator(String numberStr){
		if(StringUtils.isEmpty(numberStr)){
			return "";
		}
		
		if(isCustomerWhereStr(numberStr)){
			return numberStr;
		}
		
		String[] aryStr = StringUtils.split(numberStr,",");
		String retStr = "";
		for(int i=0;i<aryStr.length;i++){
            // Any empty token returned by split is skipped, and each value is escaped and quoted,
            // so A,B gives 'A','B'.
            if(!StringUtils.isEmpty(aryStr[i])){
                retStr+="'"+parseString(aryStr[i])+"',";
            }
		}
		if(retStr.endsWith(",")){
			retStr = retStr.substring(0,retStr.length()-1);
		}
		return retStr;
	}
	
	public static String getCustomerWhereStr(String numberStr){
		return " "+numberStr.substring(exportByWhere.length());
	}
	
	/**
	 * numberStr must not be null. The prefix must sit at position 0, so " @@..." with a leading
	 * space is treated as a number list.
	 */
	public static boolean isCustomerWhereStr(String numberStr){
		if(numberStr.startsWith(exportByWhere)){
			return true;
		}
		return false;
	}
}
