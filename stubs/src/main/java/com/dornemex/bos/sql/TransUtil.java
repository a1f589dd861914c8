// Stand-in for the platform's com.dornemex.bos.sql.TransUtil.
package com.dornemex.bos.sql;

/** Translates the platform's SQL dialect for a database; H2 in Oracle mode takes it as written. */
public class TransUtil
{
    public static String Translate(String sql, int dbType) throws SqlTranslateException { return sql; }
}
