/*
 * Declares an empty abstract subclass of CommRptBaseConditionUIHandler that adds no members of its
 * own.
 */
package com.dornemex.eas.tm.im.rpt.app;

import com.dornemex.eas.framework.report.app.CommRptBaseConditionUIHandler;

public abstract class AbstractAddSyncLogRptConditionUIHandler extends CommRptBaseConditionUIHandler
{
}
