/*
 * Report controller base that only supplies its BOS object type. All report behaviour is inherited
 * from CommRptBaseControllerBean.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.app.CommRptBaseControllerBean;

public abstract class AbstractBalanceAnalysisReportFacadeControllerBean extends CommRptBaseControllerBean implements BalanceAnalysisReportFacadeController
{
    protected AbstractBalanceAnalysisReportFacadeControllerBean()
    {
    }

    /**
     * Returns a new BOSObjectType with the same fixed code on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5DD1E51F");
    }
}
