// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.read.POIXlsxReader.
package com.dornemex.bos.ctrl.kdf.read;

public class POIXlsxReader
{
}
