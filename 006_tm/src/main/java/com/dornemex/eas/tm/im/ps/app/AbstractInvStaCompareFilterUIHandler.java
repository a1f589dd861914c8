/*
 * Abstract report-condition UI handler base for the statistic comparison filter that adds nothing
 * to its parent.
 */
package com.dornemex.eas.tm.im.ps.app;

public abstract class AbstractInvStaCompareFilterUIHandler extends com.dornemex.eas.framework.report.app.CommRptBaseConditionUIHandler 
{
    public AbstractInvStaCompareFilterUIHandler() 
    {
        super();
    }
	
}
