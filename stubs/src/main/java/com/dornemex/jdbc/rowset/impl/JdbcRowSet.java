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

    public boolean absolute(int row) throws java.sql.SQLException { return rows.absolute(row); }
    public void acceptChanges() throws javax.sql.rowset.spi.SyncProviderException { rows.acceptChanges(); }
    public void acceptChanges(java.sql.Connection con) throws javax.sql.rowset.spi.SyncProviderException { rows.acceptChanges(con); }
    public void addRowSetListener(javax.sql.RowSetListener listener) { rows.addRowSetListener(listener); }
    public void afterLast() throws java.sql.SQLException { rows.afterLast(); }
    public void beforeFirst() throws java.sql.SQLException { rows.beforeFirst(); }
    public void cancelRowUpdates() throws java.sql.SQLException { rows.cancelRowUpdates(); }
    public void clearParameters() throws java.sql.SQLException { rows.clearParameters(); }
    public void clearWarnings() throws java.sql.SQLException { rows.clearWarnings(); }
    public void close() throws java.sql.SQLException { rows.close(); }
    public boolean columnUpdated(java.lang.String columnName) throws java.sql.SQLException { return rows.columnUpdated(columnName); }
    public boolean columnUpdated(int idx) throws java.sql.SQLException { return rows.columnUpdated(idx); }
    public void commit() throws java.sql.SQLException { rows.commit(); }
    public javax.sql.rowset.CachedRowSet createCopy() throws java.sql.SQLException { return rows.createCopy(); }
    public javax.sql.rowset.CachedRowSet createCopyNoConstraints() throws java.sql.SQLException { return rows.createCopyNoConstraints(); }
    public javax.sql.rowset.CachedRowSet createCopySchema() throws java.sql.SQLException { return rows.createCopySchema(); }
    public javax.sql.RowSet createShared() throws java.sql.SQLException { return rows.createShared(); }
    public void deleteRow() throws java.sql.SQLException { rows.deleteRow(); }
    public void execute() throws java.sql.SQLException { rows.execute(); }
    public void execute(java.sql.Connection conn) throws java.sql.SQLException { rows.execute(conn); }
    public int findColumn(java.lang.String columnLabel) throws java.sql.SQLException { return rows.findColumn(columnLabel); }
    public boolean first() throws java.sql.SQLException { return rows.first(); }
    public java.sql.Array getArray(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getArray(columnLabel); }
    public java.sql.Array getArray(int columnIndex) throws java.sql.SQLException { return rows.getArray(columnIndex); }
    public java.io.InputStream getAsciiStream(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getAsciiStream(columnLabel); }
    public java.io.InputStream getAsciiStream(int columnIndex) throws java.sql.SQLException { return rows.getAsciiStream(columnIndex); }
    public java.math.BigDecimal getBigDecimal(java.lang.String columnLabel, int scale) throws java.sql.SQLException { return rows.getBigDecimal(columnLabel, scale); }
    public java.math.BigDecimal getBigDecimal(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getBigDecimal(columnLabel); }
    public java.math.BigDecimal getBigDecimal(int columnIndex, int scale) throws java.sql.SQLException { return rows.getBigDecimal(columnIndex, scale); }
    public java.math.BigDecimal getBigDecimal(int columnIndex) throws java.sql.SQLException { return rows.getBigDecimal(columnIndex); }
    public java.io.InputStream getBinaryStream(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getBinaryStream(columnLabel); }
    public java.io.InputStream getBinaryStream(int columnIndex) throws java.sql.SQLException { return rows.getBinaryStream(columnIndex); }
    public java.sql.Blob getBlob(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getBlob(columnLabel); }
    public java.sql.Blob getBlob(int columnIndex) throws java.sql.SQLException { return rows.getBlob(columnIndex); }
    public boolean getBoolean(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getBoolean(columnLabel); }
    public boolean getBoolean(int columnIndex) throws java.sql.SQLException { return rows.getBoolean(columnIndex); }
    public byte getByte(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getByte(columnLabel); }
    public byte getByte(int columnIndex) throws java.sql.SQLException { return rows.getByte(columnIndex); }
    public byte[] getBytes(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getBytes(columnLabel); }
    public byte[] getBytes(int columnIndex) throws java.sql.SQLException { return rows.getBytes(columnIndex); }
    public java.io.Reader getCharacterStream(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getCharacterStream(columnLabel); }
    public java.io.Reader getCharacterStream(int columnIndex) throws java.sql.SQLException { return rows.getCharacterStream(columnIndex); }
    public java.sql.Clob getClob(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getClob(columnLabel); }
    public java.sql.Clob getClob(int columnIndex) throws java.sql.SQLException { return rows.getClob(columnIndex); }
    public java.lang.String getCommand() { return rows.getCommand(); }
    public int getConcurrency() throws java.sql.SQLException { return rows.getConcurrency(); }
    public java.lang.String getCursorName() throws java.sql.SQLException { return rows.getCursorName(); }
    public java.lang.String getDataSourceName() { return rows.getDataSourceName(); }
    public java.sql.Date getDate(java.lang.String columnLabel, java.util.Calendar cal) throws java.sql.SQLException { return rows.getDate(columnLabel, cal); }
    public java.sql.Date getDate(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getDate(columnLabel); }
    public java.sql.Date getDate(int columnIndex, java.util.Calendar cal) throws java.sql.SQLException { return rows.getDate(columnIndex, cal); }
    public java.sql.Date getDate(int columnIndex) throws java.sql.SQLException { return rows.getDate(columnIndex); }
    public double getDouble(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getDouble(columnLabel); }
    public double getDouble(int columnIndex) throws java.sql.SQLException { return rows.getDouble(columnIndex); }
    public boolean getEscapeProcessing() throws java.sql.SQLException { return rows.getEscapeProcessing(); }
    public int getFetchDirection() throws java.sql.SQLException { return rows.getFetchDirection(); }
    public int getFetchSize() throws java.sql.SQLException { return rows.getFetchSize(); }
    public float getFloat(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getFloat(columnLabel); }
    public float getFloat(int columnIndex) throws java.sql.SQLException { return rows.getFloat(columnIndex); }
    public int getHoldability() throws java.sql.SQLException { return rows.getHoldability(); }
    public int getInt(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getInt(columnLabel); }
    public int getInt(int columnIndex) throws java.sql.SQLException { return rows.getInt(columnIndex); }
    public int[] getKeyColumns() throws java.sql.SQLException { return rows.getKeyColumns(); }
    public long getLong(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getLong(columnLabel); }
    public long getLong(int columnIndex) throws java.sql.SQLException { return rows.getLong(columnIndex); }
    public int[] getMatchColumnIndexes() throws java.sql.SQLException { return rows.getMatchColumnIndexes(); }
    public java.lang.String[] getMatchColumnNames() throws java.sql.SQLException { return rows.getMatchColumnNames(); }
    public int getMaxFieldSize() throws java.sql.SQLException { return rows.getMaxFieldSize(); }
    public int getMaxRows() throws java.sql.SQLException { return rows.getMaxRows(); }
    public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException { return rows.getMetaData(); }
    public java.io.Reader getNCharacterStream(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getNCharacterStream(columnLabel); }
    public java.io.Reader getNCharacterStream(int columnIndex) throws java.sql.SQLException { return rows.getNCharacterStream(columnIndex); }
    public java.sql.NClob getNClob(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getNClob(columnLabel); }
    public java.sql.NClob getNClob(int columnIndex) throws java.sql.SQLException { return rows.getNClob(columnIndex); }
    public java.lang.String getNString(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getNString(columnLabel); }
    public java.lang.String getNString(int columnIndex) throws java.sql.SQLException { return rows.getNString(columnIndex); }
    public <T> T getObject(java.lang.String columnLabel, java.lang.Class<T> type) throws java.sql.SQLException { return rows.getObject(columnLabel, type); }
    public java.lang.Object getObject(java.lang.String columnLabel, java.util.Map<java.lang.String, java.lang.Class<?>> map) throws java.sql.SQLException { return rows.getObject(columnLabel, map); }
    public java.lang.Object getObject(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getObject(columnLabel); }
    public <T> T getObject(int columnIndex, java.lang.Class<T> type) throws java.sql.SQLException { return rows.getObject(columnIndex, type); }
    public java.lang.Object getObject(int columnIndex, java.util.Map<java.lang.String, java.lang.Class<?>> map) throws java.sql.SQLException { return rows.getObject(columnIndex, map); }
    public java.lang.Object getObject(int columnIndex) throws java.sql.SQLException { return rows.getObject(columnIndex); }
    public java.sql.ResultSet getOriginal() throws java.sql.SQLException { return rows.getOriginal(); }
    public java.sql.ResultSet getOriginalRow() throws java.sql.SQLException { return rows.getOriginalRow(); }
    public int getPageSize() { return rows.getPageSize(); }
    public java.lang.String getPassword() { return rows.getPassword(); }
    public int getQueryTimeout() throws java.sql.SQLException { return rows.getQueryTimeout(); }
    public java.sql.Ref getRef(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getRef(columnLabel); }
    public java.sql.Ref getRef(int columnIndex) throws java.sql.SQLException { return rows.getRef(columnIndex); }
    public int getRow() throws java.sql.SQLException { return rows.getRow(); }
    public java.sql.RowId getRowId(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getRowId(columnLabel); }
    public java.sql.RowId getRowId(int columnIndex) throws java.sql.SQLException { return rows.getRowId(columnIndex); }
    public javax.sql.rowset.RowSetWarning getRowSetWarnings() throws java.sql.SQLException { return rows.getRowSetWarnings(); }
    public java.sql.SQLXML getSQLXML(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getSQLXML(columnLabel); }
    public java.sql.SQLXML getSQLXML(int columnIndex) throws java.sql.SQLException { return rows.getSQLXML(columnIndex); }
    public short getShort(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getShort(columnLabel); }
    public short getShort(int columnIndex) throws java.sql.SQLException { return rows.getShort(columnIndex); }
    public boolean getShowDeleted() throws java.sql.SQLException { return rows.getShowDeleted(); }
    public java.sql.Statement getStatement() throws java.sql.SQLException { return rows.getStatement(); }
    public java.lang.String getString(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getString(columnLabel); }
    public java.lang.String getString(int columnIndex) throws java.sql.SQLException { return rows.getString(columnIndex); }
    public javax.sql.rowset.spi.SyncProvider getSyncProvider() throws java.sql.SQLException { return rows.getSyncProvider(); }
    public java.lang.String getTableName() throws java.sql.SQLException { return rows.getTableName(); }
    public java.sql.Time getTime(java.lang.String columnLabel, java.util.Calendar cal) throws java.sql.SQLException { return rows.getTime(columnLabel, cal); }
    public java.sql.Time getTime(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getTime(columnLabel); }
    public java.sql.Time getTime(int columnIndex, java.util.Calendar cal) throws java.sql.SQLException { return rows.getTime(columnIndex, cal); }
    public java.sql.Time getTime(int columnIndex) throws java.sql.SQLException { return rows.getTime(columnIndex); }
    public java.sql.Timestamp getTimestamp(java.lang.String columnLabel, java.util.Calendar cal) throws java.sql.SQLException { return rows.getTimestamp(columnLabel, cal); }
    public java.sql.Timestamp getTimestamp(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getTimestamp(columnLabel); }
    public java.sql.Timestamp getTimestamp(int columnIndex, java.util.Calendar cal) throws java.sql.SQLException { return rows.getTimestamp(columnIndex, cal); }
    public java.sql.Timestamp getTimestamp(int columnIndex) throws java.sql.SQLException { return rows.getTimestamp(columnIndex); }
    public int getTransactionIsolation() { return rows.getTransactionIsolation(); }
    public int getType() throws java.sql.SQLException { return rows.getType(); }
    public java.util.Map<java.lang.String, java.lang.Class<?>> getTypeMap() throws java.sql.SQLException { return rows.getTypeMap(); }
    public java.net.URL getURL(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getURL(columnLabel); }
    public java.net.URL getURL(int columnIndex) throws java.sql.SQLException { return rows.getURL(columnIndex); }
    public java.io.InputStream getUnicodeStream(java.lang.String columnLabel) throws java.sql.SQLException { return rows.getUnicodeStream(columnLabel); }
    public java.io.InputStream getUnicodeStream(int columnIndex) throws java.sql.SQLException { return rows.getUnicodeStream(columnIndex); }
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
    public boolean isWrapperFor(java.lang.Class<?> iface) throws java.sql.SQLException { return rows.isWrapperFor(iface); }
    public boolean last() throws java.sql.SQLException { return rows.last(); }
    public void moveToCurrentRow() throws java.sql.SQLException { rows.moveToCurrentRow(); }
    public void moveToInsertRow() throws java.sql.SQLException { rows.moveToInsertRow(); }
    public boolean next() throws java.sql.SQLException { return rows.next(); }
    public boolean nextPage() throws java.sql.SQLException { return rows.nextPage(); }
    public void populate(java.sql.ResultSet rs, int startRow) throws java.sql.SQLException { rows.populate(rs, startRow); }
    public void populate(java.sql.ResultSet data) throws java.sql.SQLException { rows.populate(data); }
    public boolean previous() throws java.sql.SQLException { return rows.previous(); }
    public boolean previousPage() throws java.sql.SQLException { return rows.previousPage(); }
    public void refreshRow() throws java.sql.SQLException { rows.refreshRow(); }
    public boolean relative(int rows) throws java.sql.SQLException { return this.rows.relative(rows); }
    public void release() throws java.sql.SQLException { rows.release(); }
    public void removeRowSetListener(javax.sql.RowSetListener listener) { rows.removeRowSetListener(listener); }
    public void restoreOriginal() throws java.sql.SQLException { rows.restoreOriginal(); }
    public void rollback() throws java.sql.SQLException { rows.rollback(); }
    public void rollback(java.sql.Savepoint s) throws java.sql.SQLException { rows.rollback(s); }
    public boolean rowDeleted() throws java.sql.SQLException { return rows.rowDeleted(); }
    public boolean rowInserted() throws java.sql.SQLException { return rows.rowInserted(); }
    public void rowSetPopulated(javax.sql.RowSetEvent event, int numRows) throws java.sql.SQLException { rows.rowSetPopulated(event, numRows); }
    public boolean rowUpdated() throws java.sql.SQLException { return rows.rowUpdated(); }
    public void setArray(int i, java.sql.Array x) throws java.sql.SQLException { rows.setArray(i, x); }
    public void setAsciiStream(java.lang.String parameterName, java.io.InputStream x, int length) throws java.sql.SQLException { rows.setAsciiStream(parameterName, x, length); }
    public void setAsciiStream(java.lang.String parameterName, java.io.InputStream x) throws java.sql.SQLException { rows.setAsciiStream(parameterName, x); }
    public void setAsciiStream(int parameterIndex, java.io.InputStream x, int length) throws java.sql.SQLException { rows.setAsciiStream(parameterIndex, x, length); }
    public void setAsciiStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException { rows.setAsciiStream(parameterIndex, x); }
    public void setBigDecimal(java.lang.String parameterName, java.math.BigDecimal x) throws java.sql.SQLException { rows.setBigDecimal(parameterName, x); }
    public void setBigDecimal(int parameterIndex, java.math.BigDecimal x) throws java.sql.SQLException { rows.setBigDecimal(parameterIndex, x); }
    public void setBinaryStream(java.lang.String parameterName, java.io.InputStream x, int length) throws java.sql.SQLException { rows.setBinaryStream(parameterName, x, length); }
    public void setBinaryStream(java.lang.String parameterName, java.io.InputStream x) throws java.sql.SQLException { rows.setBinaryStream(parameterName, x); }
    public void setBinaryStream(int parameterIndex, java.io.InputStream x, int length) throws java.sql.SQLException { rows.setBinaryStream(parameterIndex, x, length); }
    public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException { rows.setBinaryStream(parameterIndex, x); }
    public void setBlob(java.lang.String parameterName, java.io.InputStream inputStream, long length) throws java.sql.SQLException { rows.setBlob(parameterName, inputStream, length); }
    public void setBlob(java.lang.String parameterName, java.io.InputStream inputStream) throws java.sql.SQLException { rows.setBlob(parameterName, inputStream); }
    public void setBlob(java.lang.String parameterName, java.sql.Blob x) throws java.sql.SQLException { rows.setBlob(parameterName, x); }
    public void setBlob(int parameterIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException { rows.setBlob(parameterIndex, inputStream, length); }
    public void setBlob(int parameterIndex, java.io.InputStream inputStream) throws java.sql.SQLException { rows.setBlob(parameterIndex, inputStream); }
    public void setBlob(int i, java.sql.Blob x) throws java.sql.SQLException { rows.setBlob(i, x); }
    public void setBoolean(java.lang.String parameterName, boolean x) throws java.sql.SQLException { rows.setBoolean(parameterName, x); }
    public void setBoolean(int parameterIndex, boolean x) throws java.sql.SQLException { rows.setBoolean(parameterIndex, x); }
    public void setByte(java.lang.String parameterName, byte x) throws java.sql.SQLException { rows.setByte(parameterName, x); }
    public void setByte(int parameterIndex, byte x) throws java.sql.SQLException { rows.setByte(parameterIndex, x); }
    public void setBytes(java.lang.String parameterName, byte[] x) throws java.sql.SQLException { rows.setBytes(parameterName, x); }
    public void setBytes(int parameterIndex, byte[] x) throws java.sql.SQLException { rows.setBytes(parameterIndex, x); }
    public void setCharacterStream(java.lang.String parameterName, java.io.Reader reader, int length) throws java.sql.SQLException { rows.setCharacterStream(parameterName, reader, length); }
    public void setCharacterStream(java.lang.String parameterName, java.io.Reader reader) throws java.sql.SQLException { rows.setCharacterStream(parameterName, reader); }
    public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length) throws java.sql.SQLException { rows.setCharacterStream(parameterIndex, reader, length); }
    public void setCharacterStream(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException { rows.setCharacterStream(parameterIndex, reader); }
    public void setClob(java.lang.String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException { rows.setClob(parameterName, reader, length); }
    public void setClob(java.lang.String parameterName, java.io.Reader reader) throws java.sql.SQLException { rows.setClob(parameterName, reader); }
    public void setClob(java.lang.String parameterName, java.sql.Clob x) throws java.sql.SQLException { rows.setClob(parameterName, x); }
    public void setClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException { rows.setClob(parameterIndex, reader, length); }
    public void setClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException { rows.setClob(parameterIndex, reader); }
    public void setClob(int i, java.sql.Clob x) throws java.sql.SQLException { rows.setClob(i, x); }
    public void setCommand(java.lang.String cmd) throws java.sql.SQLException { rows.setCommand(cmd); }
    public void setConcurrency(int concurrency) throws java.sql.SQLException { rows.setConcurrency(concurrency); }
    public void setDataSourceName(java.lang.String name) throws java.sql.SQLException { rows.setDataSourceName(name); }
    public void setDate(java.lang.String parameterName, java.sql.Date x, java.util.Calendar cal) throws java.sql.SQLException { rows.setDate(parameterName, x, cal); }
    public void setDate(java.lang.String parameterName, java.sql.Date x) throws java.sql.SQLException { rows.setDate(parameterName, x); }
    public void setDate(int parameterIndex, java.sql.Date x, java.util.Calendar cal) throws java.sql.SQLException { rows.setDate(parameterIndex, x, cal); }
    public void setDate(int parameterIndex, java.sql.Date x) throws java.sql.SQLException { rows.setDate(parameterIndex, x); }
    public void setDouble(java.lang.String parameterName, double x) throws java.sql.SQLException { rows.setDouble(parameterName, x); }
    public void setDouble(int parameterIndex, double x) throws java.sql.SQLException { rows.setDouble(parameterIndex, x); }
    public void setEscapeProcessing(boolean enable) throws java.sql.SQLException { rows.setEscapeProcessing(enable); }
    public void setFetchDirection(int direction) throws java.sql.SQLException { rows.setFetchDirection(direction); }
    public void setFetchSize(int rows) throws java.sql.SQLException { this.rows.setFetchSize(rows); }
    public void setFloat(java.lang.String parameterName, float x) throws java.sql.SQLException { rows.setFloat(parameterName, x); }
    public void setFloat(int parameterIndex, float x) throws java.sql.SQLException { rows.setFloat(parameterIndex, x); }
    public void setInt(java.lang.String parameterName, int x) throws java.sql.SQLException { rows.setInt(parameterName, x); }
    public void setInt(int parameterIndex, int x) throws java.sql.SQLException { rows.setInt(parameterIndex, x); }
    public void setKeyColumns(int[] keys) throws java.sql.SQLException { rows.setKeyColumns(keys); }
    public void setLong(java.lang.String parameterName, long x) throws java.sql.SQLException { rows.setLong(parameterName, x); }
    public void setLong(int parameterIndex, long x) throws java.sql.SQLException { rows.setLong(parameterIndex, x); }
    public void setMatchColumn(int[] columnIdxes) throws java.sql.SQLException { rows.setMatchColumn(columnIdxes); }
    public void setMatchColumn(java.lang.String[] columnNames) throws java.sql.SQLException { rows.setMatchColumn(columnNames); }
    public void setMatchColumn(java.lang.String columnName) throws java.sql.SQLException { rows.setMatchColumn(columnName); }
    public void setMatchColumn(int columnIdx) throws java.sql.SQLException { rows.setMatchColumn(columnIdx); }
    public void setMaxFieldSize(int max) throws java.sql.SQLException { rows.setMaxFieldSize(max); }
    public void setMaxRows(int max) throws java.sql.SQLException { rows.setMaxRows(max); }
    public void setMetaData(javax.sql.RowSetMetaData md) throws java.sql.SQLException { rows.setMetaData(md); }
    public void setNCharacterStream(java.lang.String parameterName, java.io.Reader value, long length) throws java.sql.SQLException { rows.setNCharacterStream(parameterName, value, length); }
    public void setNCharacterStream(java.lang.String parameterName, java.io.Reader value) throws java.sql.SQLException { rows.setNCharacterStream(parameterName, value); }
    public void setNCharacterStream(int parameterIndex, java.io.Reader value, long length) throws java.sql.SQLException { rows.setNCharacterStream(parameterIndex, value, length); }
    public void setNCharacterStream(int parameterIndex, java.io.Reader value) throws java.sql.SQLException { rows.setNCharacterStream(parameterIndex, value); }
    public void setNClob(java.lang.String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException { rows.setNClob(parameterName, reader, length); }
    public void setNClob(java.lang.String parameterName, java.io.Reader reader) throws java.sql.SQLException { rows.setNClob(parameterName, reader); }
    public void setNClob(java.lang.String parameterName, java.sql.NClob value) throws java.sql.SQLException { rows.setNClob(parameterName, value); }
    public void setNClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException { rows.setNClob(parameterIndex, reader, length); }
    public void setNClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException { rows.setNClob(parameterIndex, reader); }
    public void setNClob(int parameterIndex, java.sql.NClob value) throws java.sql.SQLException { rows.setNClob(parameterIndex, value); }
    public void setNString(java.lang.String parameterName, java.lang.String value) throws java.sql.SQLException { rows.setNString(parameterName, value); }
    public void setNString(int parameterIndex, java.lang.String value) throws java.sql.SQLException { rows.setNString(parameterIndex, value); }
    public void setNull(java.lang.String parameterName, int sqlType, java.lang.String typeName) throws java.sql.SQLException { rows.setNull(parameterName, sqlType, typeName); }
    public void setNull(java.lang.String parameterName, int sqlType) throws java.sql.SQLException { rows.setNull(parameterName, sqlType); }
    public void setNull(int paramIndex, int sqlType, java.lang.String typeName) throws java.sql.SQLException { rows.setNull(paramIndex, sqlType, typeName); }
    public void setNull(int parameterIndex, int sqlType) throws java.sql.SQLException { rows.setNull(parameterIndex, sqlType); }
    public void setObject(java.lang.String parameterName, java.lang.Object x, int targetSqlType, int scale) throws java.sql.SQLException { rows.setObject(parameterName, x, targetSqlType, scale); }
    public void setObject(java.lang.String parameterName, java.lang.Object x, int targetSqlType) throws java.sql.SQLException { rows.setObject(parameterName, x, targetSqlType); }
    public void setObject(java.lang.String parameterName, java.lang.Object x) throws java.sql.SQLException { rows.setObject(parameterName, x); }
    public void setObject(int parameterIndex, java.lang.Object x, int targetSqlType, int scaleOrLength) throws java.sql.SQLException { rows.setObject(parameterIndex, x, targetSqlType, scaleOrLength); }
    public void setObject(int parameterIndex, java.lang.Object x, int targetSqlType) throws java.sql.SQLException { rows.setObject(parameterIndex, x, targetSqlType); }
    public void setObject(int parameterIndex, java.lang.Object x) throws java.sql.SQLException { rows.setObject(parameterIndex, x); }
    public void setOriginalRow() throws java.sql.SQLException { rows.setOriginalRow(); }
    public void setPageSize(int size) throws java.sql.SQLException { rows.setPageSize(size); }
    public void setPassword(java.lang.String password) throws java.sql.SQLException { rows.setPassword(password); }
    public void setQueryTimeout(int seconds) throws java.sql.SQLException { rows.setQueryTimeout(seconds); }
    public void setReadOnly(boolean value) throws java.sql.SQLException { rows.setReadOnly(value); }
    public void setRef(int i, java.sql.Ref x) throws java.sql.SQLException { rows.setRef(i, x); }
    public void setRowId(java.lang.String parameterName, java.sql.RowId x) throws java.sql.SQLException { rows.setRowId(parameterName, x); }
    public void setRowId(int parameterIndex, java.sql.RowId x) throws java.sql.SQLException { rows.setRowId(parameterIndex, x); }
    public void setSQLXML(java.lang.String parameterName, java.sql.SQLXML xmlObject) throws java.sql.SQLException { rows.setSQLXML(parameterName, xmlObject); }
    public void setSQLXML(int parameterIndex, java.sql.SQLXML xmlObject) throws java.sql.SQLException { rows.setSQLXML(parameterIndex, xmlObject); }
    public void setShort(java.lang.String parameterName, short x) throws java.sql.SQLException { rows.setShort(parameterName, x); }
    public void setShort(int parameterIndex, short x) throws java.sql.SQLException { rows.setShort(parameterIndex, x); }
    public void setShowDeleted(boolean b) throws java.sql.SQLException { rows.setShowDeleted(b); }
    public void setString(java.lang.String parameterName, java.lang.String x) throws java.sql.SQLException { rows.setString(parameterName, x); }
    public void setString(int parameterIndex, java.lang.String x) throws java.sql.SQLException { rows.setString(parameterIndex, x); }
    public void setSyncProvider(java.lang.String provider) throws java.sql.SQLException { rows.setSyncProvider(provider); }
    public void setTableName(java.lang.String tabName) throws java.sql.SQLException { rows.setTableName(tabName); }
    public void setTime(java.lang.String parameterName, java.sql.Time x, java.util.Calendar cal) throws java.sql.SQLException { rows.setTime(parameterName, x, cal); }
    public void setTime(java.lang.String parameterName, java.sql.Time x) throws java.sql.SQLException { rows.setTime(parameterName, x); }
    public void setTime(int parameterIndex, java.sql.Time x, java.util.Calendar cal) throws java.sql.SQLException { rows.setTime(parameterIndex, x, cal); }
    public void setTime(int parameterIndex, java.sql.Time x) throws java.sql.SQLException { rows.setTime(parameterIndex, x); }
    public void setTimestamp(java.lang.String parameterName, java.sql.Timestamp x, java.util.Calendar cal) throws java.sql.SQLException { rows.setTimestamp(parameterName, x, cal); }
    public void setTimestamp(java.lang.String parameterName, java.sql.Timestamp x) throws java.sql.SQLException { rows.setTimestamp(parameterName, x); }
    public void setTimestamp(int parameterIndex, java.sql.Timestamp x, java.util.Calendar cal) throws java.sql.SQLException { rows.setTimestamp(parameterIndex, x, cal); }
    public void setTimestamp(int parameterIndex, java.sql.Timestamp x) throws java.sql.SQLException { rows.setTimestamp(parameterIndex, x); }
    public void setTransactionIsolation(int level) throws java.sql.SQLException { rows.setTransactionIsolation(level); }
    public void setType(int type) throws java.sql.SQLException { rows.setType(type); }
    public void setTypeMap(java.util.Map<java.lang.String, java.lang.Class<?>> map) throws java.sql.SQLException { rows.setTypeMap(map); }
    public void setURL(int parameterIndex, java.net.URL x) throws java.sql.SQLException { rows.setURL(parameterIndex, x); }
    public void setUrl(java.lang.String url) throws java.sql.SQLException { rows.setUrl(url); }
    public void setUsername(java.lang.String name) throws java.sql.SQLException { rows.setUsername(name); }
    public int size() { return rows.size(); }
    public java.util.Collection<?> toCollection() throws java.sql.SQLException { return rows.toCollection(); }
    public java.util.Collection<?> toCollection(java.lang.String column) throws java.sql.SQLException { return rows.toCollection(column); }
    public java.util.Collection<?> toCollection(int column) throws java.sql.SQLException { return rows.toCollection(column); }
    public void undoDelete() throws java.sql.SQLException { rows.undoDelete(); }
    public void undoInsert() throws java.sql.SQLException { rows.undoInsert(); }
    public void undoUpdate() throws java.sql.SQLException { rows.undoUpdate(); }
    public void unsetMatchColumn(int[] columnIdxes) throws java.sql.SQLException { rows.unsetMatchColumn(columnIdxes); }
    public void unsetMatchColumn(java.lang.String[] columnName) throws java.sql.SQLException { rows.unsetMatchColumn(columnName); }
    public void unsetMatchColumn(java.lang.String columnName) throws java.sql.SQLException { rows.unsetMatchColumn(columnName); }
    public void unsetMatchColumn(int columnIdx) throws java.sql.SQLException { rows.unsetMatchColumn(columnIdx); }
    public <T> T unwrap(java.lang.Class<T> iface) throws java.sql.SQLException { return rows.unwrap(iface); }
    public void updateArray(java.lang.String columnLabel, java.sql.Array x) throws java.sql.SQLException { rows.updateArray(columnLabel, x); }
    public void updateArray(int columnIndex, java.sql.Array x) throws java.sql.SQLException { rows.updateArray(columnIndex, x); }
    public void updateAsciiStream(java.lang.String columnLabel, java.io.InputStream x, int length) throws java.sql.SQLException { rows.updateAsciiStream(columnLabel, x, length); }
    public void updateAsciiStream(java.lang.String columnLabel, java.io.InputStream x, long length) throws java.sql.SQLException { rows.updateAsciiStream(columnLabel, x, length); }
    public void updateAsciiStream(java.lang.String columnLabel, java.io.InputStream x) throws java.sql.SQLException { rows.updateAsciiStream(columnLabel, x); }
    public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length) throws java.sql.SQLException { rows.updateAsciiStream(columnIndex, x, length); }
    public void updateAsciiStream(int columnIndex, java.io.InputStream x, long length) throws java.sql.SQLException { rows.updateAsciiStream(columnIndex, x, length); }
    public void updateAsciiStream(int columnIndex, java.io.InputStream x) throws java.sql.SQLException { rows.updateAsciiStream(columnIndex, x); }
    public void updateBigDecimal(java.lang.String columnLabel, java.math.BigDecimal x) throws java.sql.SQLException { rows.updateBigDecimal(columnLabel, x); }
    public void updateBigDecimal(int columnIndex, java.math.BigDecimal x) throws java.sql.SQLException { rows.updateBigDecimal(columnIndex, x); }
    public void updateBinaryStream(java.lang.String columnLabel, java.io.InputStream x, int length) throws java.sql.SQLException { rows.updateBinaryStream(columnLabel, x, length); }
    public void updateBinaryStream(java.lang.String columnLabel, java.io.InputStream x, long length) throws java.sql.SQLException { rows.updateBinaryStream(columnLabel, x, length); }
    public void updateBinaryStream(java.lang.String columnLabel, java.io.InputStream x) throws java.sql.SQLException { rows.updateBinaryStream(columnLabel, x); }
    public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length) throws java.sql.SQLException { rows.updateBinaryStream(columnIndex, x, length); }
    public void updateBinaryStream(int columnIndex, java.io.InputStream x, long length) throws java.sql.SQLException { rows.updateBinaryStream(columnIndex, x, length); }
    public void updateBinaryStream(int columnIndex, java.io.InputStream x) throws java.sql.SQLException { rows.updateBinaryStream(columnIndex, x); }
    public void updateBlob(java.lang.String columnLabel, java.io.InputStream inputStream, long length) throws java.sql.SQLException { rows.updateBlob(columnLabel, inputStream, length); }
    public void updateBlob(java.lang.String columnLabel, java.io.InputStream inputStream) throws java.sql.SQLException { rows.updateBlob(columnLabel, inputStream); }
    public void updateBlob(java.lang.String columnLabel, java.sql.Blob x) throws java.sql.SQLException { rows.updateBlob(columnLabel, x); }
    public void updateBlob(int columnIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException { rows.updateBlob(columnIndex, inputStream, length); }
    public void updateBlob(int columnIndex, java.io.InputStream inputStream) throws java.sql.SQLException { rows.updateBlob(columnIndex, inputStream); }
    public void updateBlob(int columnIndex, java.sql.Blob x) throws java.sql.SQLException { rows.updateBlob(columnIndex, x); }
    public void updateBoolean(java.lang.String columnLabel, boolean x) throws java.sql.SQLException { rows.updateBoolean(columnLabel, x); }
    public void updateBoolean(int columnIndex, boolean x) throws java.sql.SQLException { rows.updateBoolean(columnIndex, x); }
    public void updateByte(java.lang.String columnLabel, byte x) throws java.sql.SQLException { rows.updateByte(columnLabel, x); }
    public void updateByte(int columnIndex, byte x) throws java.sql.SQLException { rows.updateByte(columnIndex, x); }
    public void updateBytes(java.lang.String columnLabel, byte[] x) throws java.sql.SQLException { rows.updateBytes(columnLabel, x); }
    public void updateBytes(int columnIndex, byte[] x) throws java.sql.SQLException { rows.updateBytes(columnIndex, x); }
    public void updateCharacterStream(java.lang.String columnLabel, java.io.Reader reader, int length) throws java.sql.SQLException { rows.updateCharacterStream(columnLabel, reader, length); }
    public void updateCharacterStream(java.lang.String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException { rows.updateCharacterStream(columnLabel, reader, length); }
    public void updateCharacterStream(java.lang.String columnLabel, java.io.Reader reader) throws java.sql.SQLException { rows.updateCharacterStream(columnLabel, reader); }
    public void updateCharacterStream(int columnIndex, java.io.Reader x, int length) throws java.sql.SQLException { rows.updateCharacterStream(columnIndex, x, length); }
    public void updateCharacterStream(int columnIndex, java.io.Reader x, long length) throws java.sql.SQLException { rows.updateCharacterStream(columnIndex, x, length); }
    public void updateCharacterStream(int columnIndex, java.io.Reader x) throws java.sql.SQLException { rows.updateCharacterStream(columnIndex, x); }
    public void updateClob(java.lang.String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException { rows.updateClob(columnLabel, reader, length); }
    public void updateClob(java.lang.String columnLabel, java.io.Reader reader) throws java.sql.SQLException { rows.updateClob(columnLabel, reader); }
    public void updateClob(java.lang.String columnLabel, java.sql.Clob x) throws java.sql.SQLException { rows.updateClob(columnLabel, x); }
    public void updateClob(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException { rows.updateClob(columnIndex, reader, length); }
    public void updateClob(int columnIndex, java.io.Reader reader) throws java.sql.SQLException { rows.updateClob(columnIndex, reader); }
    public void updateClob(int columnIndex, java.sql.Clob x) throws java.sql.SQLException { rows.updateClob(columnIndex, x); }
    public void updateDate(java.lang.String columnLabel, java.sql.Date x) throws java.sql.SQLException { rows.updateDate(columnLabel, x); }
    public void updateDate(int columnIndex, java.sql.Date x) throws java.sql.SQLException { rows.updateDate(columnIndex, x); }
    public void updateDouble(java.lang.String columnLabel, double x) throws java.sql.SQLException { rows.updateDouble(columnLabel, x); }
    public void updateDouble(int columnIndex, double x) throws java.sql.SQLException { rows.updateDouble(columnIndex, x); }
    public void updateFloat(java.lang.String columnLabel, float x) throws java.sql.SQLException { rows.updateFloat(columnLabel, x); }
    public void updateFloat(int columnIndex, float x) throws java.sql.SQLException { rows.updateFloat(columnIndex, x); }
    public void updateInt(java.lang.String columnLabel, int x) throws java.sql.SQLException { rows.updateInt(columnLabel, x); }
    public void updateInt(int columnIndex, int x) throws java.sql.SQLException { rows.updateInt(columnIndex, x); }
    public void updateLong(java.lang.String columnLabel, long x) throws java.sql.SQLException { rows.updateLong(columnLabel, x); }
    public void updateLong(int columnIndex, long x) throws java.sql.SQLException { rows.updateLong(columnIndex, x); }
    public void updateNCharacterStream(java.lang.String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException { rows.updateNCharacterStream(columnLabel, reader, length); }
    public void updateNCharacterStream(java.lang.String columnLabel, java.io.Reader reader) throws java.sql.SQLException { rows.updateNCharacterStream(columnLabel, reader); }
    public void updateNCharacterStream(int columnIndex, java.io.Reader x, long length) throws java.sql.SQLException { rows.updateNCharacterStream(columnIndex, x, length); }
    public void updateNCharacterStream(int columnIndex, java.io.Reader x) throws java.sql.SQLException { rows.updateNCharacterStream(columnIndex, x); }
    public void updateNClob(java.lang.String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException { rows.updateNClob(columnLabel, reader, length); }
    public void updateNClob(java.lang.String columnLabel, java.io.Reader reader) throws java.sql.SQLException { rows.updateNClob(columnLabel, reader); }
    public void updateNClob(java.lang.String columnLabel, java.sql.NClob nClob) throws java.sql.SQLException { rows.updateNClob(columnLabel, nClob); }
    public void updateNClob(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException { rows.updateNClob(columnIndex, reader, length); }
    public void updateNClob(int columnIndex, java.io.Reader reader) throws java.sql.SQLException { rows.updateNClob(columnIndex, reader); }
    public void updateNClob(int columnIndex, java.sql.NClob nClob) throws java.sql.SQLException { rows.updateNClob(columnIndex, nClob); }
    public void updateNString(java.lang.String columnLabel, java.lang.String nString) throws java.sql.SQLException { rows.updateNString(columnLabel, nString); }
    public void updateNString(int columnIndex, java.lang.String nString) throws java.sql.SQLException { rows.updateNString(columnIndex, nString); }
    public void updateNull(java.lang.String columnLabel) throws java.sql.SQLException { rows.updateNull(columnLabel); }
    public void updateNull(int columnIndex) throws java.sql.SQLException { rows.updateNull(columnIndex); }
    public void updateObject(java.lang.String columnLabel, java.lang.Object x, int scaleOrLength) throws java.sql.SQLException { rows.updateObject(columnLabel, x, scaleOrLength); }
    public void updateObject(java.lang.String columnLabel, java.lang.Object x, java.sql.SQLType targetSqlType, int scaleOrLength) throws java.sql.SQLException { rows.updateObject(columnLabel, x, targetSqlType, scaleOrLength); }
    public void updateObject(java.lang.String columnLabel, java.lang.Object x, java.sql.SQLType targetSqlType) throws java.sql.SQLException { rows.updateObject(columnLabel, x, targetSqlType); }
    public void updateObject(java.lang.String columnLabel, java.lang.Object x) throws java.sql.SQLException { rows.updateObject(columnLabel, x); }
    public void updateObject(int columnIndex, java.lang.Object x, int scaleOrLength) throws java.sql.SQLException { rows.updateObject(columnIndex, x, scaleOrLength); }
    public void updateObject(int columnIndex, java.lang.Object x, java.sql.SQLType targetSqlType, int scaleOrLength) throws java.sql.SQLException { rows.updateObject(columnIndex, x, targetSqlType, scaleOrLength); }
    public void updateObject(int columnIndex, java.lang.Object x, java.sql.SQLType targetSqlType) throws java.sql.SQLException { rows.updateObject(columnIndex, x, targetSqlType); }
    public void updateObject(int columnIndex, java.lang.Object x) throws java.sql.SQLException { rows.updateObject(columnIndex, x); }
    public void updateRef(java.lang.String columnLabel, java.sql.Ref x) throws java.sql.SQLException { rows.updateRef(columnLabel, x); }
    public void updateRef(int columnIndex, java.sql.Ref x) throws java.sql.SQLException { rows.updateRef(columnIndex, x); }
    public void updateRow() throws java.sql.SQLException { rows.updateRow(); }
    public void updateRowId(java.lang.String columnLabel, java.sql.RowId x) throws java.sql.SQLException { rows.updateRowId(columnLabel, x); }
    public void updateRowId(int columnIndex, java.sql.RowId x) throws java.sql.SQLException { rows.updateRowId(columnIndex, x); }
    public void updateSQLXML(java.lang.String columnLabel, java.sql.SQLXML xmlObject) throws java.sql.SQLException { rows.updateSQLXML(columnLabel, xmlObject); }
    public void updateSQLXML(int columnIndex, java.sql.SQLXML xmlObject) throws java.sql.SQLException { rows.updateSQLXML(columnIndex, xmlObject); }
    public void updateShort(java.lang.String columnLabel, short x) throws java.sql.SQLException { rows.updateShort(columnLabel, x); }
    public void updateShort(int columnIndex, short x) throws java.sql.SQLException { rows.updateShort(columnIndex, x); }
    public void updateString(java.lang.String columnLabel, java.lang.String x) throws java.sql.SQLException { rows.updateString(columnLabel, x); }
    public void updateString(int columnIndex, java.lang.String x) throws java.sql.SQLException { rows.updateString(columnIndex, x); }
    public void updateTime(java.lang.String columnLabel, java.sql.Time x) throws java.sql.SQLException { rows.updateTime(columnLabel, x); }
    public void updateTime(int columnIndex, java.sql.Time x) throws java.sql.SQLException { rows.updateTime(columnIndex, x); }
    public void updateTimestamp(java.lang.String columnLabel, java.sql.Timestamp x) throws java.sql.SQLException { rows.updateTimestamp(columnLabel, x); }
    public void updateTimestamp(int columnIndex, java.sql.Timestamp x) throws java.sql.SQLException { rows.updateTimestamp(columnIndex, x); }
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
