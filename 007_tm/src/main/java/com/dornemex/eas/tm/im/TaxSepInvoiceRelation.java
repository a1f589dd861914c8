/*
 * Gives callers access to TaxSepInvoiceRelation records by passing every existence check, lookup,
 * insert, update and delete to TaxSepInvoiceRelationController. Each public method fetches the
 * controller from the base class and passes the Context the base holds as the first argument,
 * followed by the caller's arguments unchanged. It returns the controller's result as is. The
 * class keeps no fields of its own, so once a constructor has registered the interface the methods
 * can be called in any order. A RemoteException from the controller never leaves these methods; it
 * is always rethrown as EJBRemoteException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.TaxSepInvoiceRelationController;

/**
 * Extends AbstractBizCtrl rather than a bill base class. Its read methods are named getValue and
 * getCollection, and unlike the entry and scheme classes beside it, none of its methods declares
 * EASBizException.
 */
public class TaxSepInvoiceRelation extends AbstractBizCtrl implements ITaxSepInvoiceRelation
{
    public TaxSepInvoiceRelation()
    {
        super();
        // Both constructors register this instance under ITaxSepInvoiceRelation, so the
        // registration is the same whichever constructor a caller uses.
        registerInterface(ITaxSepInvoiceRelation.class, this);
    }
    public TaxSepInvoiceRelation(Context ctx)
    {
        // The Context given here is kept by the base class, and every later getContext() call
        // forwards it to the controller.
        super(ctx);
        registerInterface(ITaxSepInvoiceRelation.class, this);
    }
    /**
     * Builds a new BOSObjectType from the same fixed identifier on every call; nothing is cached.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("6C94EE0F");
    }
    /**
     * Casts the base class's business controller on every call instead of storing it. If the base
     * supplies a controller of another type, the cast throws ClassCastException before any work is
     * done.
     */
    private TaxSepInvoiceRelationController getController() throws BOSException
    {
        return (TaxSepInvoiceRelationController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException
    {
        try {
            // This try and catch is the pattern every method below repeats: the controller call
            // runs under the current context, and only RemoteException is converted.
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // The new EJBRemoteException is built from the caught exception, so callers never
            // receive a raw RemoteException.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same existence check driven by a FilterInfo. A null or empty filter is passed on without any
     * check here.
     */
    public boolean exists(FilterInfo filter) throws BOSException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL text is passed through as given; this method neither parses nor validates it.
     */
    public boolean exists(String oql) throws BOSException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads one record by key. There is no null check on the result, so whatever the controller
     * returns for a missing key reaches the caller.
     */
    public TaxSepInvoiceRelationInfo getValue(IObjectPK pk) throws BOSException
    {
        try {
            return getController().getValue(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector limits which properties the controller loads, and it is forwarded without
     * change.
     */
    public TaxSepInvoiceRelationInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException
    {
        try {
            return getController().getValue(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxSepInvoiceRelationInfo getValue(String oql) throws BOSException
    {
        try {
            return getController().getValue(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserts a new record and returns the key the controller assigned to it.
     */
    public IObjectPK addnew(TaxSepInvoiceRelationInfo model) throws BOSException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Variant in which the caller supplies the key, so nothing is returned.
     */
    public void addnew(IObjectPK pk, TaxSepInvoiceRelationInfo model) throws BOSException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Replaces the record stored under pk with the contents of model.
     */
    public void update(IObjectPK pk, TaxSepInvoiceRelationInfo model) throws BOSException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes no key argument, so the controller has to find the target record from the model
     * itself, and it writes only the properties named in the selector.
     */
    public void updatePartial(TaxSepInvoiceRelationInfo model, SelectorItemCollection selector) throws BOSException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the key and model to the controller's updateBigObject path instead of update.
     */
    public void updateBigObject(IObjectPK pk, TaxSepInvoiceRelationInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes one record by key and reports nothing back.
     */
    public void delete(IObjectPK pk) throws BOSException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * With no filter, this asks the controller for the keys of every record it returns.
     */
    public IObjectPK[] getPKList() throws BOSException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The sorter decides the order of the returned keys; both arguments go to the controller
     * untouched.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * These three overloads mirror getPKList but return full records as a
     * TaxSepInvoiceRelationCollection.
     */
    public TaxSepInvoiceRelationCollection getCollection() throws BOSException
    {
        try {
            return getController().getCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxSepInvoiceRelationCollection getCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxSepInvoiceRelationCollection getCollection(String oql) throws BOSException
    {
        try {
            return getController().getCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike delete(pk), the filter and OQL forms return the keys the controller reports as
     * removed.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The whole key array goes to the controller in a single call, and no result is returned.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
