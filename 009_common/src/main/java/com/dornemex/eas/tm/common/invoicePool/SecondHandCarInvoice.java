/*
 * Serves as the ISecondHandCarInvoice business object for SecondHandCarInvoiceInfo records,
 * offering existence checks, single and collection reads, key listing, insert, full, partial and
 * large-object update, and three kinds of delete. It keeps no fields; all state lives in
 * InvoiceBase and the controller. Each call fetches the controller through getController, a cast
 * of the inherited getBizController, and fetches the context through getContext, then forwards its
 * arguments in the same order. RemoteException is caught and wrapped in EJBRemoteException, while
 * every other exception reaches the caller as thrown. Constructing the object is the only step
 * needed before use, because both constructors register the interface themselves.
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
import com.dornemex.eas.tm.common.invoicePool.SecondHandCarInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.SecondHandCarInvoiceInfo;

import com.dornemex.eas.tm.common.invoicePool.InvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.app.SecondHandCarInvoiceController;

/**
 * Business object of SecondHandCarInvoice: each ISecondHandCarInvoice method hands this object's context to SecondHandCarInvoiceController.
 */
public class SecondHandCarInvoice extends InvoiceBase implements ISecondHandCarInvoice
{
    /**
     * Calls super() first, as Java requires, and then registers this instance under
     * ISecondHandCarInvoice, so no caller has to register it separately.
     */
    public SecondHandCarInvoice()
    {
        super();
        registerInterface(ISecondHandCarInvoice.class, this);
    }
    /**
     * Identical to the no-argument constructor except that the context reaches InvoiceBase, from
     * which the later getContext calls read.
     */
    public SecondHandCarInvoice(Context ctx)
    {
        super(ctx);
        registerInterface(ISecondHandCarInvoice.class, this);
    }
    /**
     * Returns a fresh BOSObjectType on each call, built from a constant string that differs from
     * the ones the sibling invoice classes use.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("DE311F1C");
    }
    /**
     * A narrowing cast of the inherited controller; a controller of the wrong class fails here
     * with ClassCastException, not inside the remote call.
     */
    private SecondHandCarInvoiceController getController() throws BOSException
    {
        return (SecondHandCarInvoiceController)getBizController();
    }
    /**
     * Each exists overload returns the controller's boolean unchanged; the three differ only in
     * whether a key, a FilterInfo or an OQL string selects the record.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
            // Wraps the RemoteException in EJBRemoteException; BOSException and EASBizException
            // are not caught and propagate as they are.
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
     * Reads one record by key; a missing record is handled however the controller handles it,
     * since this method neither checks for null nor converts it.
     */
    public SecondHandCarInvoiceInfo getSecondHandCarInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getSecondHandCarInvoiceInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same read, with the selector forwarded untouched; this layer neither merges it with defaults
     * nor checks it for null.
     */
    public SecondHandCarInvoiceInfo getSecondHandCarInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getSecondHandCarInvoiceInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SecondHandCarInvoiceInfo getSecondHandCarInvoiceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getSecondHandCarInvoiceInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Insert where the controller supplies the new key and returns it; use the two-argument
     * overload when the caller already holds the key.
     */
    public IObjectPK addnew(SecondHandCarInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The caller's key and model are forwarded together; nothing here checks whether that key is
     * already in use.
     */
    public void addnew(IObjectPK pk, SecondHandCarInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, SecondHandCarInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Partial update keyed only by what the controller reads from the model and selector, since no
     * IObjectPK parameter exists on this overload.
     */
    public void updatePartial(SecondHandCarInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares BOSException but not EASBizException, so the EJBRemoteException raised in its catch
     * block must fit that declaration, being a BOSException or unchecked.
     */
    public void updateBigObject(IObjectPK pk, SecondHandCarInvoiceInfo model) throws BOSException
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
     * Returns every key the controller reports, with no filter or sort applied at this layer.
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
    /**
     * Filter and sorter are forwarded together, so ordering is applied by the controller rather
     * than by this class.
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
     * Loads records as a collection; this overload and the two below declare only BOSException.
     */
    public SecondHandCarInvoiceCollection getSecondHandCarInvoiceCollection() throws BOSException
    {
        try {
            return getController().getSecondHandCarInvoiceCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SecondHandCarInvoiceCollection getSecondHandCarInvoiceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getSecondHandCarInvoiceCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SecondHandCarInvoiceCollection getSecondHandCarInvoiceCollection(String oql) throws BOSException
    {
        try {
            return getController().getSecondHandCarInvoiceCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filtered delete that returns the controller's key array, while delete(IObjectPK[]) at the
     * end returns void.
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
     * One controller call carries the whole array; nothing here checks for null, empty or
     * duplicate keys first.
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
