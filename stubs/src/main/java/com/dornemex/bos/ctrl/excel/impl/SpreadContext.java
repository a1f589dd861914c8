// Stand-in for the platform's com.dornemex.bos.ctrl.excel.impl.SpreadContext.
package com.dornemex.bos.ctrl.excel.impl;

public class SpreadContext
{
/** The spreadsheet an action runs in. */
    private final com.dornemex.bos.ctrl.excel.core.KDSpread spread;
    public SpreadContext(com.dornemex.bos.ctrl.excel.core.KDSpread spread) { this.spread = spread; }
    public com.dornemex.bos.ctrl.excel.core.KDSpread getSpread() { return spread; }
}
