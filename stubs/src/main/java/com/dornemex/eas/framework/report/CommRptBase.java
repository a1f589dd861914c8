// Stand-in for the platform's com.dornemex.eas.framework.report.CommRptBase.
package com.dornemex.eas.framework.report;

/** Base of report facades: a business object whose calls go to its controller bean in-process. */
public abstract class CommRptBase extends com.dornemex.bos.framework.AbstractBizCtrl implements ICommRptBase
{
    public CommRptBase() { super(); }
    public CommRptBase(com.dornemex.bos.Context ctx) { super(ctx); }
}
