/*
 * Facade for TeService records. Each method prepends the Context from getContext() to its own
 * arguments, calls the same-named method on the TeServiceController that getController() fetches
 * afresh, and returns that result as is. The class itself has no fields, so calls share only what
 * CoreBase keeps. A RemoteException from any controller call is caught and rethrown as
 * EJBRemoteException, so the checked remote failure fits each method's declared exceptions. Both
 * constructors register the object under ITeService.
 */
package com.dornemex.eas.tm.td.directdeclare;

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
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.tm.td.directdeclare.app.TeServiceController;
import java.rmi.RemoteException;

/**
 * Built on CoreBase, whereas TeArea uses DataBase; it implements the ITeService operations below.
 */
public class TeService extends CoreBase implements ITeService
{
    /**
     * Default construction through CoreBase, followed by the same interface registration as the
     * Context form.
     */
    public TeService()
    {
        super();
        registerInterface(ITeService.class, this);
    }
    /**
     * Passes the given Context to CoreBase; the methods below obtain their context through
     * getContext().
     */
    public TeService(Context ctx)
    {
        super(ctx);
        registerInterface(ITeService.class, this);
    }
    public BOSObjectType getType()
    {
        // A constant type code, wrapped in a new BOSObjectType on each call.
        return new BOSObjectType("180A6EC2");
    }
    private TeServiceController getController() throws BOSException
    {
        // Casts the result of getBizController(); if it is not a TeServiceController, the cast
        // throws ClassCastException before the controller is called.
        return (TeServiceController)getBizController();
    }
    /**
     * exists comes in three forms, keyed by primary key, by FilterInfo or by OQL text, and each
     * calls the controller's exists with the context added.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // The checked RemoteException must be caught because the signature does not declare
            // it; the same wrapping recurs in every method of this class.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TeServiceInfo getTeServiceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTeServiceInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is forwarded as is, so whatever it holds, including null, reaches the
     * controller unchanged.
     */
    public TeServiceInfo getTeServiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTeServiceInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TeServiceInfo getTeServiceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTeServiceInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key returned is the one the controller assigns for the new record.
     */
    public IObjectPK addnew(TeServiceInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * In this form the caller provides the key, and the method returns nothing.
     */
    public void addnew(IObjectPK pk, TeServiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TeServiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The model and the selector pass straight to the controller; no fields are picked out here.
     */
    public void updatePartial(TeServiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Its throws clause lists only BOSException, unlike the neighbouring update methods.
     */
    public void updateBigObject(IObjectPK pk, TeServiceInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
     * getPKList returns all keys, the keys for an OQL string, or the keys for a filter together
     * with a sorter.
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
     * The collection reads also declare only BOSException; this form passes nothing but the
     * context.
     */
    public TeServiceCollection getTeServiceCollection() throws BOSException
    {
        try {
            return getController().getTeServiceCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TeServiceCollection getTeServiceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTeServiceCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TeServiceCollection getTeServiceCollection(String oql) throws BOSException
    {
        try {
            return getController().getTeServiceCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL forms of delete return the controller's PK array; the single-key and
     * array forms return void.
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
     * The array of keys is sent to the controller in a single call, not key by key.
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
}
