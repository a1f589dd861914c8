// Stand-in for the platform's com.dornemex.eas.fi.newrpt.SpreadHelper.
package com.dornemex.eas.fi.newrpt;

/** Spreadsheet helpers of report screens. */
public class SpreadHelper
{
    /** A deep copy of a book (its cells, formulas and user objects). */
    public static com.dornemex.bos.ctrl.excel.model.struct.Book copyBook(com.dornemex.bos.ctrl.excel.model.struct.Book book) throws java.io.IOException
    {
        return com.dornemex.bos.ctrl.excel.io.BookIOUtil.unpack(com.dornemex.bos.ctrl.excel.io.BookIOUtil.pack(book, null), null, null);
    }
}
