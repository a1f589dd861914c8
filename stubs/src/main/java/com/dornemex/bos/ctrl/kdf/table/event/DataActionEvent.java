// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.DataActionEvent.
package com.dornemex.bos.ctrl.kdf.table.event;

public class DataActionEvent extends java.util.EventObject
{
/** An import action on a table, with its parameters. */
    private final int type;
    private final java.util.Map parMap;
    public DataActionEvent(Object source, int type, java.util.Map parMap) { super(source); this.type = type; this.parMap = parMap; }
    public int getType() { return type; }
    public java.util.Map getParMap() { return parMap; }
}
