/*
 * String constants for draft item rules: context keys for data sources, their entries, value
 * fields, balance models, rule segments and config entries, plus SQL fragments and a line break
 * for building query text.
 */
package com.dornemex.eas.tm.td.basedata.util;

public class DraftItemConst {
     /** 数据源取数规则 */
    public static final String CTX_DATASOURCE = "DataSource";

    /** 数据源取数列 */
    public static final String CTX_DATASOURCEENTRY = "DataSourceEntry";
    
    /** 取值字段 */
    public static final String CTX_BALANCEFIELD = "BalanceField";

    /**
     * Join and keyword fragments are padded with spaces so they can be concatenated directly;
     * SQL_FROM and SQL_WHERE carry only a trailing space, and SQL_NULL and SQL_ISNULL carry none.
     */
    public static final String SQL_AS = " AS ";

    public static final String SQL_AND = " AND ";

    public static final String SQL_NULL = "NULL";

    public static final String SQL_ON = " ON ";

    public static final String SQL_ISNULL = "ISNULL";

    public static final String SQL_INNERJOIN = " INNER JOIN ";

    public static final String SQL_LEFTJOIN = " LEFT JOIN ";

    public static final String SQL_RIGHTJOIN = " RIGHT JOIN ";

    public static final String SQL_FROM = "From ";

    public static final String SQL_WHERE = "Where ";

    /**
     * Carriage return plus line feed, used to break generated text into lines.
     */
    public static final String NEW_LINE = "\r\n";
    
    public static final String CTX_BALANCEMODEL="BalanceModel";
    
	/**从数据源DraftItemSourceEntryInfo，通过取值字段DraftItemSourceConfigEntryInfo转换成此动态取值对象   */
	public static final String CTX_RULESEGEMENT = "RuleSegementInfo";

	public static final String FORMULA_RETURN ="return";
	
	public static final String CTX_CONFIGENTRY = "configEntry";    
	public static final String CTX_ENTRY = "entry";
}
