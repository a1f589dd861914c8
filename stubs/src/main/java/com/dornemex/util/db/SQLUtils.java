// Stand-in for the platform's com.dornemex.util.db.SQLUtils: closes JDBC resources quietly.
package com.dornemex.util.db;

public class SQLUtils
{
    public static void cleanup(AutoCloseable... resources)
    {
        if (resources == null) return;
        for (AutoCloseable r : resources) {
            try { if (r != null) r.close(); } catch (Exception e) { }
        }
    }
    /** The rows of a query, read while the connection is open. */
    public static javax.sql.RowSet getJdbcRowSet(java.sql.Connection con, String sql) throws java.sql.SQLException
    {
        javax.sql.rowset.CachedRowSet rs = javax.sql.rowset.RowSetProvider.newFactory().createCachedRowSet();
        try (java.sql.Statement st = con.createStatement(); java.sql.ResultSet r = st.executeQuery(sql)) {
            rs.populate(r);
        }
        return rs;
    }
    /** Runs one statement on the connection. */
    public static boolean execute(java.sql.Connection con, String sql) throws java.sql.SQLException
    {
        try (java.sql.Statement st = con.createStatement()) { return st.execute(sql); }
    }
}
