/*
 * Serves SolutionRelaKPIInfo reads by delegating to SolutionRelaKPIController. Each method obtains
 * the controller, puts this object's context ahead of the caller's arguments, and returns what the
 * controller returns. A single record is looked up by primary key, by key with a
 * SelectorItemCollection, or by OQL. A collection is fetched through an EntityViewInfo, with no
 * filter, or by OQL. Any RemoteException is rethrown as EJBRemoteException.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.sem.mp.app.SolutionRelaKPIController;
import java.rmi.RemoteException;

public class SolutionRelaKPI extends CoreBase implements ISolutionRelaKPI
{
    public SolutionRelaKPI()
    {
        super();
        registerInterface(ISolutionRelaKPI.class, this);
    }
    public SolutionRelaKPI(Context ctx)
    {
        super(ctx);
        // Registration under ISolutionRelaKPI happens in both constructors, so neither way of
        // building the object skips it.
        registerInterface(ISolutionRelaKPI.class, this);
    }
    /**
     * Uses the same literal as SolutionRelaKPIFactory and returns a fresh BOSObjectType on every
     * call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("6BE42EC6");
    }
    private SolutionRelaKPIController getController() throws BOSException
    {
        // Throws ClassCastException here, before any controller method runs, if the bound
        // controller is of another type.
        return (SolutionRelaKPIController)getBizController();
    }
    public SolutionRelaKPIInfo getSolutionRelaKPIInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getSolutionRelaKPIInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // The catch is needed because the controller methods declare the checked
            // RemoteException and this class's methods do not.
            throw new EJBRemoteException(err);
        }
    }
    public SolutionRelaKPIInfo getSolutionRelaKPIInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getSolutionRelaKPIInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SolutionRelaKPIInfo getSolutionRelaKPIInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getSolutionRelaKPIInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SolutionRelaKPICollection getSolutionRelaKPICollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getSolutionRelaKPICollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SolutionRelaKPICollection getSolutionRelaKPICollection() throws BOSException
    {
        try {
            return getController().getSolutionRelaKPICollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SolutionRelaKPICollection getSolutionRelaKPICollection(String oql) throws BOSException
    {
        try {
            return getController().getSolutionRelaKPICollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
