/*
 * Report facade that inherits the data-fetch facade and adds handleRiskAnakysis. Each call is
 * forwarded to its business controller together with the facade's Context.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.RiskScreeningAnalysisFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class RiskScreeningAnalysisFacade extends DataFetchAnalysisFacade implements IRiskScreeningAnalysisFacade
{
    public RiskScreeningAnalysisFacade()
    {
        super();
        // super() has already registered IDataFetchAnalysisFacade, so this object ends up
        // registered under both interfaces.
        registerInterface(IRiskScreeningAnalysisFacade.class, this);
    }
    public RiskScreeningAnalysisFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IRiskScreeningAnalysisFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Overrides the parent's key; RiskScreeningAnalysisFacadeFactory uses the same string.
        return new BOSObjectType("5F0F2442");
    }
    private RiskScreeningAnalysisFacadeController getController() throws BOSException
    {
        return (RiskScreeningAnalysisFacadeController)getBizController();
    }
    /**
     *客户历史数据分析报表取数--客户风险筛查
     */
    public Map handleRiskAnakysis(Map param) throws BOSException, EASBizException
    {
        try {
            // The map goes to the controller unchanged, and the controller's result is returned as
            // is.
            return getController().handleRiskAnakysis(getContext(), param);
        }
        catch(RemoteException err) {
            // RemoteException is not in the declared throws list, so it is wrapped rather than
            // propagated.
            throw new EJBRemoteException(err);
        }
    }

}
