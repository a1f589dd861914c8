// Stand-in for the platform's com.dornemex.eas.fi.rpt.VirtualSheetParam.
package com.dornemex.eas.fi.rpt;

/** A bill that carries a spreadsheet book (report templates and reports); saved like any bill. */
public abstract class VirtualSheetParam extends com.dornemex.eas.framework.CoreBillBase implements IVirtualSheetParam
{
    public VirtualSheetParam() { super(); }
    public VirtualSheetParam(com.dornemex.bos.Context ctx) { super(ctx); }
}
