// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.IF7ObjectProvider.
package com.dornemex.bos.ctrl.extendcontrols;

public interface IF7ObjectProvider
{
}
