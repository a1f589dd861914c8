// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.InsertType.
package com.dornemex.bos.ctrl.excel.model.struct;

public class InsertType
{
/** How inserted cells take their style. */
    public static final int FLLOW_UP_STYLE = 1, FLLOW_DOWN_STYLE = 2, NO_STYLE = 0;
}
