// Stand-in for the platform's com.dornemex.eas.scm.util.app.db.KsqlUtil.
package com.dornemex.eas.scm.util.app.db;

/** Runs SQL statements. */
public class KsqlUtil
{
    public static void execute(com.dornemex.bos.Context ctx, String[] sqls) throws com.dornemex.bos.BOSException
    {
        java.util.List<String> l = new java.util.ArrayList<String>();
        for (String s : sqls) if (s != null && s.trim().length() > 0) l.add(s);
        com.dornemex.eas.util.app.DbUtil.executeBatch(ctx, l.toArray(new String[0]));
    }
}
