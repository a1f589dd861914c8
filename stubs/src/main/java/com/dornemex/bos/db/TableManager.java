// Stand-in for the platform's com.dornemex.bos.db.TableManager.
package com.dornemex.bos.db;

/** Hands out names for temporary tables of the server's database, and creates and drops them. */
public class TableManager
{
    private static final java.util.concurrent.atomic.AtomicLong SEQ = new java.util.concurrent.atomic.AtomicLong();
    private final com.dornemex.bos.Context ctx;
    private TableManager(com.dornemex.bos.Context ctx) { this.ctx = ctx; }
    public static TableManager getTableManager(com.dornemex.bos.Context ctx) { return new TableManager(ctx); }
    /** A new temporary table name for the user (class alias); at most 30 characters as the database allows. */
    public String getTableName(String classAlias) throws java.sql.SQLException
    {
        String alias = classAlias == null ? "T" : classAlias.substring(classAlias.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "");
        if (alias.length() > 12) alias = alias.substring(0, 12);
        return ("TMP_" + alias + "_" + Long.toString(System.currentTimeMillis() % 100000000L, 36) + SEQ.incrementAndGet()).toUpperCase();
    }
    public void createTable(String sql) throws java.sql.SQLException { execute(sql); }
    public void releaseTable(String tableName) throws java.sql.SQLException
    {
        if (tableName != null && tableName.matches("[A-Za-z0-9_]+")) execute("drop table if exists " + tableName);
    }
    private void execute(String sql) throws java.sql.SQLException
    {
        try (java.sql.Connection c = com.dornemex.bos.framework.ejb.EJBFactory.getConnection(ctx); java.sql.Statement st = c.createStatement()) {
            st.execute(sql);
        }
    }
}
