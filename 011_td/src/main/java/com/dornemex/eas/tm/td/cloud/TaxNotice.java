/*
 * Client-side bill object that forwards collection and single-record reads plus four
 * state-changing actions, publish, cancelPublish, setTop and cancelSetTop, to the
 * TaxNoticeController obtained from its CoreBillBase parent. Each method passes the current
 * context first and the caller's argument unchanged; the four actions return nothing, so success
 * is signalled only by the absence of an exception. A RemoteException is rethrown as
 * EJBRemoteException; BOSException and EASBizException pass through.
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
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.TaxNoticeController;

import java.rmi.RemoteException;

public class TaxNotice extends CoreBillBase implements ITaxNotice
{
    public TaxNotice()
    {
        super();
        // Both constructors register under ITaxNotice so the object carries that registration
        // whichever way it is built.
        registerInterface(ITaxNotice.class, this);
    }
    public TaxNotice(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxNotice.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is created on every call; the literal fixes which object type this
        // class reports.
        return new BOSObjectType("297919AF");
    }
    private TaxNoticeController getController() throws BOSException
    {
        // The cast requires the parent's controller to be a TaxNoticeController; otherwise every
        // method below fails with ClassCastException.
        return (TaxNoticeController)getBizController();
    }
    @Override
    public TaxNoticeCollection getTaxNoticeCollection() throws BOSException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxNoticeCollection(ctx);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNoticeCollection getTaxNoticeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            Context ctx = getContext();
            // The view is forwarded without inspection; the oql overload below works the same way
            // with a query string.
            return getController().getTaxNoticeCollection(ctx, view);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNoticeCollection getTaxNoticeCollection(String oql) throws BOSException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxNoticeCollection(ctx, oql);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNoticeInfo getTaxNoticeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxNoticeInfo(ctx, pk);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNoticeInfo getTaxNoticeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            // Only the selector is added to the pk lookup; the returned info is whatever the
            // controller builds.
            return getController().getTaxNoticeInfo(ctx, pk, selector);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNoticeInfo getTaxNoticeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxNoticeInfo(ctx, oql);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public void publish(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            // This wrapper adds no state check of its own, so calling it twice on the same pk
            // reaches the controller twice.
            getController().publish(ctx, pk);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public void cancelPublish(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            // As with publish, nothing is checked or recorded locally before the controller call.
            getController().cancelPublish(ctx, pk);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public void setTop(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            // setTop and cancelSetTop follow the same pattern with a single pk; neither returns a
            // result to inspect.
            getController().setTop(ctx, pk);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public void cancelSetTop(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            getController().cancelSetTop(ctx, pk);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

}
