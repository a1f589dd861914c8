// Stand-in for the platform's com.dornemex.eas.framework.report.util.DBUtils.
package com.dornemex.eas.framework.report.util;

/** SQL over a given connection. */
public class DBUtils
{
    public static boolean execute(String sql, java.sql.Connection con) throws java.sql.SQLException
    {
        try (java.sql.Statement st = con.createStatement()) { return st.execute(sql); }
    }
    public static int executeUpdate(String sql, SqlParams params, java.sql.Connection con) throws java.sql.SQLException
    {
        try (java.sql.PreparedStatement ps = con.prepareStatement(sql)) { if (params != null) params.putToStatement(ps); return ps.executeUpdate(); }
    }
    public static RptRowSet executeQuery(String sql, SqlParams params, int from, int len, java.sql.Connection con) throws java.sql.SQLException
    {
        try (java.sql.PreparedStatement ps = con.prepareStatement(sql)) {
            if (params != null) params.putToStatement(ps);
            try (java.sql.ResultSet rs = ps.executeQuery()) { return RptRowSet.parse(rs, from, len); }
        }
    }
}
