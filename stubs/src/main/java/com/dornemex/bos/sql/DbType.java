// Stand-in for the platform's com.dornemex.bos.sql.DbType.
package com.dornemex.bos.sql;

/** Database kinds SQL is translated for; the stand-in runs H2 in Oracle mode. */
public class DbType
{
    public static final int ORACLE = 1, SQLSERVER = 2, DB2 = 3, H2 = 9;
    public static int getValue(String name) { if (name == null) return ORACLE; String n = name.toUpperCase(); return n.contains("SQL") && n.contains("SERVER") ? SQLSERVER : n.contains("DB2") ? DB2 : n.contains("H2") ? H2 : ORACLE; }
}
