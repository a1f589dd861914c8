/*
 * Client-side business object for one fixed object type that forwards every read, cancel,
 * cancelCancel and batchDelete request to the TaxLeadTimeController obtained from its base class,
 * passing the current context as the first argument. Each method fetches the context and
 * controller afresh on every call, so nothing is cached between calls. A RemoteException from the
 * controller is rewrapped as EJBRemoteException, while BOSException and EASBizException pass
 * through unchanged.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.app.TaxLeadTimeController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public class TaxLeadTime extends DataBase implements ITaxLeadTime
{
    public TaxLeadTime()
    {
        super();
        // Both constructors register this object under ITaxLeadTime, so either construction path
        // ends with the same registration; a new constructor should do the same.
        registerInterface(ITaxLeadTime.class, this);
    }
    public TaxLeadTime(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxLeadTime.class, this);
    }
    public BOSObjectType getType()
    {
        // The literal matches the one TaxLeadTimeFactory uses, so the two must be kept in step.
        return new BOSObjectType("F25E9302");
    }
    private TaxLeadTimeController getController() throws BOSException
    {
        // The cast assumes the base class returns a TaxLeadTimeController; any other controller
        // type makes every method here fail with ClassCastException.
        return (TaxLeadTimeController)getBizController();
    }
    @Override
    public TaxLeadTimeInfo getTaxLeadTimeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            // The pk overload returns whatever the controller returns; the selector overload below
            // additionally forwards the selector unchanged.
            return getController().getTaxLeadTimeInfo(ctx, pk);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxLeadTimeInfo getTaxLeadTimeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxLeadTimeInfo(ctx, pk, selector);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxLeadTimeInfo getTaxLeadTimeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            // The oql string is forwarded as given; no parsing or checking happens here.
            return getController().getTaxLeadTimeInfo(ctx, oql);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxLeadTimeCollection getTaxLeadTimeCollection() throws BOSException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxLeadTimeCollection(ctx);
        }
        catch (RemoteException e)
        {
            // Only RemoteException is caught here; the collection getters declare no
            // EASBizException, so nothing else is converted.
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxLeadTimeCollection getTaxLeadTimeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxLeadTimeCollection(ctx, view);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxLeadTimeCollection getTaxLeadTimeCollection(String oql) throws BOSException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxLeadTimeCollection(ctx, oql);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public ArrayList cancel(Set idList) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            // The id set and the resulting list pass through untouched; what the list holds is
            // decided by the controller.
            return getController().cancel(ctx, idList);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public ArrayList cancelCancel(Set idList) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            return getController().cancelCancel(ctx, idList);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public ArrayList batchDelete(Set idList) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            return getController().batchDelete(ctx, idList);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

}
