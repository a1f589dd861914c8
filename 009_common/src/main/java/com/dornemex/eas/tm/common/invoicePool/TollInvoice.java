/*
 * Exposes toll invoice records through ITollInvoice. Existence checks, single and bulk reads,
 * inserts, full, partial and large-object updates, key lists and deletes all pass straight to the
 * TollInvoiceController returned by getBizController, with getContext() as the first argument.
 * Nothing is computed or held here beyond what CheckInvoiceBase keeps, and the controller is
 * looked up again on each call instead of being stored in a field. The one step each method adds
 * is catching the checked RemoteException and rethrowing it as EJBRemoteException, so no
 * ITollInvoice method needs to declare RemoteException.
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
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;

import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.app.TollInvoiceController;

/**
 * Business object of TollInvoice: each ITollInvoice method hands this object's context to TollInvoiceController.
 */
public class TollInvoice extends CheckInvoiceBase implements ITollInvoice
{
    /**
     * Builds the base object first, then registers this instance under ITollInvoice. Both
     * constructors end with the same registration, so the interface is recorded whichever one is
     * used, and dropping that line would leave the object without it.
     */
    public TollInvoice()
    {
        super();
        registerInterface(ITollInvoice.class, this);
    }
    /**
     * Hands ctx to CheckInvoiceBase. This class declares no field of its own, so any context later
     * returned by getContext() lives in the base object.
     */
    public TollInvoice(Context ctx)
    {
        super(ctx);
        registerInterface(ITollInvoice.class, this);
    }
    /**
     * Returns a newly made BOSObjectType from one fixed code string, so every call yields a
     * separate object carrying the same code for all TollInvoice instances.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("0329A272");
    }
    /**
     * Downcasts the base class's controller to TollInvoiceController with no type check, so a
     * controller of any other type ends in ClassCastException on the first forwarded call. The
     * result is not kept, so every method below repeats this lookup.
     */
    private TollInvoiceController getController() throws BOSException
    {
        return (TollInvoiceController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is picked (by key, by FilterInfo or
     * by an OQL string) and return the controller's answer unchanged.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
            // Only RemoteException is caught and wrapped by passing err into EJBRemoteException. A
            // BOSException or EASBizException raised by the controller leaves the method exactly
            // as thrown, and every method below follows the same pattern.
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
     * Reads one TollInvoiceInfo by key. The overloads that follow either add a
     * SelectorItemCollection to the key or replace the key with an OQL string, and all arguments
     * are forwarded as given.
     */
    public TollInvoiceInfo getTollInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTollInvoiceInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TollInvoiceInfo getTollInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTollInvoiceInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TollInvoiceInfo getTollInvoiceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTollInvoiceInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserting without a key returns the IObjectPK the controller reports, while the overload
     * below passes a caller-chosen key and returns nothing.
     */
    public IObjectPK addnew(TollInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TollInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TollInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes no separate key argument, so the controller receives just the model and the selector.
     */
    public void updatePartial(TollInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike update, so callers need not catch EASBizException here;
     * the pk and model are forwarded as for update.
     */
    public void updateBigObject(IObjectPK pk, TollInvoiceInfo model) throws BOSException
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
     * Key lists come in three forms: every key, keys matched by OQL, and keys matched by a
     * FilterInfo and ordered by a SorterItemCollection. Each returns the controller's array as is.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sort) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sort);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection readers declare only BOSException. This form passes no view or query, leaving
     * the choice of rows entirely to the controller.
     */
    public TollInvoiceCollection getTollInvoiceCollection() throws BOSException
    {
        try {
            return getController().getTollInvoiceCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TollInvoiceCollection getTollInvoiceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTollInvoiceCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TollInvoiceCollection getTollInvoiceCollection(String oql) throws BOSException
    {
        try {
            return getController().getTollInvoiceCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL delete forms return the IObjectPK array from the controller, whereas
     * deleting by one key or by a key array returns nothing.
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
     * Sends the whole array in one controller call rather than one delete per key. The array is
     * passed along without any check here, even when it is empty or null.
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
