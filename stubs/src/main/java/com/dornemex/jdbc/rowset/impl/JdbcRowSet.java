// Stand-in for the platform's com.dornemex.jdbc.rowset.impl.JdbcRowSet: an IRowSet over the JDK's CachedRowSet (every call delegates).
package com.dornemex.jdbc.rowset.impl;

import com.dornemex.jdbc.rowset.IRowSet;

public class JdbcRowSet implements IRowSet
{
    private final javax.sql.rowset.CachedRowSet rows;

    public JdbcRowSet()
    {
        try {
            rows = javax.sql.rowset.RowSetProvider.newFactory().createCachedRowSet();
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean absolute(int a0) throws java.sql.SQLException { return rows.absolute(a0); }
    public void acceptChanges() throws javax.sql.rowset.spi.SyncProviderException { rows.acceptChanges(); }
    public void acceptChanges(java.sql.Connection a0) throws javax.sql.rowset.spi.SyncProviderException { rows.acceptChanges(a0); }
    public void addRowSetListener(javax.sql.RowSetListener a0) { rows.addRowSetListener(a0); }
    public void afterLast() throws java.sql.SQLException { rows.afterLast(); }
    public void beforeFirst() throws java.sql.SQLException { rows.beforeFirst(); }
    public void cancelRowUpdates() throws java.sql.SQLException { rows.cancelRowUpdates(); }
    public void clearParameters() throws java.sql.SQLException { rows.clearParameters(); }
    public void clearWarnings() throws java.sql.SQLException { rows.clearWarnings(); }
    public void close() throws java.sql.SQLException { rows.close(); }
    public boolean columnUpdated(java.lang.String a0) throws java.sql.SQLException { return rows.columnUpdated(a0); }
    public boolean columnUpdated(int a0) throws java.sql.SQLException { return rows.columnUpdated(a0); }
    public void commit() throws java.sql.SQLException { rows.commit(); }
    public javax.sql.rowset.CachedRowSet createCopy() throws java.sql.SQLException { return rows.createCopy(); }
    public javax.sql.rowset.CachedRowSet createCopyNoConstraints() throws java.sql.SQLException { return rows.createCopyNoConstraints(); }
    public javax.sql.rowset.CachedRowSet createCopySchema() throws java.sql.SQLException { return rows.createCopySchema(); }
    public javax.sql.RowSet createShared() throws java.sql.SQLException { return rows.createShared(); }
    public void deleteRow() throws java.sql.SQLException { rows.deleteRow(); }
    public void execute() throws java.sql.SQLException { rows.execute(); }
    public void execute(java.sql.Connection a0) throws java.sql.SQLException { rows.execute(a0); }
    public int findColumn(java.lang.String a0) throws java.sql.SQLException { return rows.findColumn(a0); }
    public boolean first() throws java.sql.SQLException { return rows.first(); }
    public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { return rows.getArray(a0); }
    public java.sql.Array getArray(int a0) throws java.sql.SQLException { return rows.getArray(a0); }
    public java.io.InputStream getAsciiStream(java.lang.String a0) throws java.sql.SQLException { return rows.getAsciiStream(a0); }
    public java.io.InputStream getAsciiStream(int a0) throws java.sql.SQLException { return rows.getAsciiStream(a0); }
    public java.math.BigDecimal getBigDecimal(java.lang.String a0, int a1) throws java.sql.SQLException { return rows.getBigDecimal(a0, a1); }
    public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { return rows.getBigDecimal(a0); }
    public java.math.BigDecimal getBigDecimal(int a0, int a1) throws java.sql.SQLException { return rows.getBigDecimal(a0, a1); }
    public java.math.BigDecimal getBigDecimal(int a0) throws java.sql.SQLException { return rows.getBigDecimal(a0); }
    public java.io.InputStream getBinaryStream(java.lang.String a0) throws java.sql.SQLException { return rows.getBinaryStream(a0); }
    public java.io.InputStream getBinaryStream(int a0) throws java.sql.SQLException { return rows.getBinaryStream(a0); }
    public java.sql.Blob getBlob(java.lang.String a0) throws java.sql.SQLException { return rows.getBlob(a0); }
    public java.sql.Blob getBlob(int a0) throws java.sql.SQLException { return rows.getBlob(a0); }
    public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { return rows.getBoolean(a0); }
    public boolean getBoolean(int a0) throws java.sql.SQLException { return rows.getBoolean(a0); }
    public byte getByte(java.lang.String a0) throws java.sql.SQLException { return rows.getByte(a0); }
    public byte getByte(int a0) throws java.sql.SQLException { return rows.getByte(a0); }
    public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { return rows.getBytes(a0); }
    public byte[] getBytes(int a0) throws java.sql.SQLException { return rows.getBytes(a0); }
    public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { return rows.getCharacterStream(a0); }
    public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { return rows.getCharacterStream(a0); }
    public java.sql.Clob getClob(java.lang.String a0) throws java.sql.SQLException { return rows.getClob(a0); }
    public java.sql.Clob getClob(int a0) throws java.sql.SQLException { return rows.getClob(a0); }
    public java.lang.String getCommand() { return rows.getCommand(); }
    public int getConcurrency() throws java.sql.SQLException { return rows.getConcurrency(); }
    public java.lang.String getCursorName() throws java.sql.SQLException { return rows.getCursorName(); }
    public java.lang.String getDataSourceName() { return rows.getDataSourceName(); }
    public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return rows.getDate(a0, a1); }
    public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { return rows.getDate(a0); }
    public java.sql.Date getDate(int a0, java.util.Calendar a1) throws java.sql.SQLException { return rows.getDate(a0, a1); }
    public java.sql.Date getDate(int a0) throws java.sql.SQLException { return rows.getDate(a0); }
    public double getDouble(java.lang.String a0) throws java.sql.SQLException { return rows.getDouble(a0); }
    public double getDouble(int a0) throws java.sql.SQLException { return rows.getDouble(a0); }
    public boolean getEscapeProcessing() throws java.sql.SQLException { return rows.getEscapeProcessing(); }
    public int getFetchDirection() throws java.sql.SQLException { return rows.getFetchDirection(); }
    public int getFetchSize() throws java.sql.SQLException { return rows.getFetchSize(); }
    public float getFloat(java.lang.String a0) throws java.sql.SQLException { return rows.getFloat(a0); }
    public float getFloat(int a0) throws java.sql.SQLException { return rows.getFloat(a0); }
    public int getHoldability() throws java.sql.SQLException { return rows.getHoldability(); }
    public int getInt(java.lang.String a0) throws java.sql.SQLException { return rows.getInt(a0); }
    public int getInt(int a0) throws java.sql.SQLException { return rows.getInt(a0); }
    public int[] getKeyColumns() throws java.sql.SQLException { return rows.getKeyColumns(); }
    public long getLong(java.lang.String a0) throws java.sql.SQLException { return rows.getLong(a0); }
    public long getLong(int a0) throws java.sql.SQLException { return rows.getLong(a0); }
    public int[] getMatchColumnIndexes() throws java.sql.SQLException { return rows.getMatchColumnIndexes(); }
    public java.lang.String[] getMatchColumnNames() throws java.sql.SQLException { return rows.getMatchColumnNames(); }
    public int getMaxFieldSize() throws java.sql.SQLException { return rows.getMaxFieldSize(); }
    public int getMaxRows() throws java.sql.SQLException { return rows.getMaxRows(); }
    public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException { return rows.getMetaData(); }
    public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { return rows.getNCharacterStream(a0); }
    public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { return rows.getNCharacterStream(a0); }
    public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { return rows.getNClob(a0); }
    public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { return rows.getNClob(a0); }
    public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { return rows.getNString(a0); }
    public java.lang.String getNString(int a0) throws java.sql.SQLException { return rows.getNString(a0); }
    public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { return rows.getObject(a0, a1); }
    public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { return rows.getObject(a0, a1); }
    public java.lang.Object getObject(java.lang.String a0) throws java.sql.SQLException { return rows.getObject(a0); }
    public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { return rows.getObject(a0, a1); }
    public java.lang.Object getObject(int a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { return rows.getObject(a0, a1); }
    public java.lang.Object getObject(int a0) throws java.sql.SQLException { return rows.getObject(a0); }
    public java.sql.ResultSet getOriginal() throws java.sql.SQLException { return rows.getOriginal(); }
    public java.sql.ResultSet getOriginalRow() throws java.sql.SQLException { return rows.getOriginalRow(); }
    public int getPageSize() { return rows.getPageSize(); }
    public java.lang.String getPassword() { return rows.getPassword(); }
    public int getQueryTimeout() throws java.sql.SQLException { return rows.getQueryTimeout(); }
    public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { return rows.getRef(a0); }
    public java.sql.Ref getRef(int a0) throws java.sql.SQLException { return rows.getRef(a0); }
    public int getRow() throws java.sql.SQLException { return rows.getRow(); }
    public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { return rows.getRowId(a0); }
    public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { return rows.getRowId(a0); }
    public javax.sql.rowset.RowSetWarning getRowSetWarnings() throws java.sql.SQLException { return rows.getRowSetWarnings(); }
    public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { return rows.getSQLXML(a0); }
    public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { return rows.getSQLXML(a0); }
    public short getShort(java.lang.String a0) throws java.sql.SQLException { return rows.getShort(a0); }
    public short getShort(int a0) throws java.sql.SQLException { return rows.getShort(a0); }
    public boolean getShowDeleted() throws java.sql.SQLException { return rows.getShowDeleted(); }
    public java.sql.Statement getStatement() throws java.sql.SQLException { return rows.getStatement(); }
    public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { return rows.getString(a0); }
    public java.lang.String getString(int a0) throws java.sql.SQLException { return rows.getString(a0); }
    public javax.sql.rowset.spi.SyncProvider getSyncProvider() throws java.sql.SQLException { return rows.getSyncProvider(); }
    public java.lang.String getTableName() throws java.sql.SQLException { return rows.getTableName(); }
    public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return rows.getTime(a0, a1); }
    public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { return rows.getTime(a0); }
    public java.sql.Time getTime(int a0, java.util.Calendar a1) throws java.sql.SQLException { return rows.getTime(a0, a1); }
    public java.sql.Time getTime(int a0) throws java.sql.SQLException { return rows.getTime(a0); }
    public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return rows.getTimestamp(a0, a1); }
    public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { return rows.getTimestamp(a0); }
    public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws java.sql.SQLException { return rows.getTimestamp(a0, a1); }
    public java.sql.Timestamp getTimestamp(int a0) throws java.sql.SQLException { return rows.getTimestamp(a0); }
    public int getTransactionIsolation() { return rows.getTransactionIsolation(); }
    public int getType() throws java.sql.SQLException { return rows.getType(); }
    public java.util.Map<java.lang.String, java.lang.Class<?>> getTypeMap() throws java.sql.SQLException { return rows.getTypeMap(); }
    public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { return rows.getURL(a0); }
    public java.net.URL getURL(int a0) throws java.sql.SQLException { return rows.getURL(a0); }
    public java.io.InputStream getUnicodeStream(java.lang.String a0) throws java.sql.SQLException { return rows.getUnicodeStream(a0); }
    public java.io.InputStream getUnicodeStream(int a0) throws java.sql.SQLException { return rows.getUnicodeStream(a0); }
    public java.lang.String getUrl() throws java.sql.SQLException { return rows.getUrl(); }
    public java.lang.String getUsername() { return rows.getUsername(); }
    public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return rows.getWarnings(); }
    public void insertRow() throws java.sql.SQLException { rows.insertRow(); }
    public boolean isAfterLast() throws java.sql.SQLException { return rows.isAfterLast(); }
    public boolean isBeforeFirst() throws java.sql.SQLException { return rows.isBeforeFirst(); }
    public boolean isClosed() throws java.sql.SQLException { return rows.isClosed(); }
    public boolean isFirst() throws java.sql.SQLException { return rows.isFirst(); }
    public boolean isLast() throws java.sql.SQLException { return rows.isLast(); }
    public boolean isReadOnly() { return rows.isReadOnly(); }
    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return rows.isWrapperFor(a0); }
    public boolean last() throws java.sql.SQLException { return rows.last(); }
    public void moveToCurrentRow() throws java.sql.SQLException { rows.moveToCurrentRow(); }
    public void moveToInsertRow() throws java.sql.SQLException { rows.moveToInsertRow(); }
    public boolean next() throws java.sql.SQLException { return rows.next(); }
    public boolean nextPage() throws java.sql.SQLException { return rows.nextPage(); }
    public void populate(java.sql.ResultSet a0, int a1) throws java.sql.SQLException { rows.populate(a0, a1); }
    public void populate(java.sql.ResultSet a0) throws java.sql.SQLException { rows.populate(a0); }
    public boolean previous() throws java.sql.SQLException { return rows.previous(); }
    public boolean previousPage() throws java.sql.SQLException { return rows.previousPage(); }
    public void refreshRow() throws java.sql.SQLException { rows.refreshRow(); }
    public boolean relative(int a0) throws java.sql.SQLException { return rows.relative(a0); }
    public void release() throws java.sql.SQLException { rows.release(); }
    public void removeRowSetListener(javax.sql.RowSetListener a0) { rows.removeRowSetListener(a0); }
    public void restoreOriginal() throws java.sql.SQLException { rows.restoreOriginal(); }
    public void rollback() throws java.sql.SQLException { rows.rollback(); }
    public void rollback(java.sql.Savepoint a0) throws java.sql.SQLException { rows.rollback(a0); }
    public boolean rowDeleted() throws java.sql.SQLException { return rows.rowDeleted(); }
    public boolean rowInserted() throws java.sql.SQLException { return rows.rowInserted(); }
    public void rowSetPopulated(javax.sql.RowSetEvent a0, int a1) throws java.sql.SQLException { rows.rowSetPopulated(a0, a1); }
    public boolean rowUpdated() throws java.sql.SQLException { return rows.rowUpdated(); }
    public void setArray(int a0, java.sql.Array a1) throws java.sql.SQLException { rows.setArray(a0, a1); }
    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rows.setAsciiStream(a0, a1, a2); }
    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { rows.setAsciiStream(a0, a1); }
    public void setAsciiStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rows.setAsciiStream(a0, a1, a2); }
    public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { rows.setAsciiStream(a0, a1); }
    public void setBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { rows.setBigDecimal(a0, a1); }
    public void setBigDecimal(int a0, java.math.BigDecimal a1) throws java.sql.SQLException { rows.setBigDecimal(a0, a1); }
    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rows.setBinaryStream(a0, a1, a2); }
    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { rows.setBinaryStream(a0, a1); }
    public void setBinaryStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rows.setBinaryStream(a0, a1, a2); }
    public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { rows.setBinaryStream(a0, a1); }
    public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rows.setBlob(a0, a1, a2); }
    public void setBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { rows.setBlob(a0, a1); }
    public void setBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { rows.setBlob(a0, a1); }
    public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rows.setBlob(a0, a1, a2); }
    public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { rows.setBlob(a0, a1); }
    public void setBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException { rows.setBlob(a0, a1); }
    public void setBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { rows.setBoolean(a0, a1); }
    public void setBoolean(int a0, boolean a1) throws java.sql.SQLException { rows.setBoolean(a0, a1); }
    public void setByte(java.lang.String a0, byte a1) throws java.sql.SQLException { rows.setByte(a0, a1); }
    public void setByte(int a0, byte a1) throws java.sql.SQLException { rows.setByte(a0, a1); }
    public void setBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { rows.setBytes(a0, a1); }
    public void setBytes(int a0, byte[] a1) throws java.sql.SQLException { rows.setBytes(a0, a1); }
    public void setCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { rows.setCharacterStream(a0, a1, a2); }
    public void setCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rows.setCharacterStream(a0, a1); }
    public void setCharacterStream(int a0, java.io.Reader a1, int a2) throws java.sql.SQLException { rows.setCharacterStream(a0, a1, a2); }
    public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { rows.setCharacterStream(a0, a1); }
    public void setClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.setClob(a0, a1, a2); }
    public void setClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rows.setClob(a0, a1); }
    public void setClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { rows.setClob(a0, a1); }
    public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.setClob(a0, a1, a2); }
    public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException { rows.setClob(a0, a1); }
    public void setClob(int a0, java.sql.Clob a1) throws java.sql.SQLException { rows.setClob(a0, a1); }
    public void setCommand(java.lang.String a0) throws java.sql.SQLException { rows.setCommand(a0); }
    public void setConcurrency(int a0) throws java.sql.SQLException { rows.setConcurrency(a0); }
    public void setDataSourceName(java.lang.String a0) throws java.sql.SQLException { rows.setDataSourceName(a0); }
    public void setDate(java.lang.String a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException { rows.setDate(a0, a1, a2); }
    public void setDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { rows.setDate(a0, a1); }
    public void setDate(int a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException { rows.setDate(a0, a1, a2); }
    public void setDate(int a0, java.sql.Date a1) throws java.sql.SQLException { rows.setDate(a0, a1); }
    public void setDouble(java.lang.String a0, double a1) throws java.sql.SQLException { rows.setDouble(a0, a1); }
    public void setDouble(int a0, double a1) throws java.sql.SQLException { rows.setDouble(a0, a1); }
    public void setEscapeProcessing(boolean a0) throws java.sql.SQLException { rows.setEscapeProcessing(a0); }
    public void setFetchDirection(int a0) throws java.sql.SQLException { rows.setFetchDirection(a0); }
    public void setFetchSize(int a0) throws java.sql.SQLException { rows.setFetchSize(a0); }
    public void setFloat(java.lang.String a0, float a1) throws java.sql.SQLException { rows.setFloat(a0, a1); }
    public void setFloat(int a0, float a1) throws java.sql.SQLException { rows.setFloat(a0, a1); }
    public void setInt(java.lang.String a0, int a1) throws java.sql.SQLException { rows.setInt(a0, a1); }
    public void setInt(int a0, int a1) throws java.sql.SQLException { rows.setInt(a0, a1); }
    public void setKeyColumns(int[] a0) throws java.sql.SQLException { rows.setKeyColumns(a0); }
    public void setLong(java.lang.String a0, long a1) throws java.sql.SQLException { rows.setLong(a0, a1); }
    public void setLong(int a0, long a1) throws java.sql.SQLException { rows.setLong(a0, a1); }
    public void setMatchColumn(int[] a0) throws java.sql.SQLException { rows.setMatchColumn(a0); }
    public void setMatchColumn(java.lang.String[] a0) throws java.sql.SQLException { rows.setMatchColumn(a0); }
    public void setMatchColumn(java.lang.String a0) throws java.sql.SQLException { rows.setMatchColumn(a0); }
    public void setMatchColumn(int a0) throws java.sql.SQLException { rows.setMatchColumn(a0); }
    public void setMaxFieldSize(int a0) throws java.sql.SQLException { rows.setMaxFieldSize(a0); }
    public void setMaxRows(int a0) throws java.sql.SQLException { rows.setMaxRows(a0); }
    public void setMetaData(javax.sql.RowSetMetaData a0) throws java.sql.SQLException { rows.setMetaData(a0); }
    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.setNCharacterStream(a0, a1, a2); }
    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rows.setNCharacterStream(a0, a1); }
    public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.setNCharacterStream(a0, a1, a2); }
    public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { rows.setNCharacterStream(a0, a1); }
    public void setNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.setNClob(a0, a1, a2); }
    public void setNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rows.setNClob(a0, a1); }
    public void setNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { rows.setNClob(a0, a1); }
    public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.setNClob(a0, a1, a2); }
    public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { rows.setNClob(a0, a1); }
    public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { rows.setNClob(a0, a1); }
    public void setNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { rows.setNString(a0, a1); }
    public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException { rows.setNString(a0, a1); }
    public void setNull(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException { rows.setNull(a0, a1, a2); }
    public void setNull(java.lang.String a0, int a1) throws java.sql.SQLException { rows.setNull(a0, a1); }
    public void setNull(int a0, int a1, java.lang.String a2) throws java.sql.SQLException { rows.setNull(a0, a1, a2); }
    public void setNull(int a0, int a1) throws java.sql.SQLException { rows.setNull(a0, a1); }
    public void setObject(java.lang.String a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException { rows.setObject(a0, a1, a2, a3); }
    public void setObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { rows.setObject(a0, a1, a2); }
    public void setObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { rows.setObject(a0, a1); }
    public void setObject(int a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException { rows.setObject(a0, a1, a2, a3); }
    public void setObject(int a0, java.lang.Object a1, int a2) throws java.sql.SQLException { rows.setObject(a0, a1, a2); }
    public void setObject(int a0, java.lang.Object a1) throws java.sql.SQLException { rows.setObject(a0, a1); }
    public void setOriginalRow() throws java.sql.SQLException { rows.setOriginalRow(); }
    public void setPageSize(int a0) throws java.sql.SQLException { rows.setPageSize(a0); }
    public void setPassword(java.lang.String a0) throws java.sql.SQLException { rows.setPassword(a0); }
    public void setQueryTimeout(int a0) throws java.sql.SQLException { rows.setQueryTimeout(a0); }
    public void setReadOnly(boolean a0) throws java.sql.SQLException { rows.setReadOnly(a0); }
    public void setRef(int a0, java.sql.Ref a1) throws java.sql.SQLException { rows.setRef(a0, a1); }
    public void setRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { rows.setRowId(a0, a1); }
    public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { rows.setRowId(a0, a1); }
    public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { rows.setSQLXML(a0, a1); }
    public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { rows.setSQLXML(a0, a1); }
    public void setShort(java.lang.String a0, short a1) throws java.sql.SQLException { rows.setShort(a0, a1); }
    public void setShort(int a0, short a1) throws java.sql.SQLException { rows.setShort(a0, a1); }
    public void setShowDeleted(boolean a0) throws java.sql.SQLException { rows.setShowDeleted(a0); }
    public void setString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { rows.setString(a0, a1); }
    public void setString(int a0, java.lang.String a1) throws java.sql.SQLException { rows.setString(a0, a1); }
    public void setSyncProvider(java.lang.String a0) throws java.sql.SQLException { rows.setSyncProvider(a0); }
    public void setTableName(java.lang.String a0) throws java.sql.SQLException { rows.setTableName(a0); }
    public void setTime(java.lang.String a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException { rows.setTime(a0, a1, a2); }
    public void setTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { rows.setTime(a0, a1); }
    public void setTime(int a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException { rows.setTime(a0, a1, a2); }
    public void setTime(int a0, java.sql.Time a1) throws java.sql.SQLException { rows.setTime(a0, a1); }
    public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException { rows.setTimestamp(a0, a1, a2); }
    public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { rows.setTimestamp(a0, a1); }
    public void setTimestamp(int a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException { rows.setTimestamp(a0, a1, a2); }
    public void setTimestamp(int a0, java.sql.Timestamp a1) throws java.sql.SQLException { rows.setTimestamp(a0, a1); }
    public void setTransactionIsolation(int a0) throws java.sql.SQLException { rows.setTransactionIsolation(a0); }
    public void setType(int a0) throws java.sql.SQLException { rows.setType(a0); }
    public void setTypeMap(java.util.Map<java.lang.String, java.lang.Class<?>> a0) throws java.sql.SQLException { rows.setTypeMap(a0); }
    public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException { rows.setURL(a0, a1); }
    public void setUrl(java.lang.String a0) throws java.sql.SQLException { rows.setUrl(a0); }
    public void setUsername(java.lang.String a0) throws java.sql.SQLException { rows.setUsername(a0); }
    public int size() { return rows.size(); }
    public java.util.Collection<?> toCollection() throws java.sql.SQLException { return rows.toCollection(); }
    public java.util.Collection<?> toCollection(java.lang.String a0) throws java.sql.SQLException { return rows.toCollection(a0); }
    public java.util.Collection<?> toCollection(int a0) throws java.sql.SQLException { return rows.toCollection(a0); }
    public void undoDelete() throws java.sql.SQLException { rows.undoDelete(); }
    public void undoInsert() throws java.sql.SQLException { rows.undoInsert(); }
    public void undoUpdate() throws java.sql.SQLException { rows.undoUpdate(); }
    public void unsetMatchColumn(int[] a0) throws java.sql.SQLException { rows.unsetMatchColumn(a0); }
    public void unsetMatchColumn(java.lang.String[] a0) throws java.sql.SQLException { rows.unsetMatchColumn(a0); }
    public void unsetMatchColumn(java.lang.String a0) throws java.sql.SQLException { rows.unsetMatchColumn(a0); }
    public void unsetMatchColumn(int a0) throws java.sql.SQLException { rows.unsetMatchColumn(a0); }
    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return rows.unwrap(a0); }
    public void updateArray(java.lang.String a0, java.sql.Array a1) throws java.sql.SQLException { rows.updateArray(a0, a1); }
    public void updateArray(int a0, java.sql.Array a1) throws java.sql.SQLException { rows.updateArray(a0, a1); }
    public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rows.updateAsciiStream(a0, a1, a2); }
    public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rows.updateAsciiStream(a0, a1, a2); }
    public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { rows.updateAsciiStream(a0, a1); }
    public void updateAsciiStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rows.updateAsciiStream(a0, a1, a2); }
    public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rows.updateAsciiStream(a0, a1, a2); }
    public void updateAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { rows.updateAsciiStream(a0, a1); }
    public void updateBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { rows.updateBigDecimal(a0, a1); }
    public void updateBigDecimal(int a0, java.math.BigDecimal a1) throws java.sql.SQLException { rows.updateBigDecimal(a0, a1); }
    public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rows.updateBinaryStream(a0, a1, a2); }
    public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rows.updateBinaryStream(a0, a1, a2); }
    public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { rows.updateBinaryStream(a0, a1); }
    public void updateBinaryStream(int a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rows.updateBinaryStream(a0, a1, a2); }
    public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rows.updateBinaryStream(a0, a1, a2); }
    public void updateBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { rows.updateBinaryStream(a0, a1); }
    public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rows.updateBlob(a0, a1, a2); }
    public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { rows.updateBlob(a0, a1); }
    public void updateBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { rows.updateBlob(a0, a1); }
    public void updateBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rows.updateBlob(a0, a1, a2); }
    public void updateBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { rows.updateBlob(a0, a1); }
    public void updateBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException { rows.updateBlob(a0, a1); }
    public void updateBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { rows.updateBoolean(a0, a1); }
    public void updateBoolean(int a0, boolean a1) throws java.sql.SQLException { rows.updateBoolean(a0, a1); }
    public void updateByte(java.lang.String a0, byte a1) throws java.sql.SQLException { rows.updateByte(a0, a1); }
    public void updateByte(int a0, byte a1) throws java.sql.SQLException { rows.updateByte(a0, a1); }
    public void updateBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { rows.updateBytes(a0, a1); }
    public void updateBytes(int a0, byte[] a1) throws java.sql.SQLException { rows.updateBytes(a0, a1); }
    public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { rows.updateCharacterStream(a0, a1, a2); }
    public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.updateCharacterStream(a0, a1, a2); }
    public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rows.updateCharacterStream(a0, a1); }
    public void updateCharacterStream(int a0, java.io.Reader a1, int a2) throws java.sql.SQLException { rows.updateCharacterStream(a0, a1, a2); }
    public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.updateCharacterStream(a0, a1, a2); }
    public void updateCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { rows.updateCharacterStream(a0, a1); }
    public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.updateClob(a0, a1, a2); }
    public void updateClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rows.updateClob(a0, a1); }
    public void updateClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { rows.updateClob(a0, a1); }
    public void updateClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.updateClob(a0, a1, a2); }
    public void updateClob(int a0, java.io.Reader a1) throws java.sql.SQLException { rows.updateClob(a0, a1); }
    public void updateClob(int a0, java.sql.Clob a1) throws java.sql.SQLException { rows.updateClob(a0, a1); }
    public void updateDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { rows.updateDate(a0, a1); }
    public void updateDate(int a0, java.sql.Date a1) throws java.sql.SQLException { rows.updateDate(a0, a1); }
    public void updateDouble(java.lang.String a0, double a1) throws java.sql.SQLException { rows.updateDouble(a0, a1); }
    public void updateDouble(int a0, double a1) throws java.sql.SQLException { rows.updateDouble(a0, a1); }
    public void updateFloat(java.lang.String a0, float a1) throws java.sql.SQLException { rows.updateFloat(a0, a1); }
    public void updateFloat(int a0, float a1) throws java.sql.SQLException { rows.updateFloat(a0, a1); }
    public void updateInt(java.lang.String a0, int a1) throws java.sql.SQLException { rows.updateInt(a0, a1); }
    public void updateInt(int a0, int a1) throws java.sql.SQLException { rows.updateInt(a0, a1); }
    public void updateLong(java.lang.String a0, long a1) throws java.sql.SQLException { rows.updateLong(a0, a1); }
    public void updateLong(int a0, long a1) throws java.sql.SQLException { rows.updateLong(a0, a1); }
    public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.updateNCharacterStream(a0, a1, a2); }
    public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rows.updateNCharacterStream(a0, a1); }
    public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.updateNCharacterStream(a0, a1, a2); }
    public void updateNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { rows.updateNCharacterStream(a0, a1); }
    public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.updateNClob(a0, a1, a2); }
    public void updateNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rows.updateNClob(a0, a1); }
    public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { rows.updateNClob(a0, a1); }
    public void updateNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rows.updateNClob(a0, a1, a2); }
    public void updateNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { rows.updateNClob(a0, a1); }
    public void updateNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { rows.updateNClob(a0, a1); }
    public void updateNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { rows.updateNString(a0, a1); }
    public void updateNString(int a0, java.lang.String a1) throws java.sql.SQLException { rows.updateNString(a0, a1); }
    public void updateNull(java.lang.String a0) throws java.sql.SQLException { rows.updateNull(a0); }
    public void updateNull(int a0) throws java.sql.SQLException { rows.updateNull(a0); }
    public void updateObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { rows.updateObject(a0, a1, a2); }
    public void updateObject(java.lang.String a0, java.lang.Object a1, java.sql.SQLType a2, int a3) throws java.sql.SQLException { rows.updateObject(a0, a1, a2, a3); }
    public void updateObject(java.lang.String a0, java.lang.Object a1, java.sql.SQLType a2) throws java.sql.SQLException { rows.updateObject(a0, a1, a2); }
    public void updateObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { rows.updateObject(a0, a1); }
    public void updateObject(int a0, java.lang.Object a1, int a2) throws java.sql.SQLException { rows.updateObject(a0, a1, a2); }
    public void updateObject(int a0, java.lang.Object a1, java.sql.SQLType a2, int a3) throws java.sql.SQLException { rows.updateObject(a0, a1, a2, a3); }
    public void updateObject(int a0, java.lang.Object a1, java.sql.SQLType a2) throws java.sql.SQLException { rows.updateObject(a0, a1, a2); }
    public void updateObject(int a0, java.lang.Object a1) throws java.sql.SQLException { rows.updateObject(a0, a1); }
    public void updateRef(java.lang.String a0, java.sql.Ref a1) throws java.sql.SQLException { rows.updateRef(a0, a1); }
    public void updateRef(int a0, java.sql.Ref a1) throws java.sql.SQLException { rows.updateRef(a0, a1); }
    public void updateRow() throws java.sql.SQLException { rows.updateRow(); }
    public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { rows.updateRowId(a0, a1); }
    public void updateRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { rows.updateRowId(a0, a1); }
    public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { rows.updateSQLXML(a0, a1); }
    public void updateSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { rows.updateSQLXML(a0, a1); }
    public void updateShort(java.lang.String a0, short a1) throws java.sql.SQLException { rows.updateShort(a0, a1); }
    public void updateShort(int a0, short a1) throws java.sql.SQLException { rows.updateShort(a0, a1); }
    public void updateString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { rows.updateString(a0, a1); }
    public void updateString(int a0, java.lang.String a1) throws java.sql.SQLException { rows.updateString(a0, a1); }
    public void updateTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { rows.updateTime(a0, a1); }
    public void updateTime(int a0, java.sql.Time a1) throws java.sql.SQLException { rows.updateTime(a0, a1); }
    public void updateTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { rows.updateTimestamp(a0, a1); }
    public void updateTimestamp(int a0, java.sql.Timestamp a1) throws java.sql.SQLException { rows.updateTimestamp(a0, a1); }
    public boolean wasNull() throws java.sql.SQLException { return rows.wasNull(); }
    /**
     * Fills the row set from a result set: when the query was already limited to the wanted rows,
     * all of them; otherwise the rows from (0-based) onwards, at most length of them (all when negative).
     */
    public void populate(java.sql.ResultSet rs, int from, int length, boolean alreadyLimited) throws java.sql.SQLException
    {
        if (alreadyLimited) {
            rows.populate(rs);
            return;
        }
        if (length > 0) rows.setMaxRows(length);
        if (from > 0) rows.populate(rs, from + 1); else rows.populate(rs);
    }
}
