// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.data.impl.BOSQueryDelegate.
package com.dornemex.bos.ctrl.kdf.data.impl;

public interface BOSQueryDelegate
{
}
