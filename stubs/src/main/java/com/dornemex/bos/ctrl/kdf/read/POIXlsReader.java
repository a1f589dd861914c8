// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.read.POIXlsReader.
package com.dornemex.bos.ctrl.kdf.read;

public class POIXlsReader
{
}
