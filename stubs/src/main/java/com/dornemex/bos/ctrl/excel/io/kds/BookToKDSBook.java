// Stand-in for the platform's com.dornemex.bos.ctrl.excel.io.kds.BookToKDSBook.
package com.dornemex.bos.ctrl.excel.io.kds;

public class BookToKDSBook
{
    /** The book in exchange form, keeping only the named sheets (all when null). */
    public static com.dornemex.bos.ctrl.kdf.kds.KDSBook traslate(com.dornemex.bos.ctrl.excel.model.struct.Book book, String[] sheetNames)
    {
        com.dornemex.bos.ctrl.kdf.kds.KDSBook k = new com.dornemex.bos.ctrl.kdf.kds.KDSBook(book);
        k.setSheetNames(sheetNames);
        return k;
    }
}
