/*
 * Empty base for a report UI handler; all behaviour is inherited from CommRptBaseUIHandler.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.report.app.CommRptBaseUIHandler;

public abstract class AbstractRelationMatchUIHandler extends CommRptBaseUIHandler
{
}
