/*
 * Implements INonCompliantType as a DataBase subclass whose methods all delegate to
 * NonCompliantTypeController. Each call obtains the controller from getBizController(), supplies
 * getContext() as the first argument, forwards the remaining arguments untouched and returns the
 * controller's result directly. The class holds no fields of its own, so any state comes from
 * DataBase. A RemoteException from the controller is rethrown as EJBRemoteException, while
 * BOSException and EASBizException pass through to the caller.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;


import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.common.invoicePool.app.NonCompliantTypeController;

/**
 * Business object of NonCompliantType: each INonCompliantType method hands this object's context to NonCompliantTypeController.
 */
public class NonCompliantType extends DataBase implements INonCompliantType
{
    /**
     * The default constructor sets up the superclass without a Context and then registers this
     * instance under INonCompliantType.
     */
    public NonCompliantType()
    {
        super();
        registerInterface(INonCompliantType.class, this);
    }
    /**
     * Passes ctx to DataBase; every delegating method below reads the Context back through
     * getContext().
     */
    public NonCompliantType(Context ctx)
    {
        super(ctx);
        registerInterface(INonCompliantType.class, this);
    }
    /**
     * Each call returns a new BOSObjectType built from the same fixed constant, never a shared
     * instance.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("B554B40D");
    }
    /**
     * Called afresh by every method and never cached; a controller of another class makes the cast
     * throw ClassCastException.
     */
    private NonCompliantTypeController getController() throws BOSException
    {
        return (NonCompliantTypeController)getBizController();
    }
    /**
     * The exists variants name the record by key, by FilterInfo or by OQL text and return the
     * controller's boolean as is.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
            // EJBRemoteException replaces the checked RemoteException, and this wrapping is
            // identical in every method that follows.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Key-based read; the overload below adds a selector, and the one after it uses OQL text
     * instead of a key.
     */
    public NonCompliantTypeInfo getNonCompliantTypeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getNonCompliantTypeInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * selector is forwarded even when null, and this class applies no default of its own.
     */
    public NonCompliantTypeInfo getNonCompliantTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getNonCompliantTypeInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public NonCompliantTypeInfo getNonCompliantTypeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getNonCompliantTypeInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's key for the stored model; the following overload takes the key from
     * the caller and returns nothing.
     */
    public IObjectPK addnew(NonCompliantTypeInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, NonCompliantTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, NonCompliantTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only the model and selector are sent, and no key is passed, unlike update above.
     */
    public void updatePartial(NonCompliantTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so no checked EASBizException can come back from the controller
     * along this path.
     */
    public void updateBigObject(IObjectPK pk, NonCompliantTypeInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * With no filter, the set of keys returned is whatever the controller chooses to list.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL text goes through unchanged, and parsing it is left to the controller.
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * filter and sorter travel to the controller together; this method neither inspects nor orders
     * the keys itself.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException and take, in turn, nothing, an
     * EntityViewInfo or OQL text.
     */
    public NonCompliantTypeCollection getNonCompliantTypeCollection() throws BOSException
    {
        try {
            return getController().getNonCompliantTypeCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public NonCompliantTypeCollection getNonCompliantTypeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getNonCompliantTypeCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public NonCompliantTypeCollection getNonCompliantTypeCollection(String oql) throws BOSException
    {
        try {
            return getController().getNonCompliantTypeCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter and OQL deletes return the controller's IObjectPK array unchanged.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes every key in arrayPK through a single controller call and returns nothing.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
