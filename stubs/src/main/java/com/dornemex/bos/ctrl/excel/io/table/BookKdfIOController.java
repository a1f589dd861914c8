// Stand-in for the platform's com.dornemex.bos.ctrl.excel.io.table.BookKdfIOController.
package com.dornemex.bos.ctrl.excel.io.table;

/** Options for reading books stored in the older table format; keeps the user-object converter. */
public class BookKdfIOController
{
    private Object tableUOTrans;
    public Object getTableUOTrans() { return tableUOTrans; }
    public void setTableUOTrans(Object trans) { tableUOTrans = trans; }
}
