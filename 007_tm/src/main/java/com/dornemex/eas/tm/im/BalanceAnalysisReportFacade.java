/*
 * Report business object that declares no operations of its own beyond CommRptBase. It binds
 * itself to a type id through getType and registers under IBalanceAnalysisReportFacade in both
 * constructors.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.CommRptBase;
import com.dornemex.eas.tm.im.app.BalanceAnalysisReportFacadeController;

public class BalanceAnalysisReportFacade extends CommRptBase implements IBalanceAnalysisReportFacade
{
    public BalanceAnalysisReportFacade()
    {
        super();
        registerInterface(IBalanceAnalysisReportFacade.class, this);
    }
    public BalanceAnalysisReportFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IBalanceAnalysisReportFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Must stay equal to the id used in BalanceAnalysisReportFacadeFactory.
        return new BOSObjectType("5DD1E51F");
    }
    private BalanceAnalysisReportFacadeController getController() throws BOSException
    {
        return (BalanceAnalysisReportFacadeController)getBizController();
    }
}
