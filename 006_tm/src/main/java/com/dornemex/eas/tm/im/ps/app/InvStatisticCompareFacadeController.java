/*
 * Remote contract for the statistic comparison report that adds no methods to the report base.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.dornemex.eas.framework.report.app.CommRptBaseController;

public interface InvStatisticCompareFacadeController extends CommRptBaseController
{
}
