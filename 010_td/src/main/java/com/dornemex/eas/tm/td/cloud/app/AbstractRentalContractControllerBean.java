/*
 * Server-side base controller for RentalContract records, applying one service flow to every
 * public read before it reaches the inherited CoreBillBaseControllerBean data access. Each typed
 * getter creates a ServiceContext from its own metadata key and arguments and runs the before
 * hook. Unless a break is reported, it calls a protected _getCollection or _getValue hook and
 * stores the result in the context. It then runs the after hook and returns the value the context
 * holds at that point. The protected hooks only pass through to the superclass, and the
 * CoreBillBase, ObjectBase and CoreBase getters call the RentalContract getters and cast their
 * results.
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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.RentalContractCollection;
import com.dornemex.eas.tm.td.cloud.RentalContractInfo;

/**
 * Abstract, so a concrete subclass provides the instance and may override the protected hooks.
 */
public abstract class AbstractRentalContractControllerBean extends CoreBillBaseControllerBean implements RentalContractController
{
    protected AbstractRentalContractControllerBean()
    {
        super();
    }
    /**
     * Builds a fresh BOSObjectType from a fixed code each time it is called.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("986B3A8A");
    }
    /**
     * Loads RentalContract records with neither view nor query; cleanup in the finally block runs
     * last on every path out.
     */
    public RentalContractCollection getRentalContractCollection(Context ctx) throws BOSException
    {
        try {            
            // The argument array lists the parameters in declaration order; each overload passes a
            // different metadata key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a8a3bdbd-41ca-45c2-9375-00873197203e"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);

            // A break reported by the context skips the load, and the caller gets whatever return
            // value the context already holds.
            if (!svcCtx.invokeBreak()) {
                // The cast fails with ClassCastException if the hook returns another collection
                // type, so an overriding hook must return a RentalContractCollection.
                RentalContractCollection retValue = (RentalContractCollection) _getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            // Reading from the context after the after hook, rather than from retValue, means a
            // value put into the context by that hook wins.
            return (RentalContractCollection) svcCtx.getMethodReturnValue();                        
        }catch (BOSException ex) {
            // Passes the exception on unchanged; the try exists for its finally block.
            throw ex;
        }finally {
            // Runs on success, break and exception, so cleanup is never skipped.
            super.cleanUpServiceState();
        }
    }

    /**
     * Plain load hook; only defers to the superclass, and subclasses may override it.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException {
        return super._getCollection(ctx, svcCtx);
    }
    
    /**
     * Same sequence as the plain variant, with the view carried in the argument array and passed
     * to the hook.
     */
    public RentalContractCollection getRentalContractCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {            
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("30793dd8-1b02-4f32-8b51-38d648088019"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak()) {
                RentalContractCollection retValue = (RentalContractCollection) _getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (RentalContractCollection) svcCtx.getMethodReturnValue();                        
        }catch (BOSException ex) {
            throw ex;
        }finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * View load hook; hands the view to the superclass unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException {
        return super._getCollection(ctx, svcCtx, view);
    }
    
    public RentalContractCollection getRentalContractCollection(Context ctx, String oql) throws BOSException
    {
        try {            
            // The query text is forwarded as given, with no null or empty check in this method.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9bea59c6-f9f6-48ea-a669-8ec9a39956ae"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak()) {
                RentalContractCollection retValue = (RentalContractCollection) _getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (RentalContractCollection) svcCtx.getMethodReturnValue();                        
        }catch (BOSException ex) {
            throw ex;
        }finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Query load hook; delegates to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException {
        return super._getCollection(ctx, svcCtx, oql);
    }
    
    /**
     * Fetches one RentalContract by primary key; EASBizException from the load propagates after
     * cleanup.
     */
    public RentalContractInfo getRentalContractInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {            
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ea435d39-b0b2-4d5b-8c75-dce803af1163"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak()) {
                // The single-value hooks are called without the service context, unlike the
                // collection hooks.
                RentalContractInfo retValue = (RentalContractInfo) _getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (RentalContractInfo) svcCtx.getMethodReturnValue();                        
        }catch (BOSException ex) {
            throw ex;
        }catch (EASBizException ex) {
            throw ex;
        }finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Key lookup hook; passes through to the inherited implementation.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
        return super._getValue(ctx, pk);
    }
    
    /**
     * Like the key lookup, with the selector placed in the argument array and passed to the hook
     * unchanged.
     */
    public RentalContractInfo getRentalContractInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {            
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a00852c8-ff4a-42a0-b57b-2c7d10e55dc2"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak()) {
                RentalContractInfo retValue = (RentalContractInfo) _getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (RentalContractInfo) svcCtx.getMethodReturnValue();                        
        }catch (BOSException ex) {
            throw ex;
        }catch (EASBizException ex) {
            throw ex;
        }finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
        return super._getValue(ctx, pk, selector);
    }
    
    /**
     * Fetches a single record by query string through the same service flow.
     */
    public RentalContractInfo getRentalContractInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {            
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e8cc2805-0956-48ac-acb3-1c2d03fc9d79"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak()) {
                RentalContractInfo retValue = (RentalContractInfo) _getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (RentalContractInfo) svcCtx.getMethodReturnValue();                        
        }catch (BOSException ex) {
            throw ex;
        }catch (EASBizException ex) {
            throw ex;
        }finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Query lookup hook; defers to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException {
        return super._getValue(ctx, oql);
    }
    
    /**
     * Delegates to getRentalContractCollection so hooks and cleanup still run, then casts the
     * result to CoreBillBaseCollection.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getRentalContractCollection(ctx).cast(CoreBillBaseCollection.class);
    }
    
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getRentalContractCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }
    
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getRentalContractCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }
    
    /**
     * ObjectBaseCollection callers take the same route in all three overloads.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getRentalContractCollection(ctx).cast(ObjectBaseCollection.class);
    }
    
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getRentalContractCollection(ctx, view).cast(ObjectBaseCollection.class);
    }
    
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getRentalContractCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }
    
    /**
     * CoreBaseCollection callers take the same route; each call makes its own full service call.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getRentalContractCollection(ctx).cast(CoreBaseCollection.class);
    }
    
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getRentalContractCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getRentalContractCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
    
}
