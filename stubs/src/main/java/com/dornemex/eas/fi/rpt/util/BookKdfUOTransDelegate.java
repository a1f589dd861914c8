// Stand-in for the platform's com.dornemex.eas.fi.rpt.util.BookKdfUOTransDelegate.
package com.dornemex.eas.fi.rpt.util;

/** Several user-object converters used in turn. */
public class BookKdfUOTransDelegate implements com.dornemex.bos.ctrl.excel.io.table.IBookKdfUOTrans
{
    private final java.util.List<com.dornemex.bos.ctrl.excel.io.table.IBookKdfUOTrans> delegates = new java.util.ArrayList<com.dornemex.bos.ctrl.excel.io.table.IBookKdfUOTrans>();
    public void add(com.dornemex.bos.ctrl.excel.io.table.IBookKdfUOTrans t) { delegates.add(t); }
    public java.util.List<com.dornemex.bos.ctrl.excel.io.table.IBookKdfUOTrans> getDelegates() { return delegates; }
}
