// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.read.POIXlsReader.
package com.dornemex.bos.ctrl.kdf.read;

public class POIXlsReader
{
    /** Reads the Excel file into a spreadsheet book. */
    public static com.dornemex.bos.ctrl.kdf.kds.KDSBook parse2(String fileName) throws java.io.IOException { return com.dornemex.bos.ctrl.kdf.kds.KDSBook.read(fileName); }
}
