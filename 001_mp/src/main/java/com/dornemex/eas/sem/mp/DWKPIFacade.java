/*
 * Implements IDWKPIFacade by starting calculations on a DWKPIFacadeController. It extends
 * AbstractBizCtrl rather than DataBase and has no add, delete or query methods. Both methods pass
 * the current Context first, return nothing and turn a RemoteException into EJBRemoteException.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.sem.mp.app.DWKPIFacadeController;
import java.rmi.RemoteException;

public class DWKPIFacade extends AbstractBizCtrl implements IDWKPIFacade
{
    public DWKPIFacade()
    {
        super();
        registerInterface(IDWKPIFacade.class, this);
    }
    public DWKPIFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IDWKPIFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("9723716B");
    }
    private DWKPIFacadeController getController() throws BOSException
    {
        return (DWKPIFacadeController)getBizController();
    }
    /**
     * Takes only a period id string and returns nothing.
     */
    public void calculateFactKpi(String periodId) throws BOSException
    {
        try {
            getController().calculateFactKpi(getContext(), periodId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes a whole DWCalculateSchemaInfo, the same record type that DWCalculateSchema adds and
     * queries, instead of an id.
     */
    public void manualCalculateFactKpi(DWCalculateSchemaInfo schemaInfo) throws BOSException
    {
        try {
            getController().manualCalculateFactKpi(getContext(), schemaInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
