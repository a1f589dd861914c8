/*
 * Business object proxy for invoice bill entries. Every method gets the entry controller, passes
 * it the current context first along with its own arguments, and returns the controller's result
 * unchanged. A RemoteException from the controller is rethrown wrapped in EJBRemoteException,
 * while BOSException and EASBizException pass through as thrown. Each object registers itself
 * under IIMBillEntryBase when built, and every call carries whatever getContext returns.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.app.IMBillEntryBaseController;

public class IMBillEntryBase extends CoreBillEntryBase implements IIMBillEntryBase
{
    /**
     * Both constructors register this object as the implementation of IIMBillEntryBase.
     */
    public IMBillEntryBase()
    {
        super();
        registerInterface(IIMBillEntryBase.class, this);
    }
    /**
     * Passes the Context to the base class; every controller call below sends getContext() as its
     * first argument.
     */
    public IMBillEntryBase(Context ctx)
    {
        super(ctx);
        registerInterface(IIMBillEntryBase.class, this);
    }
    /**
     * Casts the generic business controller to the entry controller; a controller of another type
     * fails here with ClassCastException before any call is made.
     */
    private IMBillEntryBaseController getController() throws BOSException
    {
        return (IMBillEntryBaseController)getBizController();
    }
    /**
     * Three exists overloads test for an entry by primary key, by filter or by id string, each
     * with one controller call.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Wraps the remote failure so that only the declared framework exceptions leave the
            // method; the same wrapping repeats in every method below.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String id) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), id);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads one entry by primary key; the other overloads add a selector that is passed on
     * unchanged, or take the key as a string.
     */
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo getIMBillEntryBaseInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getIMBillEntryBaseInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo getIMBillEntryBaseInfo(IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getIMBillEntryBaseInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo getIMBillEntryBaseInfo(String pk) throws BOSException, EASBizException
    {
        try {
            return getController().getIMBillEntryBaseInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Adds an entry and returns the primary key the controller reports for it.
     */
    public IObjectPK addnew(com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Adds an entry under a primary key the caller supplies and returns nothing.
     */
    public void addnew(IObjectPK pk, com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends model to the controller as the new state of the entry at the given key.
     */
    public void update(IObjectPK pk, com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Partial update: model and selector go to the controller as given, with no separate key
     * argument.
     */
    public void updatePartial(com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so no checked business exception can come out of this method.
     */
    public void updateBigObject(IObjectPK pk, com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes one entry by primary key.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Three key-list forms: all entries, entries matching query text, or entries matching a filter
     * in a sort order.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collections of entries: all, by entity view, or by query text. Like updateBigObject, these
     * declare only BOSException.
     */
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseCollection getIMBillEntryBaseCollection() throws BOSException
    {
        try {
            return getController().getIMBillEntryBaseCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseCollection getIMBillEntryBaseCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getIMBillEntryBaseCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseCollection getIMBillEntryBaseCollection(String oql) throws BOSException
    {
        try {
            return getController().getIMBillEntryBaseCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes by filter or by query text and returns the keys the controller reports, unlike the
     * single-key and array forms, which return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes every key in the array with one controller call.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
