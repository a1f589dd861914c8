/*
 * Declares the report controller contract by extending CommRptBaseController without adding any
 * methods.
 */
package com.dornemex.eas.tm.im.rpt.app;

import com.dornemex.eas.framework.report.app.CommRptBaseController;

public interface AddSyncLogRptFacadeController extends CommRptBaseController
{
}
