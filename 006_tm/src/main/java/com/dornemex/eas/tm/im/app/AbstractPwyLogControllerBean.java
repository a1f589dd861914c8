/*
 * Serves log records of type PwyLogInfo through the PwyLogController interface. Every read, write
 * and delete goes to a private framework store, and the store's EASBizException is rethrown inside
 * a BOSException, so these record methods declare only BOSException. The store and this bean
 * always report the same object type because the store asks the outer bean for it. The retry,
 * action and reWritePwyLog calls go instead to abstract hooks that a subclass must supply, and
 * their business exceptions pass through unchanged. Untyped collections from the store are copied
 * element by element into typed PwyLogCollection results.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.PwyLogCollection;
import com.dornemex.eas.tm.im.PwyLogInfo;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.bos.dao.IObjectValue;
import java.util.HashMap;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.tm.im.app.*;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.framework.CoreBaseCollection;

public abstract class AbstractPwyLogControllerBean extends AbstractBizControllerBean implements PwyLogController
{
    /**
     * Returns a fixed object type for these records. The store below reports this same value, so a
     * subclass that overrides this method also changes the type the store works with.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("99911CB9");
    }
    /** The records are kept by the framework store under this object type. */
    private final CoreBaseControllerBean store = new CoreBaseControllerBean()
    {
        // Calls the outer bean's method each time instead of keeping a copy, so the store and the
        // bean cannot report different types.
        protected BOSObjectType getBOSType()
        {
            return AbstractPwyLogControllerBean.this.getBOSType();
        }
    };
    /**
     * Each record method below follows one pattern. It calls the store with the same arguments and
     * rethrows any EASBizException inside a new BOSException, so a caller that catches
     * BOSException also catches business failures.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
        return store.exists(ctx, pk);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException
    {
        try {
        return store.exists(ctx, filter);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public boolean exists(Context ctx, String oql) throws BOSException
    {
        try {
        return store.exists(ctx, oql);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * The store returns a generic value, and the double cast narrows it to PwyLogInfo. A value of
     * another type fails with ClassCastException, and null passes through as null.
     */
    public PwyLogInfo getValue(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
        return (PwyLogInfo)(com.dornemex.bos.dao.IObjectValue)store.getValue(ctx, pk);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public PwyLogInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException
    {
        try {
        return (PwyLogInfo)(com.dornemex.bos.dao.IObjectValue)store.getValue(ctx, pk, selector);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public PwyLogInfo getValue(Context ctx, String oql) throws BOSException
    {
        try {
        return (PwyLogInfo)(com.dornemex.bos.dao.IObjectValue)store.getValue(ctx, oql);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Returns the key that comes back from the store for the new record. The overload below stores
     * the record under a key the caller supplies and returns nothing.
     */
    public IObjectPK addnew(Context ctx, PwyLogInfo model) throws BOSException
    {
        try {
        return (IObjectPK)store.addnew(ctx, model);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public void addnew(Context ctx, IObjectPK pk, PwyLogInfo model) throws BOSException
    {
        try {
        store.addnew(ctx, pk, model);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public void update(Context ctx, IObjectPK pk, PwyLogInfo model) throws BOSException
    {
        try {
        store.update(ctx, pk, model);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Passes the selector through unchanged, so the store decides which properties of model are
     * written.
     */
    public void updatePartial(Context ctx, PwyLogInfo model, SelectorItemCollection selector) throws BOSException
    {
        try {
        store.updatePartial(ctx, model, selector);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * This is the only record call without a try/catch. The method declares only BOSException, so
     * store.updateBigObject cannot throw a checked EASBizException, and whatever it does throw
     * reaches the caller unchanged.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, PwyLogInfo model) throws BOSException
    {
        store.updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
        store.delete(ctx, pk);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * The getPKList variants cast the store's key array to IObjectPK[]. The OQL string, or the
     * filter and sorter, are forwarded unchanged.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException
    {
        try {
        return (IObjectPK[])store.getPKList(ctx);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException
    {
        try {
        return (IObjectPK[])store.getPKList(ctx, oql);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException
    {
        try {
        return (IObjectPK[])store.getPKList(ctx, filter, sorter);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Copies the store's untyped collection into a new PwyLogCollection by index and keeps the
     * order. For three stored rows, indexes 0, 1 and 2 are added in turn. An empty result gives an
     * empty collection, and an element of another type stops the copy with ClassCastException. The
     * two overloads below copy the same way.
     */
    public PwyLogCollection getCollection(Context ctx) throws BOSException
    {
        try {
        CoreBaseCollection r = store.getCollection(ctx);
        PwyLogCollection c = new PwyLogCollection();
        for (int i = 0; i < r.size(); i++) c.add((PwyLogInfo) r.getObject(i));
        return c;
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public PwyLogCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
        CoreBaseCollection r = store.getCollection(ctx, view);
        PwyLogCollection c = new PwyLogCollection();
        for (int i = 0; i < r.size(); i++) c.add((PwyLogInfo) r.getObject(i));
        return c;
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public PwyLogCollection getCollection(Context ctx, String oql) throws BOSException
    {
        try {
        CoreBaseCollection r = store.getCollection(ctx, oql);
        PwyLogCollection c = new PwyLogCollection();
        for (int i = 0; i < r.size(); i++) c.add((PwyLogInfo) r.getObject(i));
        return c;
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Returns the key array the store reports for a delete by filter. The OQL overload below does
     * the same for a query string.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException
    {
        try {
        return (IObjectPK[])store.delete(ctx, filter);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException
    {
        try {
        return (IObjectPK[])store.delete(ctx, oql);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Deletes by an explicit array of keys and returns nothing, unlike the filter and OQL forms.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException
    {
        try {
        store.delete(ctx, arrayPK);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    /**
     * Passes the record to _retry as a plain IObjectValue and casts the reply back to Map. Unlike
     * the record methods, it declares EASBizException and does not wrap it.
     */
    public Map retry(Context ctx, PwyLogInfo pwyLog) throws BOSException, EASBizException
    {
        return (Map)_retry(ctx, pwyLog);
    }
    /**
     * A subclass implements the retry here. model is the PwyLogInfo that was given to retry.
     */
    protected abstract Map _retry(Context ctx, IObjectValue model) throws BOSException, EASBizException;
    /**
     * Follows the same pattern as retry: the record goes to _action, and the reply is cast to Map.
     */
    public Map action(Context ctx, PwyLogInfo pwyLog) throws BOSException, EASBizException
    {
        return (Map)_action(ctx, pwyLog);
    }
    protected abstract Map _action(Context ctx, IObjectValue model) throws BOSException, EASBizException;
    /**
     * Hands the whole map to _reWritePwyLog and returns nothing. Exceptions from the hook reach
     * the caller unchanged.
     */
    public void reWritePwyLog(Context ctx, Map map) throws BOSException, EASBizException
    {
        _reWritePwyLog(ctx, map);
    }
    protected abstract void _reWritePwyLog(Context ctx, Map map) throws BOSException, EASBizException;
}
