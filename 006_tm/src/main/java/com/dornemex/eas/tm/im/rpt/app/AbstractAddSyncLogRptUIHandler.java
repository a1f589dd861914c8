/*
 * Abstract report UI handler that declares nothing and takes all of its behavior from
 * CommRptBaseUIHandler.
 */
package com.dornemex.eas.tm.im.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.report.app.CommRptBaseUIHandler;

public abstract class AbstractAddSyncLogRptUIHandler extends CommRptBaseUIHandler
{
}
