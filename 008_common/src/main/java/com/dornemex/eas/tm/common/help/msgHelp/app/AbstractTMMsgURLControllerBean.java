/*
 * Abstract server bean giving the standard data operations for one business type: existence
 * checks, reads, inserts, updates, deletes, and lists of keys and objects. Each public method
 * wraps a protected _method in the service-hook sequence: it builds a ServiceContext from the
 * operation's metadata key and its arguments, runs the before hooks, calls the _method unless a
 * hook breaks, stores the result, runs the after hooks and returns the context's value. Each
 * default _method passes the call to the O/R mapping DAO for this bean's type, so subclasses
 * change behaviour by overriding the _methods. Writing operations mark the transaction
 * rollback-only on a BOSException; reading ones only rethrow.
 */
package com.dornemex.eas.tm.common.help.msgHelp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.IORMappingDAO;
import com.dornemex.bos.dao.ormapping.ORMappingDAO;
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
import com.dornemex.bos.framework.IBizCtrl;

import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.eas.tm.common.help.msgHelp.*;

/**
 * Server-side base for TMMsgURL: each public method runs its before hooks, the matching _method
 * (unless a hook breaks), its after hooks, and returns the value left in the service context.
 */
public abstract class AbstractTMMsgURLControllerBean extends AbstractBizControllerBean implements TMMsgURLController
{
    protected AbstractTMMsgURLControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // The business type code, passed as it is; getDAO uses it to pick the mapping.
        return new BOSObjectType("E0E338FA");
    }

    /** The O/R mapping of this bean's business type on the call's connection. */
    protected IORMappingDAO getDAO(Context ctx) throws BOSException
    {
        // A DAO is built on every call from the connection getConnection gives for ctx, so no DAO
        // is kept between calls.
        return ORMappingDAO.getInstance(getBOSType(), ctx, getConnection(ctx));
    }

    /**
     * Existence by primary key; a reading operation, so a failure is only rethrown.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a79033f4-a740-5594-ae7b-c10c461a6836"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                boolean retValue = this._exists(ctx, pk);
                // Boxed so it can be stored in the context; the return line unboxes the context
                // value, so a hook that replaces it must leave a Boolean.
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, so service state is cleared even when the DAO throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Default rule: asks the DAO whether an object with this key exists.
     */
    protected boolean _exists(Context ctx, IObjectPK pk) throws BOSException
    {
        return getDAO(ctx).exists(pk);
    }

    /**
     * Existence by FilterInfo; the same sequence under its own metadata key.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("72350721-b3d5-596d-8380-27b0b3d4477e"), new Object[] { ctx, filter });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                boolean retValue = this._exists(ctx, filter);
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected boolean _exists(Context ctx, FilterInfo filter) throws BOSException
    {
        return getDAO(ctx).exists(filter);
    }

    /**
     * Existence by query text; the three exists overloads differ only in argument type and
     * metadata key.
     */
    public boolean exists(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("69a7b1b0-5d98-5bde-adfe-07e6f729beb8"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                boolean retValue = this._exists(ctx, oql);
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected boolean _exists(Context ctx, String oql) throws BOSException
    {
        return getDAO(ctx).exists(oql);
    }

    /**
     * Reads one object by key; the value is cast to TMMsgURLInfo both when stored and when
     * returned.
     */
    public TMMsgURLInfo getValue(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("198943e6-dae4-5001-a759-0d2c2a673cb9"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // An override of _getValue must return a TMMsgURLInfo, or this cast fails.
                TMMsgURLInfo retValue = (TMMsgURLInfo)this._getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMMsgURLInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException
    {
        return getDAO(ctx).getValue(pk);
    }

    /**
     * The same read, limited to the properties named in selector.
     */
    public TMMsgURLInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f95db0ce-7198-5d7a-86d2-50b9beb40fb3"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                TMMsgURLInfo retValue = (TMMsgURLInfo)this._getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMMsgURLInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException
    {
        return getDAO(ctx).getValue(pk, selector);
    }

    /**
     * Reads one object chosen by query text.
     */
    public TMMsgURLInfo getValue(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("17eb35b4-a09d-556b-878d-0f99938624de"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                TMMsgURLInfo retValue = (TMMsgURLInfo)this._getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMMsgURLInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException
    {
        return getDAO(ctx).getValue(oql);
    }

    /**
     * Insert: the key from the DAO's addNew is stored in the context and returned.
     */
    public IObjectPK addnew(Context ctx, TMMsgURLInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("03b56895-3556-5d22-bf88-6960967636ac"), new Object[] { ctx, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK retValue = this._addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Rollback-only on failure, so a partly written insert is not committed.
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException
    {
        return getDAO(ctx).addNew(model);
    }

    /**
     * Insert under a key the caller supplies; nothing is returned.
     */
    public void addnew(Context ctx, IObjectPK pk, TMMsgURLInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("de12d1c3-9e54-5eb6-80c4-3148900df9a5"), new Object[] { ctx, pk, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._addnew(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        getDAO(ctx).addNew(pk, model);
    }

    /**
     * Replaces the object at pk with model through the DAO's update.
     */
    public void update(Context ctx, IObjectPK pk, TMMsgURLInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a2c9d1f2-bb59-5580-a0ea-b55ddc147cc6"), new Object[] { ctx, pk, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._update(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        getDAO(ctx).update(pk, model);
    }

    /**
     * Updates only the properties listed in selector; no separate key argument is passed.
     */
    public void updatePartial(Context ctx, TMMsgURLInfo model, SelectorItemCollection selector) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8e666557-c015-505d-90be-9ae9bc71821d"), new Object[] { ctx, model, selector });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._updatePartial(ctx, model, selector);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _updatePartial(Context ctx, IObjectValue model, SelectorItemCollection selector) throws BOSException
    {
        getDAO(ctx).updatePartial(model, selector);
    }

    /**
     * Has its own metadata key and hooks, but its default _method makes the same DAO update call
     * as _update.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TMMsgURLInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("00f3f9d9-d4c4-5d00-8b1d-9e7144a58958"), new Object[] { ctx, pk, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._updateBigObject(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _updateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        getDAO(ctx).update(pk, model);
    }

    /**
     * Deletes one object by key; on failure the transaction is marked rollback-only.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("34fa9158-cbec-5506-95cc-3083d1548210"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._delete(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException
    {
        getDAO(ctx).delete(pk);
    }

    /**
     * Keys of every object of this type; a reading operation.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5a128667-dcee-501d-bc3a-74e5433c56ac"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = this._getPKList(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _getPKList(Context ctx) throws BOSException
    {
        return getDAO(ctx).getPKList();
    }

    /**
     * Keys of the objects matched by the query text.
     */
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c8e0abaa-16d7-5137-97a3-5cbdaa983e75"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = this._getPKList(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _getPKList(Context ctx, String oql) throws BOSException
    {
        return getDAO(ctx).getPKList(oql);
    }

    /**
     * Keys of the objects matching filter, in the order sorter gives.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("556d6c83-aed7-57d2-9ab7-1878fa1ea705"), new Object[] { ctx, filter, sorter });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = this._getPKList(ctx, filter, sorter);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException
    {
        return getDAO(ctx).getPKList(filter, sorter);
    }

    /**
     * All objects of this type. _getCollection also receives the service context, so an override
     * can read what the hooks left there.
     */
    public TMMsgURLCollection getCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b4b25dc8-9c86-500c-960d-9e5b73b8a3fe"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                TMMsgURLCollection retValue = (TMMsgURLCollection)this._getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMMsgURLCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        // The cast picks the EntityViewInfo overload; a bare null would be ambiguous with
        // getCollection(String).
        return getDAO(ctx).getCollection((EntityViewInfo) null);
    }

    /**
     * Objects selected and shaped by the entity view.
     */
    public TMMsgURLCollection getCollection(Context ctx, EntityViewInfo evi) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f1bcbeec-2966-5884-acae-f1458564d929"), new Object[] { ctx, evi });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                TMMsgURLCollection retValue = (TMMsgURLCollection)this._getCollection(ctx, svcCtx, evi);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMMsgURLCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo evi) throws BOSException
    {
        return getDAO(ctx).getCollection(evi);
    }

    /**
     * Objects chosen by query text.
     */
    public TMMsgURLCollection getCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fb3dce8e-fbad-5595-9d0e-a1b5f181c128"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                TMMsgURLCollection retValue = (TMMsgURLCollection)this._getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMMsgURLCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return getDAO(ctx).getCollection(oql);
    }

    /**
     * Deletes the objects matching filter and returns the keys the DAO reports.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("444abde1-e45b-5db2-b06a-23abb7291f78"), new Object[] { ctx, filter });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = this._delete(ctx, filter);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _delete(Context ctx, FilterInfo filter) throws BOSException
    {
        return getDAO(ctx).delete(filter);
    }

    /**
     * Deletes the objects chosen by query text and returns the keys the DAO reports.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f078ed6a-1180-5817-b586-67c91f151397"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = this._delete(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _delete(Context ctx, String oql) throws BOSException
    {
        return getDAO(ctx).delete(oql);
    }

    /**
     * Deletes every key in the array; void, so nothing is stored in the context.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("41b0d050-0dbb-524e-8249-5cef40ad88e3"), new Object[] { ctx, arrayPK });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._delete(ctx, arrayPK);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            // A failure partway through the array marks the whole transaction rollback-only.
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _delete(Context ctx, IObjectPK[] arrayPK) throws BOSException
    {
        getDAO(ctx).delete(arrayPK);
    }

}
