// Stand-in for the platform's com.dornemex.eas.common.TableManagerFacadeFactory.
package com.dornemex.eas.common;

/** Work tables on the in-process database: unique names, created on request, dropped on release. */
public class TableManagerFacadeFactory
{
    public static ITableManagerFacade getLocalInstance(final com.dornemex.bos.Context ctx)
    {
        return new ITableManagerFacade() {
            public String getTableName(String key) { return new com.dornemex.bos.sql.util.UUTN(true, "_" + (key == null ? "" : key.replaceAll("\\W", ""))).toString(); }
            public void releaseTableName(String table) throws com.dornemex.bos.BOSException { if (com.dornemex.bos.sql.util.UUTN.isTempTable(table)) run("drop table if exists " + table); }
            public void createTempTable(String createSql) throws com.dornemex.bos.BOSException { run(createSql); }
            private void run(String sql) throws com.dornemex.bos.BOSException
            {
                try (java.sql.Connection c = com.dornemex.launcher.ServerBoot.getConnection(); java.sql.Statement st = c.createStatement()) { st.execute(sql); }
                catch (java.sql.SQLException e) { throw new com.dornemex.bos.BOSException(e); }
            }
        };
    }
    public static ITableManagerFacade getRemoteInstance() { return getLocalInstance(com.dornemex.launcher.ServerBoot.getClientContext()); }
}
