// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.printout.PrintableBook.
package com.dornemex.bos.ctrl.kdf.util.printout;

public class PrintableBook
{
/** A book prepared for printing or export (PDF, HTML). */
    private final com.dornemex.bos.ctrl.kdf.kds.KDSBook book;
    public PrintableBook(com.dornemex.bos.ctrl.kdf.kds.KDSBook book) { this.book = book; }
    public com.dornemex.bos.ctrl.kdf.kds.KDSBook getKDSBook() { return book; }
}
