/*
 * Converts one column of the current ResultSet row into a KSQL literal string. dealData chooses a
 * conversion kind from the column's JDBC type code, and getDataKsqlData reads the value with the
 * matching getter and formats it. Numbers come out as plain text, and character data is quoted,
 * with embedded single quotes doubled and an N prefix when Chinese characters occur. Date and time
 * values use the {ts'yyyy-MM-dd HH:mm:ss'} escape, and SQL NULL is written as the bare word null.
 */
package com.dornemex.eas.tm.td.solutionmgr.tools;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * 将查询结果的列值转换为KSQL文本
 */
public class KSQDataExport{
	/**
	 * The pattern gives second precision, so fractional seconds are dropped from the literal.
	 */
	private static final DateFormat FORMAT_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public KSQDataExport()
    {
    }
    /**
     * 
     * @param resut ResultSet
     * @param restmd ResultSetMetaData
     * @param colunmIdx int
     * @return String
     * @throws SQLException
     */
    static public String dealData(ResultSet resut,ResultSetMetaData restmd,int colunmIdx) throws SQLException{
        String value = "";
        // The case labels are java.sql.Types codes, e.g. 4 INTEGER, 12 VARCHAR, 2005 CLOB and 93
        // TIMESTAMP; a code with no case leaves value as the empty string.
        int typeCode = restmd.getColumnType(colunmIdx);
        switch (typeCode) {
            case -7:
                value = getDataKsqlData(resut, colunmIdx, "int");
                break;
            case -6:
                value = getDataKsqlData(resut, colunmIdx, "int");
                break;
            case -2:
                value = getDataKsqlData(resut, colunmIdx, "timestamp");
                break;
            case -1:
                value = getDataKsqlData(resut, colunmIdx, "string");		
                break;
            case 2005:
                // 大文本
                value = getDataKsqlData(resut, colunmIdx, "string");
                break;
            case 2004:
                // Binary large objects are not rendered: here the method returns Java null, unlike
                // the text "null" used for SQL NULL values.
                value = null;
                break;
            case 1:
            	// 以字符为单位，定长字符
                value = getDataKsqlData(resut, colunmIdx, "string");
                break;
            case 2:
                // Numeric and decimal columns go through getDouble, so the literal uses Java's
                // double text form, e.g. 3 becomes "3.0".
                value = getDataKsqlData(resut, colunmIdx, "double");
                break;
            case 3:
                value = getDataKsqlData(resut, colunmIdx, "double");
                break;
            case 4:
                value = getDataKsqlData(resut, colunmIdx, "int");
                break;
            case 5:
                value = getDataKsqlData(resut, colunmIdx, "int");
                break;
            case 6:
                value = getDataKsqlData(resut, colunmIdx, "float");
                break;
            case 7:
                value = getDataKsqlData(resut, colunmIdx, "double");
                break;
            case 8:
                value = getDataKsqlData(resut, colunmIdx, "double");
                break;
            case 12:
            	// 可变长字符串
                value = getDataKsqlData(resut, colunmIdx, "string");
                break;
            case 91:
            	// date
            	value = getDataKsqlData(resut, colunmIdx, "datetime");
                break;
            case 92:
            	value = getDataKsqlData(resut, colunmIdx, "datetime");
                break;
            case 93:
            	// datetime
            	value = getDataKsqlData(resut,colunmIdx,"datetime");
                break;
        }
        return value;
    }

	/**
	 *
	 * @param resut ResultSet
	 * @param colunmIdx int
	 * @param colunmType String 转换类型
	 * @return String
	 */
	private static String getDataKsqlData(ResultSet resut, int colunmIdx,
			String colunmType) throws SQLException {

		String value = "";
		// The kind strings are compared by reference; this works because the only caller passes
		// string literals, and literals with equal text are the same interned object.
		if (colunmType == "int") {
			int tmpint = resut.getInt(colunmIdx);
			// A SQL NULL read through getInt comes out as 0, so wasNull decides.
			if (resut.wasNull()) {
				value += "null";
			} else {
				value += tmpint + "";
			}
		}
		if (colunmType == "float") {
			float tmpfloat = resut.getFloat(colunmIdx);
			if (resut.wasNull()) {
				value += "null";
			} else {
				value += tmpfloat + "";
			}

		}
		if (colunmType == "double") {
			double tmpdouble = resut.getDouble(colunmIdx);
			if (resut.wasNull()) {
				value += "null";
			} else {
				value += tmpdouble + "";
			}
		}
		if (colunmType == "string") {
			String tempStr = resut.getString(colunmIdx);
			// getString returns Java null for SQL NULL, so no wasNull check is needed here.
			if (tempStr == null) {
				value += "null";
			} else {
				// 如果包含中文则需要加N
				if (isIncludeChinese(tempStr)) {
					value += "N";
				}
				// Example: the text it's becomes 'it''s', and a value containing a Chinese
				// character also gets the N prefix before the opening quote.
				String dataStr = parseString(tempStr);
				value += "'" + getString(dataStr) + "'";
			}
		}
		if (colunmType == "datetime") {
			Timestamp tmpdate = resut.getTimestamp(colunmIdx);
			if (tmpdate == null) {
				value += "null";
			} else {
				// Date, time and timestamp columns are all read through getTimestamp and written
				// in the JDBC timestamp escape.
				value += "{ts'" + FORMAT_TIME.format(tmpdate) + "'}";
			}
		}
		return value;
	}

    /**
	 * 检测是否包含汉字
	 *
	 * @param str
	 * @return boolean
	 */
	private static boolean isIncludeChinese(String str) {
		boolean isIncludeChinese = false;
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			// Both bounds are exclusive, and the first character inside the range is enough to
			// return true.
			if ((19968 < c) && (c < 40891)) {
				isIncludeChinese = true;
				break;
			}
		}
		return isIncludeChinese;
	}

    /**
     * 单引号转义为两个单引号
     *
     * @param str String
     * @return String
     */
    private static String parseString(String str){
        if (str == null)
            return "";
        int len = 0;
        String tmp = "";
        len = str.length();
        for(int i=0;i<len;i++){
            if (String.valueOf(str.charAt(i)).equals("'")){
                // Each single quote becomes two, so the value can sit inside a quoted SQL string
                // without ending it.
                tmp += "''";
            }else{
                tmp += str.charAt(i);
            }
        }

       return tmp;
    }

	private static String getString(String str) {
		if (str == null)
			return "null";
		else
			return str;
	}
}
