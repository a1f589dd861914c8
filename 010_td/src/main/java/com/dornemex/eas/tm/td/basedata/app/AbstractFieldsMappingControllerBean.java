/*
 * Provides the abstract server-side controller for FieldsMapping entries on top of
 * CoreBillEntryBaseControllerBean. Each getter creates a per-call service context with its own
 * MetaDataPK and runs the before stage. Unless that stage breaks the call, the getter loads
 * through an overridable underscore method, then runs the after stage and returns whatever the
 * context holds. Single-entry reads work by pk, pk with selector, or OQL; collection reads take
 * nothing, a view or OQL. None of these methods mark the transaction rollback-only. The generic
 * CoreBillEntryBase and CoreBase accessors reuse the typed collection getters, so they go through
 * the same hooks.
 */
package com.dornemex.eas.tm.td.basedata.app;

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
import com.dornemex.eas.tm.td.basedata.FieldsMappingCollection;
import com.dornemex.eas.tm.td.basedata.FieldsMappingInfo;

public abstract class AbstractFieldsMappingControllerBean extends CoreBillEntryBaseControllerBean implements FieldsMappingController
{
    /**
     * Protected, since only a concrete subclass can be instantiated.
     */
    protected AbstractFieldsMappingControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Returns a fresh BOSObjectType built from a constant code on every call.
        return new BOSObjectType("93120E43");
    }

    public FieldsMappingInfo getFieldsMappingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array {ctx, pk} is what the before and after stages see for this call.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("433d73c6-66cc-5031-b773-b4bf7f86fcf3"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the before stage breaks the call, no load happens and the result is whatever
            // the context already holds.
            if (!svcCtx.invokeBreak()) {
                FieldsMappingInfo retValue = (FieldsMappingInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reads the result back from the context, so a value replaced by the after stage
            // reaches the caller instead of retValue.
            return (FieldsMappingInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown as is; a read failure here does not set rollback-only on the transaction.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Always runs, so per-call state is cleared even when the load throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable step that, as written, only calls the CoreBillEntryBaseControllerBean lookup.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public FieldsMappingInfo getFieldsMappingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is stored at index 2 of the argument array and then passed on to the
            // loader unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6d5ee82f-154a-5f03-a1f0-aaecf3c289f7"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                FieldsMappingInfo retValue = (FieldsMappingInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (FieldsMappingInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    public FieldsMappingInfo getFieldsMappingInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // OQL read with its own MetaDataPK; the string is not checked before it is passed
            // down.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("00d3b6be-c3e6-5893-853b-0dc7a1f7f770"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                FieldsMappingInfo retValue = (FieldsMappingInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (FieldsMappingInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Defers to the superclass with the query exactly as received.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * Only BOSException is declared, so there is no EASBizException catch on the collection paths.
     */
    public FieldsMappingCollection getFieldsMappingCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e692a1d1-50fb-5a28-b734-0e0946cb460b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context is handed to the loader as well, so the loading step shares
                // the call state the hooks use.
                FieldsMappingCollection retValue = (FieldsMappingCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (FieldsMappingCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable collection loader; as written it only defers to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public FieldsMappingCollection getFieldsMappingCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view is stored whole in the argument array and reaches the loader unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3488df76-2081-5dd2-bfc1-57dfe322310f"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                FieldsMappingCollection retValue = (FieldsMappingCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (FieldsMappingCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    public FieldsMappingCollection getFieldsMappingCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Same sequence for an OQL-filtered collection, under its own MetaDataPK.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5ab97cd1-9033-58c6-b9ab-8ba528e26750"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                FieldsMappingCollection retValue = (FieldsMappingCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (FieldsMappingCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * Generic accessor that runs the typed getter, with all its hooks, then casts to
     * CoreBillEntryBaseCollection.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getFieldsMappingCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getFieldsMappingCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getFieldsMappingCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same delegation widened to CoreBaseCollection; each call starts a separate service sequence.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getFieldsMappingCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getFieldsMappingCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        // The OQL overload routes through getFieldsMappingCollection(ctx, oql) before the cast.
        return (CoreBaseCollection)getFieldsMappingCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
