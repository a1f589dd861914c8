/*
 * Forwards each request, whether a read by key, by key and selector or by query string, or cancel,
 * cancelCancel and batchDelete on id sets, to the TaxNotesController supplied by the DataBase
 * parent, always passing the current context first. A RemoteException from any controller call is
 * rethrown as EJBRemoteException; other declared exceptions propagate as thrown.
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
import com.dornemex.eas.tm.td.cloud.app.TaxNotesController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public class TaxNotes extends DataBase implements ITaxNotes
{
    public TaxNotes()
    {
        super();
        // Registration under ITaxNotes happens in both constructors so objects built either way
        // expose the same interface registration.
        registerInterface(ITaxNotes.class, this);
    }
    public TaxNotes(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxNotes.class, this);
    }
    public BOSObjectType getType()
    {
        // Must stay equal to the literal in TaxNotesFactory, which builds instances for this same
        // type.
        return new BOSObjectType("5422B6A8");
    }
    private TaxNotesController getController() throws BOSException
    {
        // Fails with ClassCastException if the parent supplies a controller of another type; every
        // public method goes through here.
        return (TaxNotesController)getBizController();
    }
    @Override
    public TaxNotesInfo getTaxNotesInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The context is read on each call rather than stored, so each call uses whatever
            // context the object holds at that moment.
            Context ctx = getContext();
            return getController().getTaxNotesInfo(ctx, pk);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNotesInfo getTaxNotesInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxNotesInfo(ctx, pk, selector);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNotesInfo getTaxNotesInfo(String oql) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            // A null or malformed oql is passed on as is; no check happens in this method.
            return getController().getTaxNotesInfo(ctx, oql);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNotesCollection getTaxNotesCollection() throws BOSException
    {
        try {
            Context ctx = getContext();
            // The no-argument form asks the controller for a collection with no view or query
            // supplied.
            return getController().getTaxNotesCollection(ctx);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNotesCollection getTaxNotesCollection(EntityViewInfo view) throws BOSException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxNotesCollection(ctx, view);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNotesCollection getTaxNotesCollection(String oql) throws BOSException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxNotesCollection(ctx, oql);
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
            // The Set is handed over as received; null or empty sets are not rejected here, and
            // the returned list comes straight from the controller.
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
