// Stand-in for the platform's com.dornemex.eas.dynbusiness.util.DBUtil.
package com.dornemex.eas.dynbusiness.util;

public class DBUtil
{
    public static int[] executeBatch(com.dornemex.bos.Context ctx, String[] sqls) throws com.dornemex.bos.BOSException
    {
        return com.dornemex.eas.util.app.DbUtil.executeBatch(ctx, sqls);
    }
    public static com.dornemex.jdbc.rowset.IRowSet executeQuery(com.dornemex.bos.Context ctx, String sql, Object[] params) throws com.dornemex.bos.BOSException
    {
        return params == null ? com.dornemex.eas.util.app.DbUtil.executeQuery(ctx, sql) : com.dornemex.eas.util.app.DbUtil.executeQuery(ctx, sql, params);
    }
    public static void executeUpdate(com.dornemex.bos.Context ctx, String sql, Object[] params) throws com.dornemex.bos.BOSException
    {
        if (params == null) com.dornemex.eas.util.app.DbUtil.execute(ctx, sql); else com.dornemex.eas.util.app.DbUtil.execute(ctx, sql, params);
    }
    public static int[] executeBatch(com.dornemex.bos.Context ctx, String sql, java.util.List params) throws com.dornemex.bos.BOSException
    {
        return com.dornemex.eas.util.app.DbUtil.executeBatch(ctx, sql, params);
    }
    public static int[] executeBatch(com.dornemex.bos.Context ctx, String sql, Object[][] params) throws com.dornemex.bos.BOSException
    {
        return executeBatch(ctx, sql, params == null ? new java.util.ArrayList() : new java.util.ArrayList(java.util.Arrays.asList((Object[]) params)));
    }
}
