/*
 * Serves reads of one bill entity and of its collections, routing each typed lookup through a
 * framework service envelope. Each public getIncomeTaxN method builds a service context keyed by a
 * fixed metadata id and the call's arguments. It then runs the before hook, calls the matching
 * protected _getCollection or _getValue unless the context reports a break, runs the after hook,
 * and returns the value the context then holds. The protected methods only delegate to the
 * superclass and are where a subclass changes loading. The base-type collection getters reuse the
 * typed ones, so they pass through the same hooks.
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
import com.dornemex.eas.tm.td.cloud.IncomeTaxNCollection;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo;

/**
 * Declared abstract, so only a concrete subclass of this bean can be instantiated.
 */
public abstract class AbstractIncomeTaxNControllerBean extends CoreBillBaseControllerBean implements IncomeTaxNController
{
    /**
     * Protected and empty, so the constructor does no setup and only subclasses can call it.
     */
    protected AbstractIncomeTaxNControllerBean()
    {
    }
    /**
     * Reports the fixed type code for this bill entity to the framework; a new BOSObjectType is
     * built on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("55EA3580");
    }

    public IncomeTaxNCollection getIncomeTaxNCollection(Context ctx) throws BOSException
    {
        try {
            // The metadata id tells the hooks which service method is running, and the array hands
            // them the raw arguments in call order; each overload in this class uses a different
            // id.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2ce27b96-06d7-4600-9199-1052351f0259"), new Object[] {ctx});
            invokeServiceBefore(svcCtx);
            // When the before hook sets a break, the load is skipped and the method returns
            // whatever return value the context already holds.
            if(!svcCtx.invokeBreak()) {
                // The service context is passed on to the load, and the cast throws
                // ClassCastException if the superclass returns a collection of another type.
                IncomeTaxNCollection retValue = (IncomeTaxNCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value is read back from the context instead of using retValue, so a value that
            // the after hook sets or replaces is what the caller receives.
            return (IncomeTaxNCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Rethrown unchanged; the finally block still calls cleanUpServiceState, so service
            // state is reset after both a return and a failure.
            throw ex;
        }
        finally {            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the unfiltered load; as written it defers entirely to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * The same envelope as the no-argument form, but the view goes both into the context arguments
     * and into the load, so the hooks and the loader see the same view.
     */
    public IncomeTaxNCollection getIncomeTaxNCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6785809a-cee5-4b1e-b078-da406f6d3778"), new Object[] {ctx, view});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IncomeTaxNCollection retValue = (IncomeTaxNCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally {            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * OQL form: the query string reaches the hooks and _getCollection unchanged, and this class
     * neither parses nor checks it.
     */
    public IncomeTaxNCollection getIncomeTaxNCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("29a81f8a-a5b6-439f-a943-f96a0c0b133c"), new Object[] {ctx, oql});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IncomeTaxNCollection retValue = (IncomeTaxNCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally {            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Single-record lookup by primary key; unlike the collection loads, _getValue here is not
     * given the service context.
     */
    public IncomeTaxNInfo getIncomeTaxNInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1562e231-bd31-4f06-a7b5-81267af898ce"), new Object[] {ctx, pk});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IncomeTaxNInfo retValue = (IncomeTaxNInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            // Business exceptions from the lookup reach the caller unchanged alongside
            // BOSException, and both pass through the finally cleanup.
            throw ex;
        }
        finally {            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * The selector travels with the key, unchanged, into the context arguments and into _getValue.
     */
    public IncomeTaxNInfo getIncomeTaxNInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f18a462f-9891-4a42-851f-01b05e5c5f0f"), new Object[] {ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IncomeTaxNInfo retValue = (IncomeTaxNInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally {            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Looks up one record by an OQL string; the cast throws ClassCastException if the loaded value
     * is not an IncomeTaxNInfo.
     */
    public IncomeTaxNInfo getIncomeTaxNInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d35716db-90a3-4009-9680-07ed97eabd50"), new Object[] {ctx, oql});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IncomeTaxNInfo retValue = (IncomeTaxNInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally {            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Base-type view of the collection: it calls the typed getter, so the hooks and cleanup run
     * once, and then re-types the result with cast.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
            return (CoreBillBaseCollection)getIncomeTaxNCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
            return (CoreBillBaseCollection)getIncomeTaxNCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
            return (CoreBillBaseCollection)getIncomeTaxNCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * The ObjectBase variants follow the same pattern for the no-argument, view and OQL forms.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
            return (ObjectBaseCollection)getIncomeTaxNCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
            return (ObjectBaseCollection)getIncomeTaxNCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
            return (ObjectBaseCollection)getIncomeTaxNCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * The CoreBase variants do the same, returning the broadest of the three base collection types
     * offered here.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
            return (CoreBaseCollection)getIncomeTaxNCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
            return (CoreBaseCollection)getIncomeTaxNCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
            return (CoreBaseCollection)getIncomeTaxNCollection(ctx, oql).cast(CoreBaseCollection.class);
    }

}
