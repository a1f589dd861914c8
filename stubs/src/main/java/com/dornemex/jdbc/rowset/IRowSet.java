// Stand-in for the platform's com.dornemex.jdbc.rowset.IRowSet: a disconnected, scrollable result of a query.
package com.dornemex.jdbc.rowset;

public interface IRowSet extends javax.sql.rowset.CachedRowSet
{
}
