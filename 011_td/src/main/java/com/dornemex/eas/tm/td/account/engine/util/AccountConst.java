package com.dornemex.eas.tm.td.account.engine.util;

import java.math.BigDecimal;

/**
 * IO账户引擎相关常量
 * 
 */
public class AccountConst {

	/**
	 * 临时表名称
	 */
	public static final String TEMP_TABLENAME = "AccountTempTable";

	/**
	 * 换行符
	 */
	public static final String NEW_LINE = "\r\n";

	/**
	 * 表达式:AND
	 */
	public static final String LOGIC_AND = "AND";

	/**
	 * 表达式:or
	 */
	public static final String LOGIC_OR = "OR";

	/**
	 * 逗号
	 */
	public static final String COMMA = ",";

	/**
	 * 分号
	 */
	public static final String SEMICOLON = ";";

	/**
	 * 默认字符串
	 */
	public static final String DEFAULT_STR = "$#X@$";

	/**
	 * 默认时间
	 */
	public static final String DEFAULT_DATE = "{ts'1900-01-01'}";

	/**
	 * SQL_SELECT
	 */
	public static final String SQL_SELECT = "Select ";

	/**
	 * SQL_UPDATE
	 */
	public static final String SQL_UPDATE = "Update ";

	/**
	 * SQL_FROM
	 */
	public static final String SQL_FROM = "From ";

	/**
	 * SQL_WHERE
	 */
	public static final String SQL_WHERE = "Where ";

	/**
	 * SQL_INSERT
	 */
	public static final String SQL_INSERT = "INSERT INTO ";

	/**
	 * SQL_VALUES
	 */
	public static final String SQL_VALUES = "VALUES ";

	/**
	 * SQL_AS
	 */
	public static final String SQL_AS = " AS ";

	/**
	 * SQL_IN
	 */
	public static final String SQL_IN = " IN ";

	/**
	 * SQL_AND
	 */
	public static final String SQL_AND = " AND ";

	/**
	 * SQL_NULL
	 */
	public static final String SQL_NULL = "NULL";

	/**
	 * SQL_ON
	 */
	public static final String SQL_ON = " ON ";

	/**
	 * SQL_ISNULL
	 */
	public static final String SQL_ISNULL = "ISNULL";

	/**
	 * INNERJOIN
	 */
	public static final String SQL_INNERJOIN = " INNER JOIN ";

	/**
	 * LEFTJOIN
	 */
	public static final String SQL_LEFTJOIN = " LEFT JOIN ";

	/**
	 * RIGHTJOIN
	 */
	public static final String SQL_RIGHTJOIN = " RIGHT JOIN ";

	/**
	 * ZERO
	 */
	public static final BigDecimal ZERO = new BigDecimal("0");

	/**
	 * 公式返回
	 */
	public static final String FORMULA_RETURN = "return";

	/**
	 * 公式结果
	 */
	public static final String FORMULA_RESULT = "formula_result =";

	/**
	 * 别名
	 */
	public static final String TABLEALIAS = "TableAlias";
}
