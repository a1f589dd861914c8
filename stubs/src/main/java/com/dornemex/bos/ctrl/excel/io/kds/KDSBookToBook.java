// Stand-in for the platform's com.dornemex.bos.ctrl.excel.io.kds.KDSBookToBook.
package com.dornemex.bos.ctrl.excel.io.kds;

public class KDSBookToBook
{
}
