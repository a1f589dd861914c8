/*
 * Turns one JDBC result-set column value into SQL literal text, and picks the literal form from
 * the column's JDBC type code. dealData reads the type code from the metadata and maps it to a
 * type tag. getDataKsqlData then reads the value for that tag and renders it. Numbers come out as
 * plain text, strings are quoted, and timestamps use the {ts'...'} escape form. SQL NULL becomes
 * the word null, large-object columns become "?", and separate helpers read BLOB bytes and CLOB
 * text by column name.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.eas.base.forewarn.dataDeal.KSQLData;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

public final class DEKSQLData {
	static Logger logger = Logger.getLogger(KSQLData.class);

	private static final SimpleDateFormat FORMAT_TIME = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Each handled type code delegates with a tag such as "int" or "string". A type code with no
	 * case leaves sqlstr null, so the method returns "null". CLOB values are rendered as text only
	 * when isGenXml is false; otherwise they get the "?" placeholder, as BLOB and NCLOB always do.
	 */
	public static String dealData(ResultSet result, int column, boolean isGenXml,
			DEBaseInfo baseInfo) throws SQLException {
		ResultSetMetaData meta = result.getMetaData();

		String sqlstr = null;
		int typeCode = meta.getColumnType(column);

		switch (typeCode) {
		case Types.NVARCHAR:// -9
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "string",baseInfo);
			break;
		case Types.BIT:// -7
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "int",baseInfo);
			break;
		case Types.TINYINT:// -6
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "int",baseInfo);
			break;
		case Types.SMALLINT:// 5
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "int",baseInfo);
			break;
		case Types.INTEGER:// 4
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "int",baseInfo);
			break;
		case Types.FLOAT:// 6
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "float",baseInfo);
			break;
		case Types.REAL:// 7
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "double",baseInfo);
			break;
		case Types.DOUBLE:// 8

			sqlstr = DEKSQLData.getDataKsqlData(result, column, "double",baseInfo);
			break;
		case Types.NUMERIC:// 2
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "decimal",baseInfo);
			break;
		case Types.DATE:// 91
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "datetime",baseInfo);
			break;
		case Types.TIME:// 92
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "datetime",baseInfo);
			break;
		case Types.TIMESTAMP:// 93
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "datetime",baseInfo);
			break;
		case Types.CHAR:// 1
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "string",baseInfo);
			break;
		case Types.VARCHAR:// 12

			sqlstr = DEKSQLData.getDataKsqlData(result, column, "string",baseInfo);
			break;
		case Types.LONGVARCHAR:// -1

			sqlstr = DEKSQLData.getDataKsqlData(result, column, "string",baseInfo);
			break;
		case Types.BINARY:// -2
			sqlstr = DEKSQLData.getDataKsqlData(result, column, "timestamp",baseInfo);
			break;
		case Types.CLOB:// 2005
			if (isGenXml) {
				sqlstr = "?";
			} else {
				sqlstr = DEKSQLData.getDataKsqlData(result, column, "string",baseInfo);
			}
			break;
		case Types.BLOB:// 2004
			sqlstr = "?";
			break;
		case Types.NCLOB:// 2011
			sqlstr = "?";
			break;
		default:
			System.out.println(typeCode);
			break;
		}
		if (sqlstr == null)
			return "null";

		return sqlstr;
	}

	/**
	 * Returns null for a SQL NULL blob. Otherwise the array is sized from length() truncated to
	 * int.
	 */
	public static byte[] getBlobData(String tableName, ResultSet result,
			String colName) throws SQLException, IOException {
		InputStream is = null;
		try {
			byte[] data = null;
			Blob tmpBlob = result.getBlob(colName);
			if (tmpBlob == null)
				return null;

			int size = new Long(tmpBlob.length()).intValue();
			data = new byte[size];
			is = tmpBlob.getBinaryStream();
			int off = 0;
			// read may return fewer bytes than asked, so the loop keeps filling from off. If the
			// stream ends early, the loop stops and the bytes after off stay zero.
			while (off < size) {
				int n = is.read(data, off, size - off);
				if (n < 0)
					break;
				off += n;
			}
			return data;
		}

		finally {
			if (is != null) {
				is.close();
			}
		}
	}

	public static String getClobData(String tableName, ResultSet result,
			String colName) throws SQLException, IOException {
		return result.getString(colName);
	}

	/**
	 * Tests the tags one after another. A tag that matches no branch returns the initial "". A
	 * SQLException is logged, and the value set so far is returned.
	 */
	public static String getDataKsqlData(ResultSet result, int column,
			String type, DEBaseInfo baseInfo) {
		DEDataTypeEnum dataType = baseInfo.ExportDataType;
		String typeName = dataType.getName();
		
		String value = "";
		try {
			if ("int".equals(type)) {
				int intValue = result.getInt(column);
				// getInt returns 0 for SQL NULL, so wasNull is what tells NULL from a real zero.
				value = result.wasNull() ? "null" : String.valueOf(intValue);
			}

			if ("decimal".equals(type)) {
				BigDecimal decValue = result.getBigDecimal(column);
				// toPlainString writes no exponent, so a value of 1E+3 renders as 1000.
				value = decValue == null ? "null" : decValue.toPlainString();
			}

			if ("float".equals(type)) {
				double floatValue = result.getDouble(column);
				if (result.wasNull()) {
					value = "null";
				} else {
					value = String.valueOf(floatValue);
				}
			}
			if ("double".equals(type)) {
				double doubleValue = result.getDouble(column);
				if (result.wasNull()) {
					value = "null";
				} else {
					value = String.valueOf(doubleValue);
				}
			}

			if ("string".equals(type)) {
				String tempStr = result.getString(column);
				if (tempStr == null) {
					value = "null";
				} else {
					// Adds the N prefix when some character is in the range tested by
					// isIncludeChinese. This is skipped when the export type name is BOTP or
					// FOREWARN, compared case-insensitively.
					if (isIncludeChinese(tempStr)&&!typeName.equalsIgnoreCase("BOTP")&&!typeName.equalsIgnoreCase("FOREWARN")) {
						value = "N'"
								+ DEDataExportImplHelper.getString(DEDataExportImplHelper.parseString(tempStr)) + "'";
					}else
					{
						value = "'"
							+ DEDataExportImplHelper.getString(DEDataExportImplHelper.parseString(tempStr)) + "'";
					}
				}
			}
			if ("datetime".equals(type)) {
				Timestamp tmpdate = result.getTimestamp(column);
				if (tmpdate == null) {
					value = "null";
				} else {
					// The pattern has no fraction field, so any sub-second part of the timestamp
					// is dropped.
					value = "{ts'" + FORMAT_TIME.format(tmpdate) + "'}";
				}
			}
		} catch (SQLException e) {
			logger.info("" , e);
		}
		return value;
	}

	
	/**
	 * Stops at the first character strictly between the two bounds. An empty string gives false.
	 */
	public static boolean isIncludeChinese(String text) {  
	      char[] chars = text.toCharArray(); //把字符串转为字符数组  
	      boolean isIncludeChinese = false;  
	      for(int index=0;index<chars.length;index++){  
	         char c = chars[index];
	         if(c > 19968 && c < 40891){//中文字符在(19968, 40891)之间  
	             isIncludeChinese = true;  
	             break;   
	         }  
	      }  
	      return isIncludeChinese;  
	  }

	/**
	 * True only when every character is at most 255. An empty string gives true.
	 */
	public static boolean isEnglishString(String text) {
		boolean isEnglishString = true;
		for (int index = 0; index < text.length(); index++) {
			char c = text.charAt(index);
			if (c > 255) {
				isEnglishString = false;
				break;
			}
		}
		return isEnglishString;
	}
}
