/*
 * Client-side business object for the notice bill: each query method passes the Context from
 * getContext() and the caller's arguments to the controller from getBizController(), and returns
 * its result unchanged. Both constructors register this instance under IGovernmentNotice, so
 * callers can use it through that interface. A RemoteException from the controller is rethrown as
 * EJBRemoteException, so every method keeps to its declared BOSException/EASBizException
 * signature. List queries return GovernmentNoticeCollection and single lookups return
 * GovernmentNoticeInfo. The type key that getType returns must stay equal to the one
 * GovernmentNoticeFactory uses.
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
import com.dornemex.eas.tm.td.cloud.app.GovernmentNoticeController;

import java.rmi.RemoteException;

public class GovernmentNotice extends CoreBillBase implements IGovernmentNotice
{
    public GovernmentNotice()
    {
        super();
        registerInterface(IGovernmentNotice.class, this);
    }
    /**
     * Binds the object to ctx, which getContext() later hands to every controller call; the
     * no-argument form passes no Context to the base class.
     */
    public GovernmentNotice(Context ctx)
    {
        super(ctx);
        registerInterface(IGovernmentNotice.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on each call from the same key string;
        // GovernmentNoticeFactory creates its instances from this identical string, so the two
        // must change together.
        return new BOSObjectType("CA69535D");
    }
    private GovernmentNoticeController getController() throws BOSException
    {
        // The cast throws ClassCastException if the base class supplies a controller of any other
        // class.
        return (GovernmentNoticeController)getBizController();
    }
    public GovernmentNoticeCollection getGovernmentNoticeCollection() throws BOSException
    {
        try {
            return getController().getGovernmentNoticeCollection(getContext());
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public GovernmentNoticeCollection getGovernmentNoticeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getGovernmentNoticeCollection(getContext(), view);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The three collection overloads select all records, an EntityViewInfo result or an OQL
     * result; each is forwarded unchanged, so any filtering happens in the controller.
     */
    public GovernmentNoticeCollection getGovernmentNoticeCollection(String oql) throws BOSException
    {
        try {
            return getController().getGovernmentNoticeCollection(getContext(), oql);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public GovernmentNoticeInfo getGovernmentNoticeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getGovernmentNoticeInfo(getContext(), pk);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public GovernmentNoticeInfo getGovernmentNoticeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getGovernmentNoticeInfo(getContext(), pk, selector);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public GovernmentNoticeInfo getGovernmentNoticeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getGovernmentNoticeInfo(getContext(), oql);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
}
