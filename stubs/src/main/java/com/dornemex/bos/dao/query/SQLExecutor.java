// Stand-in for the platform's com.dornemex.bos.dao.query.SQLExecutor.
package com.dornemex.bos.dao.query;

public class SQLExecutor
{
    /** Runs the client's SQL on the database of the session. */
    private final String sql;
    public SQLExecutor(String sql) { this.sql = sql; }
    public com.dornemex.jdbc.rowset.IRowSet executeSQL() throws com.dornemex.bos.BOSException
    {
        String s = sql.trim();
        if (s.endsWith(";")) s = s.substring(0, s.length() - 1);
        return com.dornemex.eas.util.app.DbUtil.executeQuery(com.dornemex.launcher.ServerBoot.getClientContext(), s);
    }
}
