// Stand-in for the platform's com.dornemex.bos.ctrl.excel.io.kds.BookToKDSBook.
package com.dornemex.bos.ctrl.excel.io.kds;

public class BookToKDSBook
{
}
