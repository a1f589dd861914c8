// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.excel.BookDataWrapper.
package com.dornemex.bos.ctrl.kdf.excel;

public class BookDataWrapper
{
/** A book prepared for export, with what to export. */
    private final Object book;
    private boolean exportFormula, exportCustomerFomulas, showValue = true, exportHideCols, exportHideRows;
    public BookDataWrapper(Object book) { this.book = book; }
    public Object getBook() { return book; }
    public void setExportFormula(boolean b) { exportFormula = b; }
    public void setExportCustomerFomulas(boolean b) { exportCustomerFomulas = b; }
    public void setShowValue(boolean b) { showValue = b; }
    public void setExportHideCols(boolean b) { exportHideCols = b; }
    public void setExportHideRows(boolean b) { exportHideRows = b; }
}
