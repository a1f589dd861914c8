/*
 * Reads StructDynTblMapEntry records for server callers, either one at a time (by key, by key with
 * a selector, or by query string) or as collections (unfiltered, by EntityViewInfo, or by query
 * string). The public methods never load data themselves. Each opens a ServiceContext under a
 * per-method MetaDataPK, lets invokeServiceBefore run, defers to a protected _getValue or
 * _getCollection hook unless invokeBreak reports a break, lets invokeServiceAfter run, and returns
 * the context's method return value. The finally block calls cleanUpServiceState on every exit.
 */
package com.dornemex.eas.tm.td.structure.app;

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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.td.structure.StructDynTblMapEntryCollection;
import com.dornemex.eas.tm.td.structure.StructDynTblMapEntryInfo;

/**
 * A subclass must complete this class; it changes behaviour by overriding the hook methods,
 * leaving the public readers and their before/after handling as they are.
 */
public abstract class AbstractStructDynTblMapEntryControllerBean extends CoreBaseControllerBean implements StructDynTblMapEntryController
{
    /**
     * Protected, so only subclasses create instances.
     */
    protected AbstractStructDynTblMapEntryControllerBean()
    {
    }

    /**
     * Returns a newly built BOSObjectType for a fixed key, identifying the entity type handled
     * here.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("6D7FCE06");
    }

    public StructDynTblMapEntryInfo getStructDynTblMapEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK here is unique to this overload, and ctx and pk are stored in the
            // context in the order the method declares them.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a0b58e7d-54a8-52aa-9d5a-9a5174edd1d8"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break requested by a before-hook skips the load entirely; the value returned is
            // then the one already stored in the context, if any.
            if (!svcCtx.invokeBreak()) {
                StructDynTblMapEntryInfo retValue = (StructDynTblMapEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Taking the result from svcCtx instead of retValue lets an after-hook substitute its
            // own value; anything that is not a StructDynTblMapEntryInfo fails this cast with
            // ClassCastException.
            return (StructDynTblMapEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // BOSException and EASBizException are rethrown unchanged; no wrapping or logging
            // happens here.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Cleanup happens on success, on a break, and on any thrown exception alike.
            super.cleanUpServiceState();
        }
    }
    /**
     * Defaults to the base key lookup; subclasses override this hook to alter single-record
     * loading without touching the wrapper.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Adds the selector, which is stored in the context and passed straight to _getValue.
     */
    public StructDynTblMapEntryInfo getStructDynTblMapEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c2d4e70b-286b-5d2d-bc67-acd2c06878d7"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                StructDynTblMapEntryInfo retValue = (StructDynTblMapEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (StructDynTblMapEntryInfo)svcCtx.getMethodReturnValue();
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


    /**
     * The query string is forwarded as given to both the context and _getValue.
     */
    public StructDynTblMapEntryInfo getStructDynTblMapEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("42f34416-9f93-53ba-b5d2-6445855620e9"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                StructDynTblMapEntryInfo retValue = (StructDynTblMapEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (StructDynTblMapEntryInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * Only BOSException can leave the collection readers, so there is one catch; this overload
     * applies no filter.
     */
    public StructDynTblMapEntryCollection getStructDynTblMapEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("29e01913-4a85-59b7-a551-d60d60137d9d"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection hooks take svcCtx as an extra argument, giving them the same
                // context the before-hooks received.
                StructDynTblMapEntryCollection retValue = (StructDynTblMapEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (StructDynTblMapEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Unfiltered base-class load; the override point for the no-argument collection reader.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Passes view both into the context arguments and to _getCollection.
     */
    public StructDynTblMapEntryCollection getStructDynTblMapEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b0363f2d-7e59-5e7f-805f-19fa37801182"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                StructDynTblMapEntryCollection retValue = (StructDynTblMapEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (StructDynTblMapEntryCollection)svcCtx.getMethodReturnValue();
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


    /**
     * Query-string form of the collection reader; the steps match the view overload.
     */
    public StructDynTblMapEntryCollection getStructDynTblMapEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2282d901-49c1-5969-a6fd-cc20c16f2f33"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                StructDynTblMapEntryCollection retValue = (StructDynTblMapEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (StructDynTblMapEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Base-class query-string load; override it to change how this overload builds its collection.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * Routes through the typed collection reader so the hooks and cleanup still run, then returns
     * the result cast to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getStructDynTblMapEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getStructDynTblMapEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getStructDynTblMapEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
