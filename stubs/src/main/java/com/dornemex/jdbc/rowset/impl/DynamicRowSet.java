// Stand-in for the platform's com.dornemex.jdbc.rowset.impl.DynamicRowSet.
package com.dornemex.jdbc.rowset.impl;

public class DynamicRowSet extends JdbcRowSet
{
/** A row set built in memory: its columns set one by one (setColInfo), then rows inserted (moveToInsertRow, updateX, insertRow). */
    private final javax.sql.rowset.RowSetMetaDataImpl md = new javax.sql.rowset.RowSetMetaDataImpl();
    public DynamicRowSet() { this(0); }
    public DynamicRowSet(int columnCount)
    {
        super();
        try {
            md.setColumnCount(Math.max(columnCount, 1));
            for (int i = 1; i <= Math.max(columnCount, 1); i++) { md.setColumnName(i, "C" + i); md.setColumnLabel(i, "C" + i); md.setColumnType(i, java.sql.Types.VARCHAR); md.setNullable(i, java.sql.ResultSetMetaData.columnNullable); }
            setMetaData(md);
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
    }
    /** Defines the column at index (1-based). */
    public void setColInfo(int index, ColInfo info) throws java.sql.SQLException
    {
        md.setColumnName(index, info.columnName);
        md.setColumnLabel(index, info.columnLabel != null ? info.columnLabel : info.columnName);
        md.setColumnType(index, info.colType);
        if (info.typeName != null) md.setColumnTypeName(index, info.typeName);
        md.setNullable(index, info.nullable);
        setMetaData(md);
    }
    /** Leaves the insert row (rows inserted without moveToCurrentRow), then goes before the first row. */
    public void beforeFirst() throws java.sql.SQLException
    {
        moveToCurrentRow();
        super.beforeFirst();
    }
    /** A new row set holding rows from..from+count-1 (0-based) of this one. */
    public DynamicRowSet subRowSet(int from, int count) throws java.sql.SQLException
    {
        DynamicRowSet r = new DynamicRowSet(md.getColumnCount());
        for (int c = 1; c <= md.getColumnCount(); c++) r.setColInfo(c, new ColInfo(md.getColumnName(c), md.getColumnLabel(c), md.getColumnType(c), null));
        beforeFirst();
        int i = 0;
        while (next()) {
            if (i >= from && i < from + count) {
                r.moveToInsertRow();
                for (int c = 1; c <= md.getColumnCount(); c++) r.updateObject(c, getObject(c));
                r.insertRow();
                r.moveToCurrentRow();
            }
            i++;
        }
        r.beforeFirst();
        return r;
    }
}
