// Stand-in for the platform's com.dornemex.eas.framework.report.app.CommRptBaseControllerBean.
package com.dornemex.eas.framework.report.app;

/** Server side of report facades: the service cycle of every controller bean; its SQL is the platform's dialect (through DbUtil.ksqlConnection). */
public abstract class CommRptBaseControllerBean extends com.dornemex.bos.framework.ejb.AbstractBizControllerBean implements CommRptBaseController
{
    /** Creates a temporary table from a "create table Name (...)" statement under a unique name, and answers that name. */
    protected String createTempTable(com.dornemex.bos.Context ctx, String createSql) throws com.dornemex.bos.BOSException
    {
        String name = new com.dornemex.bos.sql.util.UUTN(true).toString();
        String sql = createSql.replaceFirst("(?is)create\\s+table\\s+[^\\s(]+", "create table " + name);
        executeBatchUpdate(ctx, new String[]{sql});
        return name;
    }
    protected void dropTempTable(String table, com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        if (table != null && com.dornemex.bos.sql.util.UUTN.isTempTable(table)) executeBatchUpdate(ctx, new String[]{"drop table if exists " + table});
    }
    protected void executeBatchUpdate(com.dornemex.bos.Context ctx, String[] sqls) throws com.dornemex.bos.BOSException
    {
        try (java.sql.Connection c = com.dornemex.eas.util.app.DbUtil.ksqlConnection(com.dornemex.launcher.ServerBoot.getConnection()); java.sql.Statement st = c.createStatement()) {
            for (String s : sqls) if (s != null && s.trim().length() > 0) st.execute(s);
        } catch (java.sql.SQLException e) {
            throw new com.dornemex.bos.BOSException(e);
        }
    }
    protected com.dornemex.eas.framework.report.util.RptRowSet executeQuery(String sql, Object[] params, com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return executeQuery(sql, params, 0, -1, ctx);
    }
    /** Rows from..from+len-1 of the query (len &lt; 0 for all). */
    protected com.dornemex.eas.framework.report.util.RptRowSet executeQuery(String sql, Object[] params, int from, int len, com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        try (java.sql.Connection c = com.dornemex.eas.util.app.DbUtil.ksqlConnection(com.dornemex.launcher.ServerBoot.getConnection()); java.sql.PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; params != null && i < params.length; i++) ps.setObject(i + 1, params[i]);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                com.dornemex.eas.framework.report.util.RptRowSet r = new com.dornemex.eas.framework.report.util.RptRowSet();
                r.read(rs, from, len);
                return r;
            }
        } catch (java.sql.SQLException e) {
            throw new com.dornemex.bos.BOSException(e);
        }
    }
    /** Prepares the report's data (its temporary table) for the parameters; answers the parameters to query with. */
    public com.dornemex.eas.framework.report.util.RptParams createTempTable(com.dornemex.bos.Context ctx, com.dornemex.eas.framework.report.util.RptParams params) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return _createTempTable(ctx, params); }
    protected com.dornemex.eas.framework.report.util.RptParams _createTempTable(com.dornemex.bos.Context ctx, com.dornemex.eas.framework.report.util.RptParams params) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return params; }
    /** Rows from..from+len-1 of the report, in the answer's "rowset". */
    public com.dornemex.eas.framework.report.util.RptParams query(com.dornemex.bos.Context ctx, com.dornemex.eas.framework.report.util.RptParams params, int from, int len) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return _query(ctx, params, from, len); }
    protected com.dornemex.eas.framework.report.util.RptParams _query(com.dornemex.bos.Context ctx, com.dornemex.eas.framework.report.util.RptParams params, int from, int len) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return new com.dornemex.eas.framework.report.util.RptParams(); }
    /** Runs an update statement with its parameters; answers the count of rows changed. */
    protected int executeUpdate(com.dornemex.bos.Context ctx, String sql, Object paramsObject) throws com.dornemex.bos.BOSException
    {
        // The parameters come as an array or as SqlParams.
        Object[] params = paramsObject instanceof com.dornemex.eas.framework.report.util.SqlParams
                ? ((com.dornemex.eas.framework.report.util.SqlParams) paramsObject).toArray() : (Object[]) paramsObject;
        try (java.sql.Connection c = com.dornemex.eas.util.app.DbUtil.ksqlConnection(com.dornemex.launcher.ServerBoot.getConnection()); java.sql.PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; params != null && i < params.length; i++) ps.setObject(i + 1, params[i]);
            return ps.executeUpdate();
        } catch (java.sql.SQLException e) {
            throw new com.dornemex.bos.BOSException(e);
        }
    }
}
