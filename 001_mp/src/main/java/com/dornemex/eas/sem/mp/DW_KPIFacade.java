/*
 * Implements IDW_KPIFacade with four update and delete pairs, covering kpi values, kpi orgs, kpis
 * and blocks, all forwarded to a DW_KPIFacadeController. Each update takes no argument beyond the
 * current Context, while each delete takes a single String id. Every call returns nothing and
 * rethrows a RemoteException as EJBRemoteException, and only BOSException is declared. Like
 * DWKPIFacade, it extends AbstractBizCtrl, but its getType literal differs from DWKPIFacade's.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.sem.mp.app.DW_KPIFacadeController;
import java.rmi.RemoteException;

public class DW_KPIFacade extends AbstractBizCtrl implements IDW_KPIFacade
{
    public DW_KPIFacade()
    {
        super();
        registerInterface(IDW_KPIFacade.class, this);
    }
    public DW_KPIFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IDW_KPIFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This literal differs from the one in DWKPIFacade, so the two facades are created as
        // separate BOS types.
        return new BOSObjectType("C55E2932");
    }
    private DW_KPIFacadeController getController() throws BOSException
    {
        // Throws ClassCastException if the framework returns another controller type.
        return (DW_KPIFacadeController)getBizController();
    }
    /**
     * Takes no arguments besides the Context, so what gets updated is left entirely to the
     * controller.
     */
    public void updateKpivalue() throws BOSException
    {
        try {
            getController().updateKpivalue(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void deleteKpivalue(String projId) throws BOSException
    {
        try {
            getController().deleteKpivalue(getContext(), projId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateKpiOrg() throws BOSException
    {
        try {
            getController().updateKpiOrg(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void deleteKpiOrg(String orgId) throws BOSException
    {
        try {
            getController().deleteKpiOrg(getContext(), orgId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateKpi() throws BOSException
    {
        try {
            getController().updateKpi(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void deleteKpi(String kpiId) throws BOSException
    {
        try {
            getController().deleteKpi(getContext(), kpiId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBlock() throws BOSException
    {
        try {
            getController().updateBlock(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes partId. Each delete here passes its single id string straight through, so empty or
     * null values reach the controller unchecked.
     */
    public void deleteBlock(String partId) throws BOSException
    {
        try {
            getController().deleteBlock(getContext(), partId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
