/*
 * Empty base for a report condition UI handler; all behaviour is inherited from
 * CommRptBaseConditionUIHandler.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.report.app.CommRptBaseConditionUIHandler;

public abstract class AbstractRelationMatchFilterUIHandler extends CommRptBaseConditionUIHandler
{
}
