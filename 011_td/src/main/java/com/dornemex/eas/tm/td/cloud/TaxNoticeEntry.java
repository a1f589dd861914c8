/*
 * Read-only client object for one entry type: it fetches single entries by key, by key with a
 * selector, or by query string, and collections with no filter, a view or a query string, all
 * through the TaxNoticeEntryController from its CoreBillEntryBase parent. Unlike TaxNotice it
 * exposes no state-changing method. The context is passed first on every call, and a
 * RemoteException is rewrapped as EJBRemoteException.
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
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.TaxNoticeEntryController;

import java.rmi.RemoteException;

public class TaxNoticeEntry extends CoreBillEntryBase implements ITaxNoticeEntry
{
    public TaxNoticeEntry()
    {
        super();
        registerInterface(ITaxNoticeEntry.class, this);
    }
    public TaxNoticeEntry(Context ctx)
    {
        super(ctx);
        // Registration under ITaxNoticeEntry is repeated in each constructor so both creation
        // paths give the same result.
        registerInterface(ITaxNoticeEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // This literal differs from the one TaxNotice reports, so entries and their bill are
        // distinct object types.
        return new BOSObjectType("B1EEB403");
    }
    private TaxNoticeEntryController getController() throws BOSException
    {
        // A controller of any other class makes each method throw ClassCastException before
        // reaching the controller.
        return (TaxNoticeEntryController)getBizController();
    }
    @Override
    public TaxNoticeEntryInfo getTaxNoticeEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxNoticeEntryInfo(ctx, pk);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNoticeEntryInfo getTaxNoticeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            // A null selector is not replaced here; it goes to the controller as passed.
            return getController().getTaxNoticeEntryInfo(ctx, pk, selector);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNoticeEntryInfo getTaxNoticeEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxNoticeEntryInfo(ctx, oql);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNoticeEntryCollection getTaxNoticeEntryCollection() throws BOSException
    {
        try {
            Context ctx = getContext();
            // With no view or query, which entries come back is left to the controller.
            return getController().getTaxNoticeEntryCollection(ctx);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNoticeEntryCollection getTaxNoticeEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxNoticeEntryCollection(ctx, view);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

    @Override
    public TaxNoticeEntryCollection getTaxNoticeEntryCollection(String oql) throws BOSException
    {
        try {
            Context ctx = getContext();
            return getController().getTaxNoticeEntryCollection(ctx, oql);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

}
