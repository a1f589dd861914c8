// Stand-in for the platform's com.dornemex.eas.fi.rpt.app.VirtualSheetParamControllerBean.
package com.dornemex.eas.fi.rpt.app;

/** Server side of bills with a book: the generic bill save and submit. */
public abstract class VirtualSheetParamControllerBean extends com.dornemex.eas.framework.app.CoreBillBaseControllerBean implements VirtualSheetParamController
{
}
