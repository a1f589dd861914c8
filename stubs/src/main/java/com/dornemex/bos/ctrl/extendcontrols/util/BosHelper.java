// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.util.BosHelper.
package com.dornemex.bos.ctrl.extendcontrols.util;

public class BosHelper
{
/** Query metadata helpers. */
    /** The key field of a query's main object: "id". */
    public static String getMainObjectPKField(Object query) { return "id"; }
}
