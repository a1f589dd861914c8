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
    /**
     * Creates a temporary table from the DDL ("create table NAME (...)") under a new name of its own, in a
     * transaction of its own, and returns that name.
     */
    public static String createTempTableWithNewTx(com.dornemex.bos.Context ctx, String createSQL) throws com.dornemex.bos.BOSException
    {
        try {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)^(\\s*create\\s+table\\s+)([A-Za-z0-9_#]+)").matcher(createSQL);
            if (!m.find()) throw new com.dornemex.bos.BOSException("not a create table statement: " + createSQL);
            String name = com.dornemex.bos.db.TableManager.getTableManager(ctx).getTableName(m.group(2));
            com.dornemex.bos.db.TableManager.getTableManager(ctx).createTable(m.group(1) + name + createSQL.substring(m.end()));
            return name;
        } catch (java.sql.SQLException e) {
            throw new com.dornemex.bos.BOSException(e);
        }
    }
}
