// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.ExtendResultObject.
package com.dornemex.bos.ctrl.extendcontrols;

public class ExtendResultObject
{
/** The result of a prompt query: the row set and whether to run the query. */
    private boolean executeQuery = true;
    private com.dornemex.jdbc.rowset.IRowSet rowset;
    public ExtendResultObject() { }
    public void setExecuteQuery(boolean b) { executeQuery = b; }
    public boolean isExecuteQuery() { return executeQuery; }
    public void setRowset(com.dornemex.jdbc.rowset.IRowSet rs) { rowset = rs; }
    public com.dornemex.jdbc.rowset.IRowSet getRowset() { return rowset; }
}
