/*
 * Client-side facade for the analysis service. Each public method gets the bound
 * TaxAnalysisFacadeController, passes this object's Context along with the caller's arguments, and
 * wraps any RemoteException in EJBRemoteException. Callers therefore never pass a context
 * themselves.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.rpt.app.TaxAnalysisFacadeController;

import java.rmi.RemoteException;
import java.util.Set;

public class TaxAnalysisFacade extends AbstractBizCtrl implements ITaxAnalysisFacade
{
    public TaxAnalysisFacade()
    {
        super();
        // Both constructors register the interface, so a lookup by ITaxAnalysisFacade finds this
        // instance whichever constructor built it.
        registerInterface(ITaxAnalysisFacade.class, this);
    }
    public TaxAnalysisFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxAnalysisFacade.class, this);
    }
    public com.dornemex.bos.util.BOSObjectType getType()
    {
        // TaxAnalysisFacadeFactory uses the same type code, so the two must stay equal.
        return new com.dornemex.bos.util.BOSObjectType("3BE0AFEE");
    }
    private TaxAnalysisFacadeController getController() throws BOSException
    {
        // The cast throws ClassCastException if the bound controller is not a
        // TaxAnalysisFacadeController.
        return (TaxAnalysisFacadeController)getBizController();
    }
    /**
     *根据分组ID获取数据源
     */
    public Set getDataSourceByID(String groupID) throws BOSException, EASBizException
    {
        try {
            // The facade inserts getContext() as the first controller argument.
            return getController().getDataSourceByID(getContext(), groupID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *添加分析分组对应的数据源
     */
    public void addAnlsDataSource(String itemID, String dataSouceID) throws BOSException, EASBizException
    {
        try {
            // The item and data-source IDs are forwarded unchanged; only a RemoteException is
            // converted.
            getController().addAnlsDataSource(getContext(), itemID, dataSouceID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
