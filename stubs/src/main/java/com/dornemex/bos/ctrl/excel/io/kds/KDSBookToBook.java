// Stand-in for the platform's com.dornemex.bos.ctrl.excel.io.kds.KDSBookToBook.
package com.dornemex.bos.ctrl.excel.io.kds;

public class KDSBookToBook
{
    public static com.dornemex.bos.ctrl.excel.model.struct.Book traslate(com.dornemex.bos.ctrl.kdf.kds.KDSBook kdsBook) { return kdsBook == null ? null : kdsBook.getBook(); }
}
