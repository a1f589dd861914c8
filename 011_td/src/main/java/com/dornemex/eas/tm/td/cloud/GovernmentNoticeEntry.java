/*
 * Client-side business object for lines of the notice bill: every query passes getContext() and
 * the caller's arguments to GovernmentNoticeEntryController and returns its result unchanged. Both
 * constructors register the instance under IGovernmentNoticeEntry. A RemoteException from the
 * controller is rethrown as EJBRemoteException, so the methods keep their
 * BOSException/EASBizException signatures. Single lookups return GovernmentNoticeEntryInfo and
 * list queries return GovernmentNoticeEntryCollection. The key that getType returns must stay
 * equal to the one in GovernmentNoticeEntryFactory.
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
import com.dornemex.eas.tm.td.cloud.app.GovernmentNoticeEntryController;

import java.rmi.RemoteException;

public class GovernmentNoticeEntry extends CoreBillEntryBase implements IGovernmentNoticeEntry
{
    public GovernmentNoticeEntry()
    {
        super();
        registerInterface(IGovernmentNoticeEntry.class, this);
    }
    public GovernmentNoticeEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IGovernmentNoticeEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // GovernmentNoticeEntryFactory uses this same key in all four of its creation methods, so
        // the two must change together.
        return new BOSObjectType("94255715");
    }
    private GovernmentNoticeEntryController getController() throws BOSException
    {
        // Casts the base class's controller to the entry controller; a controller of any other
        // class raises ClassCastException here.
        return (GovernmentNoticeEntryController)getBizController();
    }
    public GovernmentNoticeEntryInfo getGovernmentNoticeEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getGovernmentNoticeEntryInfo(getContext(), pk);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Performs the same lookup as the key-only overload, but also forwards the selector to the
     * controller.
     */
    public GovernmentNoticeEntryInfo getGovernmentNoticeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getGovernmentNoticeEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public GovernmentNoticeEntryInfo getGovernmentNoticeEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getGovernmentNoticeEntryInfo(getContext(), oql);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes no filter argument, so the controller receives only the context.
     */
    public GovernmentNoticeEntryCollection getGovernmentNoticeEntryCollection() throws BOSException
    {
        try {
            return getController().getGovernmentNoticeEntryCollection(getContext());
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public GovernmentNoticeEntryCollection getGovernmentNoticeEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getGovernmentNoticeEntryCollection(getContext(), view);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the OQL string as-is; only a RemoteException gets wrapped, and any other exception the
     * controller throws passes through unchanged.
     */
    public GovernmentNoticeEntryCollection getGovernmentNoticeEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getGovernmentNoticeEntryCollection(getContext(), oql);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
}
