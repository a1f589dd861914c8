/*
 * Client-side access object for take-data condition records: each public method fetches the
 * business controller, calls the operation of the same name with this object's context in front,
 * and returns its result. A RemoteException from the controller is rewrapped as
 * EJBRemoteException, so callers never handle RemoteException. Both constructors register this
 * instance under ITakeDataContdition, and getType supplies the type code also used by
 * TakeDataContditionFactory.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.basedata.app.TakeDataContditionController;

import java.rmi.RemoteException;
import java.util.Set;

public class TakeDataContdition extends DataBase implements ITakeDataContdition
{
    /**
     * No-argument form; registration runs after super() so the interface maps to this finished
     * instance.
     */
    public TakeDataContdition()
    {
        super();
        registerInterface(ITakeDataContdition.class, this);
    }
    /**
     * Context-bound form; each method below passes getContext() on to the controller.
     */
    public TakeDataContdition(Context ctx)
    {
        super(ctx);
        registerInterface(ITakeDataContdition.class, this);
    }
    /**
     * Builds a new type object on each call; the code matches the one in
     * TakeDataContditionFactory.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("D91004CE");
    }
    /**
     * Casts the base class's controller; a controller of any other type would throw
     * ClassCastException here.
     */
    private TakeDataContditionController getController() throws BOSException
    {
        return (TakeDataContditionController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // Every method below has this shape: call the controller, and wrap any RemoteException,
        // with the original passed in, as EJBRemoteException.
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Existence check by FilterInfo; the next overload takes an OQL string.
     */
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
     * Fetch by key; the next overload also passes a SelectorItemCollection through.
     */
    public TakeDataContditionInfo getTakeDataContditionInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTakeDataContditionInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TakeDataContditionInfo getTakeDataContditionInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTakeDataContditionInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TakeDataContditionInfo getTakeDataContditionInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTakeDataContditionInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller hands back; the overload below takes a caller-supplied key
     * and returns nothing.
     */
    public IObjectPK addnew(TakeDataContditionInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TakeDataContditionInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the whole model under the given key.
     */
    public void update(IObjectPK pk, TakeDataContditionInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the model together with a selector instead of a key.
     */
    public void updatePartial(TakeDataContditionInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so the controller call it wraps raises no EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TakeDataContditionInfo model) throws BOSException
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
     * Key lists come in three forms: all keys, keys for an OQL string, or keys for a filter with a
     * sorter passed along.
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
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
     * Collection loaders: no argument, an EntityViewInfo view, or an OQL string; like
     * updateBigObject they declare only BOSException.
     */
    public TakeDataContditionCollection getTakeDataContditionCollection() throws BOSException
    {
        try {
            return getController().getTakeDataContditionCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TakeDataContditionCollection getTakeDataContditionCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTakeDataContditionCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TakeDataContditionCollection getTakeDataContditionCollection(String oql) throws BOSException
    {
        try {
            return getController().getTakeDataContditionCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter and OQL deletes return the key array the controller reports; the array form at the
     * end takes keys and returns nothing.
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
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Resolves an id from a source id; the lookup itself happens in the controller.
     */
    public String getIdBySourceId(String id) throws BOSException, EASBizException
    {
        try {
            return getController().getIdBySourceId(getContext(), id);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes a raw Set of data-source ids and returns the controller's boolean answer for them.
     */
    public boolean hasMaintenance(Set dataSourceIds) throws BOSException, EASBizException
    {
        try {
            return getController().hasMaintenance(getContext(), dataSourceIds);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
