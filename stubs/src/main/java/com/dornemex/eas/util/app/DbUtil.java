// Stand-in for the platform's com.dornemex.eas.util.app.DbUtil: runs SQL on the server's database and returns disconnected row sets.
package com.dornemex.eas.util.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.jdbc.rowset.impl.JdbcRowSet;
import com.dornemex.launcher.ServerBoot;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class DbUtil
{
    public static IRowSet executeQuery(Context ctx, String sql) throws BOSException { return executeQuery(ctx, sql, (Object[]) null); }
    public static IRowSet executeQuery(Context ctx, String sql, Object[] params) throws BOSException
    {
        try (Connection c = ServerBoot.getConnection(); PreparedStatement ps = c.prepareStatement(ksql(sql))) {
            bind(ps, params);
            try (ResultSet rs = ps.executeQuery()) {
                JdbcRowSet r = new JdbcRowSet();
                r.populate(rs);
                return r;
            }
        } catch (SQLException e) {
            throw new BOSException("SQL failed: " + sql + ": " + e.getMessage(), e);
        }
    }
    public static IRowSet executeQuery(Context ctx, String sql, int start, int length) throws BOSException
    {
        return executeQuery(ctx, sql + " offset " + start + " rows fetch next " + length + " rows only", (Object[]) null);
    }
    public static IRowSet executeQueryNoTx(Context ctx, String sql, Object[] params) throws BOSException { return executeQuery(ctx, sql, params); }
    public static void execute(Context ctx, String sql) throws BOSException { execute(ctx, sql, (Object[]) null); }
    public static void execute(Context ctx, String sql, Object[] params) throws BOSException
    {
        String q = ksql(sql);
        try (Connection c = ServerBoot.getConnection(); PreparedStatement ps = c.prepareStatement(q)) {
            bind(ps, params);
            if (!ddl(q)) ps.execute();
            else synchronized (DDL) { ps.execute(); }
        } catch (SQLException e) {
            throw new BOSException("SQL failed: " + sql + ": " + e.getMessage(), e);
        }
    }
    /** Runs one statement once per parameter row. */
    public static int[] executeBatch(Context ctx, String sql, List params) throws BOSException
    {
        try (Connection c = ServerBoot.getConnection(); PreparedStatement ps = c.prepareStatement(ksql(sql))) {
            for (Object row : params) {
                bind(ps, row instanceof Object[] ? (Object[]) row : row instanceof List ? ((List) row).toArray() : new Object[]{row});
                ps.addBatch();
            }
            return params.isEmpty() ? new int[0] : ps.executeBatch();
        } catch (SQLException e) {
            throw new BOSException("SQL failed: " + sql + ": " + e.getMessage(), e);
        }
    }
    /** Runs several statements in one batch. */
    public static int[] executeBatch(Context ctx, String[] sqls) throws BOSException
    {
        try (Connection c = ServerBoot.getConnection(); java.sql.Statement st = c.createStatement()) {
            boolean ddl = false;
            for (String s : sqls) if (s != null && s.trim().length() > 0) { st.addBatch(ksql(s)); ddl |= ddl(ksql(s)); }
            if (!ddl) return st.executeBatch();
            synchronized (DDL) { return st.executeBatch(); }
        } catch (SQLException e) {
            throw new BOSException("SQL batch failed: " + e.getMessage(), e);
        }
    }
    public static int[] executeBatch(Context ctx, List sqls) throws BOSException { return executeBatch(ctx, (String[]) sqls.toArray(new String[0])); }
    public static int[] batchSqlExecute(Context ctx, String[] sqls) throws BOSException { return executeBatch(ctx, sqls); }
    public static int[] batchSqlExecute(Context ctx, List sqls) throws BOSException { return executeBatch(ctx, sqls); }

    /** The platform's SQL dialect (KSQL) where H2 differs: a leading "select top N ..." becomes "select ... fetch first N rows only";
     *  a conditional add of a column (IF NOT EXISTS ... KSQL_USERCOLUMNS ...) becomes "alter table ... add column if not exists";
     *  "select ... into T from ..." becomes "create table T as select ... from ...";
     *  a conditional insert (IF NOT EXISTS (select ...) INSERT ... VALUES ...) becomes "insert ... select ... where not exists (...)";
     *  a conditional update (IF EXISTS (select ...) UPDATE ... WHERE ...) becomes "update ... where exists (...) and (...)";
     *  "update T set (cols) = (select ... correlated)" changes only the rows its query finds ("... where exists (select ...)");
     *  the functions isnull(a, b), tochar(x) and getdate() become coalesce(a, b), to_char(x) and current_timestamp;
     *  to_date('yyyy-M-d[ H:mm:ss]') without a format becomes the timestamp of that text;
     *  the escapes {ts'...'} and {d'...'} and the literals {yyyy-MM-dd} and {yyyy-MM-dd HH:mm:ss} become TIMESTAMP '...' and DATE '...'. */
    public static String ksql(String sql)
    {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)^(\\s*select\\s+)top\\s+(\\d+)\\s+(.*?);?\\s*$").matcher(sql);
        if (m.matches()) return m.group(1) + m.group(3) + " fetch first " + m.group(2) + " rows only";
        // "IF NOT EXISTS (SELECT 1 FROM KSQL_USERCOLUMNS WHERE KSQL_COL_TABNAME = 'T' AND KSQL_COL_NAME = 'C') alter table T add C type"
        m = java.util.regex.Pattern.compile("(?is)^\\s*if\\s+not\\s+exists\\s*\\(\\s*select\\s+1\\s+from\\s+ksql_usercolumns\\s+where[^)]*\\)\\s*alter\\s+table\\s+(\\w+)\\s+add\\s+(\\w+)\\s+(.*?);?\\s*$").matcher(sql);
        if (m.matches()) return "alter table " + m.group(1) + " add column if not exists " + m.group(2) + " " + m.group(3);
        // "SELECT cols INTO T FROM ..." (a new table made from a query)
        m = java.util.regex.Pattern.compile("(?is)^\\s*select\\s+(.+?)\\s+into\\s+(\\w+)\\s+(from\\s.*?);?\\s*$").matcher(sql);
        if (m.matches()) return "create table " + m.group(2) + " as select " + m.group(1) + " " + m.group(3);
        // "IF NOT EXISTS (SELECT ...) INSERT INTO T (cols) VALUES (...)" (a row inserted unless it is there)
        m = java.util.regex.Pattern.compile("(?is)^\\s*if\\s+not\\s+exists\\s*\\((\\s*select\\s.*?)\\)\\s*(insert\\s+into\\s+\\w+\\s*\\([^)]*\\))\\s*values\\s*\\((.*)\\)\\s*;?\\s*$").matcher(sql);
        if (m.matches()) return m.group(2) + " select " + m.group(3) + " where not exists (" + m.group(1) + ")";
        // "IF EXISTS (SELECT ...) UPDATE T SET ... WHERE w" (an update run only when the query finds a row): the update with the query as its
        // first condition; its parameters keep their order while the SET part takes none
        m = java.util.regex.Pattern.compile("(?is)^\\s*if\\s+exists\\s*\\((\\s*select\\s.*?)\\)\\s*(update\\s+\\w+\\s+set\\s+)(.*?)\\s+where\\s+(.*?);?\\s*$").matcher(sql);
        if (m.matches() && balanced(m.group(1)) && m.group(3).indexOf('?') < 0) sql = m.group(2) + m.group(3) + " where exists (" + m.group(1) + ") and (" + m.group(4) + ")";
        // "UPDATE T [AS] A SET (cols) = (SELECT ... correlated)": as an update joined to its query, only the rows the query finds change
        m = java.util.regex.Pattern.compile("(?is)^(\\s*update\\s+\\w+(?:\\s+(?:as\\s+)?\\w+)?\\s+set\\s*\\([^)]*\\)\\s*=\\s*)\\((\\s*select\\s.*)\\)\\s*;?\\s*$").matcher(sql);
        if (m.matches() && balanced(m.group(2))) sql = m.group(1) + "(" + m.group(2) + ") where exists (" + m.group(2) + ")";
        // "(select top N x from ...)" as a subquery (its own parentheses nested in it)
        sql = subqueryTop(sql);
        // the functions isnull(a, b), tochar(x) and getdate()
        sql = sql.replaceAll("(?i)\\bisnull\\s*\\(", "coalesce(").replaceAll("(?i)\\btochar\\s*\\(", "to_char(").replaceAll("(?i)\\bgetdate\\s*\\(\\s*\\)", "current_timestamp");
        sql = sql.replaceAll("(?i)\\bto_date\\s*\\(\\s*('[^']*')\\s*\\)", "cast($1 as timestamp)");
        sql = sql.replaceAll("\\{(\\d{4}-\\d{1,2}-\\d{1,2})\\}", "DATE '$1'").replaceAll("\\{(\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{2}:\\d{2})\\}", "TIMESTAMP '$1'");
        return sql.replaceAll("\\{\\s*ts\\s*'([^']*)'\\s*\\}", "TIMESTAMP '$1'").replaceAll("\\{\\s*d\\s*'([^']*)'\\s*\\}", "DATE '$1'");
    }
    /** Whether the text's parentheses (outside quotes) close in order, none closing before it opens. */
    private static boolean balanced(String s)
    {
        int depth = 0;
        boolean quoted = false;
        for (char ch : s.toCharArray()) {
            if (ch == '\'') quoted = !quoted;
            else if (!quoted && ch == '(') depth++;
            else if (!quoted && ch == ')' && --depth < 0) return false;
        }
        return depth == 0;
    }
    /** Each "(select top N rest)" becomes "(select rest fetch first N rows only)", rest running to the matching parenthesis. */
    private static String subqueryTop(String sql)
    {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)\\(\\s*select\\s+top\\s+(\\d+)\\s+").matcher(sql);
        StringBuilder out = new StringBuilder();
        int from = 0;
        while (m.find(from)) {
            int depth = 1, end = m.end();
            while (end < sql.length() && depth > 0) {
                char c = sql.charAt(end++);
                if (c == '(') depth++;
                else if (c == ')') depth--;
            }
            if (depth > 0) break;
            out.append(sql, from, m.start()).append("(select ").append(subqueryTop(sql.substring(m.end(), end - 1))).append(" fetch first ").append(m.group(1)).append(" rows only)");
            from = end;
        }
        return out.append(sql.substring(from)).toString();
    }
    /** A connection that takes the platform's SQL dialect, as the platform's connections do: each statement's text goes through ksql first. */
    public static Connection ksqlConnection(final Connection c)
    {
        return (Connection) java.lang.reflect.Proxy.newProxyInstance(DbUtil.class.getClassLoader(), new Class[]{Connection.class}, (p, m, a) -> {
            if (a != null && a.length > 0 && a[0] instanceof String && (m.getName().startsWith("prepare") || m.getName().equals("nativeSQL"))) {
                a[0] = ksql((String) a[0]);
            }
            final Object r = call(c, m, a);
            if (!(r instanceof java.sql.Statement) || r instanceof PreparedStatement) return r;
            return java.lang.reflect.Proxy.newProxyInstance(DbUtil.class.getClassLoader(), new Class[]{java.sql.Statement.class}, (p2, m2, a2) -> {
                if (a2 != null && a2.length > 0 && a2[0] instanceof String && (m2.getName().startsWith("execute") || m2.getName().equals("addBatch"))) {
                    a2[0] = ksql((String) a2[0]);
                }
                return call(r, m2, a2);
            });
        });
    }
    private static Object call(Object target, java.lang.reflect.Method m, Object[] a) throws Throwable
    {
        try {
            return m.invoke(target, a);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }
    /** Held while a statement changes the database's tables: they change one at a time, as the database (H2) can deadlock
     *  on two at once (a create table against an alter table that copies its table). */
    public static final Object DDL = new Object();
    private static boolean ddl(String sql) { return sql.trim().matches("(?is)(create|alter|drop)\\s.*"); }
    /** The SQL function add_days(date, n): the date n days on (an alias that db/schema.sql makes at boot). */
    public static java.sql.Timestamp addDays(java.sql.Timestamp date, int days)
    {
        return date == null ? null : java.sql.Timestamp.valueOf(date.toLocalDateTime().plusDays(days));
    }
    /** The SQL function newbosid('type'): a new id of that business type (an alias that db/schema.sql makes at boot). */
    public static String newBosId(String type) { return com.dornemex.bos.util.BOSUuid.create(type).toString(); }
    static void bind(PreparedStatement ps, Object[] params) throws SQLException
    {
        if (params == null) return;
        for (int i = 0; i < params.length; i++) {
            Object v = params[i];
            if (v instanceof com.dornemex.util.enums.Enum) v = ((com.dornemex.util.enums.Enum) v).rawValue();
            else if (v instanceof com.dornemex.bos.util.BOSUuid || v instanceof com.dornemex.bos.dao.IObjectPK) v = v.toString();
            else if (v instanceof java.util.Date && !(v instanceof java.sql.Timestamp) && !(v instanceof java.sql.Date)) v = new java.sql.Timestamp(((java.util.Date) v).getTime());
            else if (v instanceof Boolean) v = ((Boolean) v) ? 1 : 0;
            ps.setObject(i + 1, v);
        }
    }
}
