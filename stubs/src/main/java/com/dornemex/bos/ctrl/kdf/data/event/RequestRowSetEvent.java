// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetEvent.
package com.dornemex.bos.ctrl.kdf.data.event;

import com.dornemex.jdbc.rowset.IRowSet;

public class RequestRowSetEvent extends java.util.EventObject
{
/** A request for the row set behind a table or report. */
    private IRowSet rowSet;
    private Object param1, param2;
    public RequestRowSetEvent(Object source) { super(source); }
    public RequestRowSetEvent(Object source, Object param1, Object param2) { super(source); this.param1 = param1; this.param2 = param2; }
    public IRowSet getRowSet() { return rowSet; }
    public void setRowSet(IRowSet rs) { rowSet = rs; }
    public Object getParam1() { return param1; }
    public Object getParam2() { return param2; }
}
