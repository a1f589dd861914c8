/*
 * Client-side facade for the KPI display schema object, built on CoreBase. Each method asks
 * getContext for the current Context and passes it, together with its arguments, to the
 * DisplaySchemaKPIController returned by getBizController, and returns that result directly. A
 * RemoteException is rethrown as EJBRemoteException, so no method declares RemoteException.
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
import com.dornemex.eas.sem.mp.app.DisplaySchemaKPIController;
import java.rmi.RemoteException;

public class DisplaySchemaKPI extends CoreBase implements IDisplaySchemaKPI
{
    public DisplaySchemaKPI()
    {
        super();
        // Both constructors register IDisplaySchemaKPI, so either way of building the object
        // exposes that interface.
        registerInterface(IDisplaySchemaKPI.class, this);
    }
    public DisplaySchemaKPI(Context ctx)
    {
        super(ctx);
        registerInterface(IDisplaySchemaKPI.class, this);
    }
    public BOSObjectType getType()
    {
        // DisplaySchemaKPIFactory uses this same literal, so both places must change together.
        return new BOSObjectType("6AF42861");
    }
    private DisplaySchemaKPIController getController() throws BOSException
    {
        // Throws ClassCastException if the bound controller is not a DisplaySchemaKPIController.
        // All lookups call this first.
        return (DisplaySchemaKPIController)getBizController();
    }
    public DisplaySchemaKPIInfo getDisplaySchemaKPIInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDisplaySchemaKPIInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // Wraps the remote failure as in each method below.
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaKPIInfo getDisplaySchemaKPIInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Passes the selector through without reading it.
            return getController().getDisplaySchemaKPIInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaKPIInfo getDisplaySchemaKPIInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string is not checked before it is handed on.
            return getController().getDisplaySchemaKPIInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaKPICollection getDisplaySchemaKPICollection() throws BOSException
    {
        try {
            // Only the Context is sent here, with no filtering argument.
            return getController().getDisplaySchemaKPICollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaKPICollection getDisplaySchemaKPICollection(EntityViewInfo view) throws BOSException
    {
        try {
            // Forwards the EntityViewInfo unchanged.
            return getController().getDisplaySchemaKPICollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaKPICollection getDisplaySchemaKPICollection(String oql) throws BOSException
    {
        try {
            return getController().getDisplaySchemaKPICollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
