// Stand-in for the platform's com.dornemex.eas.base.forewarn.dataDeal.DataBaseInfo.
package com.dornemex.eas.base.forewarn.dataDeal;

public class DataBaseInfo
{
    /** The forewarn data tool's database access: the server's database, the forewarn items' ids. */
    public String fidStr = "";
    public java.sql.Connection getConnection() throws java.sql.SQLException { return com.dornemex.launcher.ServerBoot.getConnection(); }
    public void exeCuteSql(String[] sqls, java.sql.Connection con) throws java.sql.SQLException
    {
        try (java.sql.Statement st = con.createStatement()) {
            for (String s : sqls) {
                String q = s == null ? "" : s.trim();
                if (q.endsWith("%")) q = q.substring(0, q.length() - 1);
                if (q.length() > 0) st.executeUpdate(q);
            }
        }
    }
    /** The map's keys as a quoted, comma separated list ('a','b'); "''" when empty. */
    public static String aryToStr(java.util.Map map)
    {
        StringBuilder sb = new StringBuilder();
        if (map != null)
            for (Object k : map.keySet()) sb.append(sb.length() == 0 ? "" : ",").append('\'').append(String.valueOf(k).replace("'", "''")).append('\'');
        return sb.length() == 0 ? "''" : sb.toString();
    }
}
