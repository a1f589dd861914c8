/*
 * Implements the invoice-action controller by handing every existence, read, create, update and
 * delete call to one private framework controller, store. That controller reports the same object
 * type as this bean. Each method passes its arguments through unchanged. Any EASBizException from
 * store is rewrapped in a BOSException, so BOSException is the only checked failure callers see;
 * updateBigObject is the one method without this wrapping. Single reads cast store's result to
 * InvoiceActionInfo, and collection reads copy the results into a new typed
 * InvoiceActionCollection. The only state is store, created once per bean instance.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.framework.CoreBaseCollection;

public abstract class AbstractInvoiceActionControllerBean extends AbstractBizControllerBean implements InvoiceActionController
{
    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from the fixed code string on every call.
        return new BOSObjectType("7AC3AFBC");
    }
    /** The records are kept by the framework store under this object type. */
    private final CoreBaseControllerBean store = new CoreBaseControllerBean()
    {
        // Ties the inner controller to the outer bean's type, so store works on records of the
        // same object type. A subclass that overrides getBOSType changes the type for both.
        protected BOSObjectType getBOSType()
        {
            return AbstractInvoiceActionControllerBean.this.getBOSType();
        }
    };
    /**
     * The EASBizException is passed to the BOSException constructor. The same wrapping recurs in
     * every method below except updateBigObject.
     */
    public boolean exists(Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws BOSException
    {
        try {
        return store.exists(ctx, pk);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Same wrapping as the key variant, but the record is matched by a FilterInfo.
     */
    public boolean exists(Context ctx, com.dornemex.bos.metadata.entity.FilterInfo filter) throws BOSException
    {
        try {
        return store.exists(ctx, filter);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Existence check by a where string, which is handed to store unchanged.
     */
    public boolean exists(Context ctx, String where) throws BOSException
    {
        try {
        return store.exists(ctx, where);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * The cast goes through IObjectValue first. If store returns a value of another class, the
     * second cast throws ClassCastException; a null result comes back as null.
     */
    public com.dornemex.eas.tm.im.InvoiceActionInfo getValue(Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws BOSException
    {
        try {
        return (com.dornemex.eas.tm.im.InvoiceActionInfo)(com.dornemex.bos.dao.IObjectValue)store.getValue(ctx, pk);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * The selector is passed to store along with the key; the casting rules are the same as for
     * the plain read.
     */
    public com.dornemex.eas.tm.im.InvoiceActionInfo getValue(Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException
    {
        try {
        return (com.dornemex.eas.tm.im.InvoiceActionInfo)(com.dornemex.bos.dao.IObjectValue)store.getValue(ctx, pk, selector);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public com.dornemex.eas.tm.im.InvoiceActionInfo getValue(Context ctx, String where) throws BOSException
    {
        try {
        return (com.dornemex.eas.tm.im.InvoiceActionInfo)(com.dornemex.bos.dao.IObjectValue)store.getValue(ctx, where);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Returns the key that store.addnew produces for model.
     */
    public com.dornemex.bos.dao.IObjectPK addnew(Context ctx, com.dornemex.eas.tm.im.InvoiceActionInfo model) throws BOSException
    {
        try {
        return (com.dornemex.bos.dao.IObjectPK)store.addnew(ctx, model);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Adds model under the key the caller supplies rather than one returned by store.
     */
    public void addnew(Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.eas.tm.im.InvoiceActionInfo model) throws BOSException
    {
        try {
        store.addnew(ctx, pk, model);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * The record is identified by pk and replaced with model through store.
     */
    public void update(Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.eas.tm.im.InvoiceActionInfo model) throws BOSException
    {
        try {
        store.update(ctx, pk, model);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * The model and selector go to store unchanged.
     */
    public void updatePartial(Context ctx, com.dornemex.eas.tm.im.InvoiceActionInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException
    {
        try {
        store.updatePartial(ctx, model, selector);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * This is the only method not wrapped in a try, so any exception from store.updateBigObject
     * reaches the caller as it was thrown.
     */
    public void updateBigObject(Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.eas.tm.im.InvoiceActionInfo model) throws BOSException
    {
        store.updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws BOSException
    {
        try {
        store.delete(ctx, pk);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * The key array comes from store and is cast to IObjectPK[]; if its runtime type differs, the
     * cast throws ClassCastException.
     */
    public com.dornemex.bos.dao.IObjectPK[] getPKList(Context ctx) throws BOSException
    {
        try {
        return (com.dornemex.bos.dao.IObjectPK[])store.getPKList(ctx);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public com.dornemex.bos.dao.IObjectPK[] getPKList(Context ctx, String where) throws BOSException
    {
        try {
        return (com.dornemex.bos.dao.IObjectPK[])store.getPKList(ctx, where);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public com.dornemex.bos.dao.IObjectPK[] getPKList(Context ctx, com.dornemex.bos.metadata.entity.FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException
    {
        try {
        return (com.dornemex.bos.dao.IObjectPK[])store.getPKList(ctx, filter, sorter);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Copies store's results one element at a time. An empty result yields an empty collection. An
     * element that is not an InvoiceActionInfo throws ClassCastException at the cast, and the
     * partly filled collection is never returned.
     */
    public com.dornemex.eas.tm.im.InvoiceActionCollection getCollection(Context ctx) throws BOSException
    {
        try {
        CoreBaseCollection r = store.getCollection(ctx);
        com.dornemex.eas.tm.im.InvoiceActionCollection c = new com.dornemex.eas.tm.im.InvoiceActionCollection();
        for (int i = 0; i < r.size(); i++) c.add((InvoiceActionInfo) r.getObject(i));
        return c;
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Same copy loop as above; the view is handed to store unchanged.
     */
    public com.dornemex.eas.tm.im.InvoiceActionCollection getCollection(Context ctx, com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException
    {
        try {
        CoreBaseCollection r = store.getCollection(ctx, view);
        com.dornemex.eas.tm.im.InvoiceActionCollection c = new com.dornemex.eas.tm.im.InvoiceActionCollection();
        for (int i = 0; i < r.size(); i++) c.add((InvoiceActionInfo) r.getObject(i));
        return c;
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Same copy loop, driven by an OQL string passed straight to store.
     */
    public com.dornemex.eas.tm.im.InvoiceActionCollection getCollection(Context ctx, String oql) throws BOSException
    {
        try {
        CoreBaseCollection r = store.getCollection(ctx, oql);
        com.dornemex.eas.tm.im.InvoiceActionCollection c = new com.dornemex.eas.tm.im.InvoiceActionCollection();
        for (int i = 0; i < r.size(); i++) c.add((InvoiceActionInfo) r.getObject(i));
        return c;
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Deletes through store by filter and returns store's key array, cast to IObjectPK[].
     */
    public com.dornemex.bos.dao.IObjectPK[] delete(Context ctx, com.dornemex.bos.metadata.entity.FilterInfo filter) throws BOSException
    {
        try {
        return (com.dornemex.bos.dao.IObjectPK[])store.delete(ctx, filter);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Deletes through store by OQL string and returns store's key array.
     */
    public com.dornemex.bos.dao.IObjectPK[] delete(Context ctx, String oql) throws BOSException
    {
        try {
        return (com.dornemex.bos.dao.IObjectPK[])store.delete(ctx, oql);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Void variant for a known array of keys; nothing is returned to the caller.
     */
    public void delete(Context ctx, com.dornemex.bos.dao.IObjectPK[] arrayPK) throws BOSException
    {
        try {
        store.delete(ctx, arrayPK);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
}
