/*
 * Ties the DataFetchAnalysisFacadeController interface to CommRptBaseControllerBean, and
 * getBOSType returns a fixed BOS object type that subclasses may replace.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.app.CommRptBaseControllerBean;

public abstract class AbstractDataFetchAnalysisFacadeControllerBean extends CommRptBaseControllerBean implements DataFetchAnalysisFacadeController
{
	protected AbstractDataFetchAnalysisFacadeControllerBean()
    {
    }

	protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("A88A0343");
    }


}
