// Stand-in for the platform's com.dornemex.bos.db.TempTablePool.
package com.dornemex.bos.db;

public class TempTablePool
{
    private static final java.util.concurrent.atomic.AtomicInteger SEQ = new java.util.concurrent.atomic.AtomicInteger();
    private final com.dornemex.bos.Context ctx;
    private TempTablePool(com.dornemex.bos.Context ctx) { this.ctx = ctx; }
    public static TempTablePool getInstance(com.dornemex.bos.Context ctx) { return new TempTablePool(ctx); }
    /**
     * Runs a "create table NAME (...)" statement under a new unique name (TEMP_T1, TEMP_T2, ...)
     * and returns that name.
     */
    public String createTempTable(String createSql) throws com.dornemex.bos.BOSException
    {
        String name = "TEMP_T" + SEQ.incrementAndGet();
        String sql = createSql.replaceFirst("(?i)(create\\s+table\\s+)\\S+?(\\s*\\()", "$1" + name + "$2");
        try (java.sql.Connection c = com.dornemex.launcher.ServerBoot.getConnection(); java.sql.Statement st = c.createStatement()) {
            synchronized (com.dornemex.eas.util.app.DbUtil.DDL) { st.execute(sql); }
        } catch (java.sql.SQLException e) {
            throw new com.dornemex.bos.BOSException(e);
        }
        return name;
    }
    /** Drops a table made by createTempTable. */
    public void releaseTable(String name) throws com.dornemex.bos.BOSException
    {
        try (java.sql.Connection c = com.dornemex.launcher.ServerBoot.getConnection(); java.sql.Statement st = c.createStatement()) {
            synchronized (com.dornemex.eas.util.app.DbUtil.DDL) { st.execute("drop table if exists " + name); }
        } catch (java.sql.SQLException e) {
            throw new com.dornemex.bos.BOSException(e);
        }
    }
    /** Adds an index on the column (or comma-separated columns) of a temporary table. */
    public void createIndex(String table, String column, boolean unique, boolean clustered) throws com.dornemex.bos.BOSException
    {
        try (java.sql.Connection c = com.dornemex.launcher.ServerBoot.getConnection(); java.sql.Statement st = c.createStatement()) {
            synchronized (com.dornemex.eas.util.app.DbUtil.DDL) { st.execute("create " + (unique ? "unique " : "") + "index if not exists IX_" + table + "_" + column.replaceAll("\\W+", "_") + " on " + table + " (" + column + ")"); }
        } catch (java.sql.SQLException e) {
            throw new com.dornemex.bos.BOSException(e);
        }
    }
    /** A new unique name for a temporary table the caller creates. */
    public String createTempTableName() { return "TEMP_T" + SEQ.incrementAndGet(); }
    public static TempTablePool getInstanceForRead(com.dornemex.bos.Context ctx) { return new TempTablePool(ctx); }
    /** The pool for a read of the given data source (the stand-in has one database: the source is not used). */
    public static TempTablePool getInstanceForRead(com.dornemex.bos.Context ctx, String dataSource) { return new TempTablePool(ctx); }
}
