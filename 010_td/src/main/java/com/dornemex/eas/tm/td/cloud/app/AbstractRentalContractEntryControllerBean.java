/*
 * Serves as the base server-side controller for rental contract entry records. It offers
 * single-record reads by primary key, by key plus selector, or by OQL string, and collection reads
 * with no filter, an EntityViewInfo, or an OQL string. Each public read follows the same steps:
 * build a service context from a fixed MetaDataPK and the arguments, run invokeServiceBefore, call
 * the protected underscore method only when invokeBreak() is false, run invokeServiceAfter, and
 * return what the context then holds. The CoreBillEntryBaseCollection and CoreBaseCollection
 * getters reuse the collection reads and cast their results.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.RentalContractEntryCollection;
import com.dornemex.eas.tm.td.cloud.RentalContractEntryInfo;

/**
 * Kept abstract; a subclass changes data access by overriding the protected underscore methods,
 * and each one here passes straight to CoreBillEntryBaseControllerBean.
 */
public abstract class AbstractRentalContractEntryControllerBean extends CoreBillEntryBaseControllerBean implements RentalContractEntryController
{
    protected AbstractRentalContractEntryControllerBean()
    {
        super();
    }
    /**
     * Builds a new BOSObjectType from a fixed type code on every call instead of holding one
     * instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("DB05E408");
    }
    

    /**
     * 获取RentalContractEntryInfo
     */
    public RentalContractEntryInfo getRentalContractEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The context is keyed by a MetaDataPK that is unique to this overload, and it
            // receives the arguments in parameter order; each read below follows this pattern with
            // its own key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6a7b6de7-a65c-4905-afb7-c46e64cba634"), new Object[] { ctx, pk });
            RentalContractEntryInfo retObj = null;
            invokeServiceBefore(svcCtx);
            // When invokeBreak() reports true after the before step, _getValue is skipped and this
            // method stores no return value of its own.
            if (!svcCtx.invokeBreak()) {
                retObj = (RentalContractEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retObj);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context, not taken from the local retObj. If
            // _getValue yields entry A but the context holds entry B after invokeServiceAfter, the
            // caller gets B. A non-null value of any other type makes this cast throw
            // ClassCastException.
            retObj = (RentalContractEntryInfo)svcCtx.getMethodReturnValue();
            return retObj;
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex2) {
            throw ex2;
        } finally {
            // Runs after success, after a break and after an exception alike, so this call happens
            // whichever path the read takes.
            super.cleanUpServiceState();
        }
    }
    /**
     * Default key-only read. Overriding it changes what the public getter loads, while the
     * before/after steps around it stay the same.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * 获取RentalContractEntryInfo
     */
    public RentalContractEntryInfo getRentalContractEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same sequence as the key-only read under a separate MetaDataPK. The selector is
            // passed unchanged both to the context and to _getValue.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20679fcd-e514-4584-b22f-56abd5ce9319"), new Object[] { ctx, pk, selector });
            RentalContractEntryInfo retObj = null;
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retObj = (RentalContractEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retObj);
            }
            invokeServiceAfter(svcCtx);
            retObj = (RentalContractEntryInfo)svcCtx.getMethodReturnValue();
            return retObj;
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex2) {
            throw ex2;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    /**
     * 获取RentalContractEntryInfo
     */
    public RentalContractEntryInfo getRentalContractEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string is handed over as given; this class neither checks nor parses it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9cb18495-b321-4fdb-8ac4-e75de7fbe4cb"), new Object[] { ctx, oql });
            RentalContractEntryInfo retObj = null;
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retObj = (RentalContractEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retObj);
            }
            invokeServiceAfter(svcCtx);
            retObj = (RentalContractEntryInfo)svcCtx.getMethodReturnValue();
            return retObj;
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex2) {
            throw ex2;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    /**
     * 获取集合
     */
    public RentalContractEntryCollection getRentalContractEntryCollection(Context ctx) throws BOSException
    {
        try {
            // Unlike the single-record reads, the collection reads also pass svcCtx itself into
            // _getCollection and declare only BOSException.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("de7c9d9d-1944-4037-917d-da0109dd9124"), new Object[] { ctx });
            RentalContractEntryCollection retObj = null;
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retObj = (RentalContractEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retObj);
            }
            invokeServiceAfter(svcCtx);
            retObj = (RentalContractEntryCollection)svcCtx.getMethodReturnValue();
            return retObj;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default unfiltered collection read, which receives the same service context that the before
     * and after steps used.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * 获取集合
     */
    public RentalContractEntryCollection getRentalContractEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view goes to the context and to _getCollection unchanged; a null view is not
            // checked here.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("87741110-b54d-4cd3-8f74-f8c02a29b535"), new Object[] { ctx, view });
            RentalContractEntryCollection retObj = null;
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retObj = (RentalContractEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retObj);
            }
            invokeServiceAfter(svcCtx);
            retObj = (RentalContractEntryCollection)svcCtx.getMethodReturnValue();
            return retObj;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }
    /**
     * 获取集合
     */
    public RentalContractEntryCollection getRentalContractEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL collection read with its own MetaDataPK. Otherwise it matches the view-based
            // read step for step.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7c028203-e96f-4121-8cf1-6186f9d84eb8"), new Object[] { ctx, oql });
            RentalContractEntryCollection retObj = null;
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                retObj = (RentalContractEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retObj);
            }
            invokeServiceAfter(svcCtx);
            retObj = (RentalContractEntryCollection)svcCtx.getMethodReturnValue();
            return retObj;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }
    // 提供接口转型为CoreBillEntryBaseCollection的方法
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException {
         // Goes through getRentalContractEntryCollection, so the before/after steps and cleanup
         // still apply, and then calls cast on the result. A null collection from the context
         // makes this line throw NullPointerException.
         return (CoreBillEntryBaseCollection)getRentalContractEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
         return (CoreBillEntryBaseCollection)getRentalContractEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException {
         return (CoreBillEntryBaseCollection)getRentalContractEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }
    // 提供接口转型为CoreBaseCollection的方法
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
         // Same delegation as the CoreBillEntryBaseCollection getters, with the result cast to the
         // wider CoreBaseCollection type.
         return (CoreBaseCollection)getRentalContractEntryCollection(ctx).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
         return (CoreBaseCollection)getRentalContractEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
         return (CoreBaseCollection)getRentalContractEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
    

}
