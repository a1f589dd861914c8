// Stand-in for the platform's com.dornemex.eas.framework.query.QuickFilteringSupportManager.
package com.dornemex.eas.framework.query;

public class QuickFilteringSupportManager
{
/** The quick filter of a list: its supported items over the list's table. */
    private Object owner;
    private QuickFilteringSupportItems items;
    private com.dornemex.bos.ctrl.kdf.table.KDTable table;
    public QuickFilteringSupportManager() { }
    public QuickFilteringSupportManager(Object owner, QuickFilteringSupportItems items, com.dornemex.bos.ctrl.kdf.table.KDTable table) { this.owner = owner; this.items = items; this.table = table; }
    public QuickFilteringSupportItems getItems() { return items; }
    public com.dornemex.bos.ctrl.kdf.table.KDTable getTable() { return table; }
}
