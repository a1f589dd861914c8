// Stand-in for the platform's com.dornemex.bos.sql.KSqlUtil.
package com.dornemex.bos.sql;

public class KSqlUtil
{
    /** The database kind of a connection (see DbType). */
    public static int getDbType(java.sql.Connection con) throws java.sql.SQLException { return DbType.getValue(con.getMetaData().getDatabaseProductName()); }
}
