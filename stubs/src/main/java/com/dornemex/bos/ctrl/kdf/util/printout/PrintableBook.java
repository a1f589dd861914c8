// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.printout.PrintableBook.
package com.dornemex.bos.ctrl.kdf.util.printout;

public class PrintableBook
{
}
