// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent.
package com.dornemex.bos.ctrl.kdf.table.event;

public class KDTDataRequestEvent extends java.util.EventObject
{
/** A request for (or the filling of) table rows first..last. */
    private final int firstRow, lastRow;
    public KDTDataRequestEvent(Object source, int firstRow, int lastRow) { super(source); this.firstRow = firstRow; this.lastRow = lastRow; }
    public int getFirstRow() { return firstRow; }
    public int getLastRow() { return lastRow; }
}
