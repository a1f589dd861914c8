// Stand-in for the platform's com.dornemex.bos.db.DBUpdateInfo.
package com.dornemex.bos.db;

public class DBUpdateInfo
{
    /** One SQL statement of an update set. */
    public static class SqlValue implements java.io.Serializable
    {
        private final String value;
        public SqlValue(String value) { this.value = value; }
        public boolean isNull() { return value == null || value.trim().length() == 0; }
        public String getValue() { return value; }
        public String toString() { return value; }
    }
    private final SqlValue sql;
    public DBUpdateInfo(String sql) { this.sql = new SqlValue(sql); }
    public SqlValue getSql() { return sql; }
}
