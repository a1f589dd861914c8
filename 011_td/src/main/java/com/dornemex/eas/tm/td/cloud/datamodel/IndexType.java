/*
 * Client-side access point for IndexType records. Every public method fetches the controller, puts
 * the current Context first, forwards its own arguments unchanged and returns whatever the
 * controller returns. Lookups, creation, full and partial updates, deletes, key listing,
 * collection queries and the number check all go through getController() in the same way. This
 * class declares no fields of its own. The only conversion it makes is turning a
 * java.rmi.RemoteException from the controller into an EJBRemoteException, so callers never handle
 * RemoteException directly.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.IndexTypeController;
import java.rmi.RemoteException;

/**
 * Implements IIndexType, the interface that both constructors register this instance under.
 */
public class IndexType extends DataBase implements IIndexType
{
    /**
     * The no-argument form leaves the choice of context to the DataBase no-argument constructor,
     * but registers the instance the same way as the Context form.
     */
    public IndexType()
    {
        super();
        // Registration comes after super() because Java requires the superclass constructor to run
        // first. Both constructors repeat it, so an instance built either way is registered under
        // IIndexType.
        registerInterface(IIndexType.class, this);
    }
    public IndexType(Context ctx)
    {
        // The Context goes straight to the DataBase constructor; this class keeps no field for it.
        super(ctx);
        registerInterface(IIndexType.class, this);
    }
    public BOSObjectType getType()
    {
        // Each call builds a new BOSObjectType from a fixed identifier string, so two calls never
        // return the same reference.
        return new BOSObjectType("56E45949");
    }
    /**
     * The base class's business controller is fetched and cast on every call; nothing is cached.
     * If the base returns a controller of another type, the cast throws ClassCastException before
     * anything is forwarded.
     */
    private IndexTypeController getController() throws BOSException
    {
        return (IndexTypeController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // The RemoteException is passed to EJBRemoteException, and every method below repeats
            // this wrapping. BOSException and EASBizException from the controller are not caught
            // and reach the caller as thrown.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This is the same check as the key form, but the condition is a FilterInfo, forwarded as
     * given with no null check here.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The oql string is forwarded verbatim; nothing in this class parses or validates it.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IndexTypeInfo getIndexTypeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getIndexTypeInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector travels with the key to the controller, and the controller decides which fields
     * come back populated.
     */
    public IndexTypeInfo getIndexTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getIndexTypeInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IndexTypeInfo getIndexTypeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getIndexTypeInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * There are two creation forms: this one returns the IObjectPK the controller produces, while
     * the overload below takes the key from the caller and returns nothing.
     */
    public IObjectPK addnew(IndexTypeInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, IndexTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update sends the key and the whole model, whereas updatePartial below takes no separate key,
     * only the model and a selector.
     */
    public void update(IObjectPK pk, IndexTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(IndexTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, this form declares only BOSException, so callers need not handle
     * EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, IndexTypeInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deleting by a single key returns nothing; the filter and oql delete overloads below return
     * the IObjectPK array the controller reports.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * There are three listing forms: all keys, keys for an oql string, or keys for a filter plus
     * sorter, each passed after the context.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection queries declare only BOSException. The no-argument form sends just the
     * context; the other two add an EntityViewInfo or an oql string.
     */
    public IndexTypeCollection getIndexTypeCollection() throws BOSException
    {
        try {
            return getController().getIndexTypeCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IndexTypeCollection getIndexTypeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getIndexTypeCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IndexTypeCollection getIndexTypeCollection(String oql) throws BOSException
    {
        try {
            return getController().getIndexTypeCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This returns the controller's IObjectPK array, unlike delete(IObjectPK) and
     * delete(IObjectPK[]), which return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The caller's whole key array goes to the controller in one call, so an empty or null array
     * reaches the controller unchanged.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The parameter is the general IObjectValue rather than IndexTypeInfo, so any value object
     * compiles here; the boolean comes straight from the controller.
     */
    public boolean checkNumber(IObjectValue caller) throws BOSException, EASBizException
    {
        try {
            return getController().checkNumber(getContext(), caller);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
