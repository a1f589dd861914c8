// Stand-in for the platform's com.dornemex.eas.base.core.util.DbUtil.
package com.dornemex.eas.base.core.util;

/** Runs SQL on the server's database (the same as com.dornemex.eas.util.app.DbUtil). */
public class DbUtil
{
    /** Runs the statement once per parameter row (each an Object[]). */
    public static int[] executeBatch(com.dornemex.bos.Context ctx, String sql, java.util.List params) throws com.dornemex.bos.BOSException
    {
        return com.dornemex.eas.util.app.DbUtil.executeBatch(ctx, sql, params);
    }
    public static int[] executeBatch(com.dornemex.bos.Context ctx, String[] sqls) throws com.dornemex.bos.BOSException
    {
        return com.dornemex.eas.util.app.DbUtil.executeBatch(ctx, sqls);
    }
    public static com.dornemex.jdbc.rowset.IRowSet executeQuery(com.dornemex.bos.Context ctx, String sql) throws com.dornemex.bos.BOSException
    {
        return com.dornemex.eas.util.app.DbUtil.executeQuery(ctx, sql);
    }
    public static void execute(com.dornemex.bos.Context ctx, String sql) throws com.dornemex.bos.BOSException
    {
        com.dornemex.eas.util.app.DbUtil.execute(ctx, sql);
    }
}
