/*
 * Server-side base controller for Qualification records, wrapping every public read in the same
 * service flow before it reaches the data access inherited from CoreBillBaseControllerBean. Each
 * typed getter builds a ServiceContext from a fixed metadata key and its own arguments, then runs
 * the before hook. Unless the context reports a break, it calls a protected _getCollection or
 * _getValue hook and stores the result in the context. It then runs the after hook and returns
 * whatever the context holds. The protected hooks only defer to the superclass, and the
 * CoreBillBase, ObjectBase and CoreBase getters reuse the Qualification getters and cast their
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
import com.dornemex.eas.tm.td.cloud.QualificationCollection;
import com.dornemex.eas.tm.td.cloud.QualificationInfo;

/**
 * Declared abstract, so it is used only through a concrete subclass, which may override the
 * protected hooks below.
 */
public abstract class AbstractQualificationControllerBean extends CoreBillBaseControllerBean implements QualificationController
{
    protected AbstractQualificationControllerBean()
    {
        super();
    }
    /**
     * Returns a new BOSObjectType built from a fixed code on each call, so no two callers receive
     * the same instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("15609B3B");
    }
    /**
     * Loads Qualification records with no view or query argument, in a fixed order: create
     * context, before hook, optional load, after hook, read result, with cleanup last on every
     * exit.
     */
    public QualificationCollection getQualificationCollection(Context ctx) throws BOSException
    {
        try {            
            // The argument array holds this method's parameters in order, and each overload passes
            // a different metadata key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6ecbca49-4a48-4d1a-8eab-ad31037e5ddb"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);

            // When the context reports a break, the load is skipped and the method returns
            // whatever value the context already holds.
            if (!svcCtx.invokeBreak()) {
                // The cast throws ClassCastException if the hook yields another collection type,
                // so an overriding hook must return a QualificationCollection.
                QualificationCollection retValue = (QualificationCollection) _getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            // The result is read from the context after the after hook runs, not from retValue, so
            // a value placed in the context by that hook is what the caller receives.
            return (QualificationCollection) svcCtx.getMethodReturnValue();                        
        }catch (BOSException ex) {
            // Rethrown unchanged; the try block matters only because it attaches the finally.
            throw ex;
        }finally {
            // Runs on success, on break and on exception alike, so cleanup never depends on how
            // the call ended.
            super.cleanUpServiceState();
        }
    }

    /**
     * Hook for the plain collection load; as written it only defers to the inherited
     * implementation, and a subclass can override it.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException {
        return super._getCollection(ctx, svcCtx);
    }
    
    public QualificationCollection getQualificationCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {            
            // Same flow as the plain variant, with the view added to the argument array and handed
            // to the hook unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("73a50640-883a-4b36-bdc4-098092e16527"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak()) {
                QualificationCollection retValue = (QualificationCollection) _getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (QualificationCollection) svcCtx.getMethodReturnValue();                        
        }catch (BOSException ex) {
            throw ex;
        }finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * View-based load hook; passes the view straight to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException {
        return super._getCollection(ctx, svcCtx, view);
    }
    
    public QualificationCollection getQualificationCollection(Context ctx, String oql) throws BOSException
    {
        try {            
            // The query string is passed through as given, and this method does no checking of its
            // own, including for null or empty text.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("444b1f8f-2cd4-478f-8eac-bd710cfc9755"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak()) {
                QualificationCollection retValue = (QualificationCollection) _getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (QualificationCollection) svcCtx.getMethodReturnValue();                        
        }catch (BOSException ex) {
            throw ex;
        }finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Query-based load hook; delegates to the superclass with the string untouched.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException {
        return super._getCollection(ctx, svcCtx, oql);
    }
    
    /**
     * Fetches one Qualification by primary key; EASBizException from the load also escapes, but
     * only after cleanup has run.
     */
    public QualificationInfo getQualificationInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {            
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d6ae3b94-e91e-414c-877c-24b1b5f56fa3"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak()) {
                // Unlike the collection getters, the single-value hooks receive no service
                // context, only the Context and lookup arguments.
                QualificationInfo retValue = (QualificationInfo) _getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (QualificationInfo) svcCtx.getMethodReturnValue();                        
        }catch (BOSException ex) {
            throw ex;
        }catch (EASBizException ex) {
            throw ex;
        }finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Key lookup hook; defers to the inherited implementation.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
        return super._getValue(ctx, pk);
    }
    
    public QualificationInfo getQualificationInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {            
            // The selector travels in the argument array and on to the hook without change.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("43a4fbf9-2d68-47da-8223-1d2210a29da8"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak()) {
                QualificationInfo retValue = (QualificationInfo) _getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (QualificationInfo) svcCtx.getMethodReturnValue();                        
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
     * Fetches a single record by query string instead of by key, through the same service flow.
     */
    public QualificationInfo getQualificationInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {            
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2bfe8027-f538-4da8-9f82-872b1ad7a614"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak()) {
                QualificationInfo retValue = (QualificationInfo) _getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (QualificationInfo) svcCtx.getMethodReturnValue();                        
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
     * Goes through getQualificationCollection so the same hooks and cleanup apply, then uses cast
     * to present the result as a CoreBillBaseCollection.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getQualificationCollection(ctx).cast(CoreBillBaseCollection.class);
    }
    
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getQualificationCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }
    
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getQualificationCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }
    
    /**
     * ObjectBaseCollection callers are routed the same way, in each of the three overloads.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getQualificationCollection(ctx).cast(ObjectBaseCollection.class);
    }
    
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getQualificationCollection(ctx, view).cast(ObjectBaseCollection.class);
    }
    
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getQualificationCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }
    
    /**
     * CoreBaseCollection callers are routed the same way as well; each call makes its own full
     * service call.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getQualificationCollection(ctx).cast(CoreBaseCollection.class);
    }
    
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getQualificationCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getQualificationCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
    
}
