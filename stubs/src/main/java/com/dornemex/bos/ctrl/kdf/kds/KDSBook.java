// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.kds.KDSBook.
package com.dornemex.bos.ctrl.kdf.kds;

public class KDSBook
{
}
