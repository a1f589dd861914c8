// Stand-in for the platform's com.dornemex.bos.ctrl.excel.io.table.IBookKdfUOTrans.
package com.dornemex.bos.ctrl.excel.io.table;

/** Converts user objects of the older table format into book user objects. */
public interface IBookKdfUOTrans
{
}
