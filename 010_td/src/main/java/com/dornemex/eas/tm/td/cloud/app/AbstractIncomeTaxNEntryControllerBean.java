/*
 * Serves reads of one bill-entry entity and of its collections through the framework's service
 * envelope. Each public getIncomeTaxNEntry method creates a service context from a fixed metadata
 * id and its arguments, and runs the before hook. It skips the protected loader when the context
 * reports a break, runs the after hook, and returns the context's return value. The protected
 * _getValue and _getCollection overrides only call the superclass, leaving a place for subclasses
 * to change loading. The CoreBillEntryBase and CoreBase getters call the typed collection getters
 * and re-type the result.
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
import com.dornemex.eas.tm.td.cloud.IncomeTaxNEntryCollection;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNEntryInfo;

/**
 * Abstract, so the entity's entry bean must come from a concrete subclass.
 */
public abstract class AbstractIncomeTaxNEntryControllerBean extends CoreBillEntryBaseControllerBean implements IncomeTaxNEntryController
{
    /**
     * Empty protected constructor; subclasses do any setup themselves.
     */
    protected AbstractIncomeTaxNEntryControllerBean()
    {
    }
    /**
     * Fixed type code that identifies this entry entity to the framework, returned as a new object
     * on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1B9B52D2");
    }

    /**
     * Primary-key lookup: the key goes into the context arguments for the hooks and then to
     * _getValue, which does not receive the context.
     */
    public IncomeTaxNEntryInfo getIncomeTaxNEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata id differs from those of the other overloads, so the hooks can tell
            // which lookup is running.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("298a3971-813c-44c7-923e-a42ddde62b64"), new Object[] {ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break from the before hook skips _getValue, and the after hook still runs before
            // the return.
            if(!svcCtx.invokeBreak()) {
                IncomeTaxNEntryInfo retValue = (IncomeTaxNEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The caller gets the context's return value, so an after hook that replaces it
            // overrides the loaded record.
            return (IncomeTaxNEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            // EASBizException is rethrown as is, and the finally cleanup runs on this path too.
            throw ex;
        }
        finally {            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for key lookups; it defers to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Adds a selector to the key lookup; both values reach the hooks and _getValue unchanged.
     */
    public IncomeTaxNEntryInfo getIncomeTaxNEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3593fd1f-371c-4749-b189-f2a153a817ac"), new Object[] {ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IncomeTaxNEntryInfo retValue = (IncomeTaxNEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNEntryInfo)svcCtx.getMethodReturnValue();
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
     * OQL lookup of a single entry; the cast throws ClassCastException if the loaded value has
     * another type.
     */
    public IncomeTaxNEntryInfo getIncomeTaxNEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d36f6d82-5e3c-4999-b29a-c1bedcc4051e"), new Object[] {ctx, oql});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IncomeTaxNEntryInfo retValue = (IncomeTaxNEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNEntryInfo)svcCtx.getMethodReturnValue();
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
     * Unfiltered collection read; only the Context is placed in the argument array.
     */
    public IncomeTaxNEntryCollection getIncomeTaxNEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f860ba4d-f40e-4f01-9499-70f24c119b52"), new Object[] {ctx});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // Unlike the record lookups, the collection load receives the service context.
                IncomeTaxNEntryCollection retValue = (IncomeTaxNEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Only BOSException is declared for the collection reads, so this catch has no
            // EASBizException partner.
            throw ex;
        }
        finally {            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for unfiltered collection loads.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * The view is placed in the context arguments and then given to the loader, so the hooks and
     * the loader work from the same view object.
     */
    public IncomeTaxNEntryCollection getIncomeTaxNEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dec1d062-2b2d-4656-9a28-4651a3855ff1"), new Object[] {ctx, view});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IncomeTaxNEntryCollection retValue = (IncomeTaxNEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNEntryCollection)svcCtx.getMethodReturnValue();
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
     * The OQL string passes unchanged to the hooks and to _getCollection.
     */
    public IncomeTaxNEntryCollection getIncomeTaxNEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1595a520-46e7-43c9-8f98-b7e9cfd72f43"), new Object[] {ctx, oql});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IncomeTaxNEntryCollection retValue = (IncomeTaxNEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNEntryCollection)svcCtx.getMethodReturnValue();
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
     * Runs the typed getter, with its hooks and cleanup, then re-types the collection as a
     * CoreBillEntryBaseCollection.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
            return (CoreBillEntryBaseCollection)getIncomeTaxNEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
            return (CoreBillEntryBaseCollection)getIncomeTaxNEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
            return (CoreBillEntryBaseCollection)getIncomeTaxNEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same pattern, returning the broader CoreBaseCollection for the no-argument, view and OQL
     * forms.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
            return (CoreBaseCollection)getIncomeTaxNEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
            return (CoreBaseCollection)getIncomeTaxNEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
            return (CoreBaseCollection)getIncomeTaxNEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }

}
