/*
 * Provides typed read and write entry points for QualificationEntryInfo records on top of
 * CoreBillEntryBaseControllerBean. Each public read wraps its protected hook in a ServiceContext
 * built from its own fixed MetaDataPK and the call's arguments. The order is: invokeServiceBefore,
 * then the hook unless invokeBreak() is true, then invokeServiceAfter. The result is then read
 * back from the context, and cleanUpServiceState runs in a finally block. The typed write methods
 * delegate to the base class without that wrapping. The base-typed collection getters call the
 * typed reads, so they inherit the same sequence.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.QualificationEntryCollection;
import com.dornemex.eas.tm.td.cloud.QualificationEntryInfo;

/**
 * Abstract, so it is used only through a subclass; overriding the protected hooks changes what the
 * public reads load, because those reads dispatch to them virtually.
 */
public abstract class AbstractQualificationEntryControllerBean extends CoreBillEntryBaseControllerBean implements QualificationEntryController
{
    protected AbstractQualificationEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from the same fixed code each time it is called.
        return new BOSObjectType("2E7649F7");
    }

    public QualificationEntryInfo getQualificationEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata key is unique to this overload; ctx and pk are recorded in declared
            // order as the call's arguments.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("773b94ce-b250-539d-abc2-ff778eadfc62"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A true invokeBreak() skips the load, leaving the caller with whatever value the
            // context already holds.
            if (!svcCtx.invokeBreak()) {
                QualificationEntryInfo retValue = (QualificationEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value is taken from svcCtx after invokeServiceAfter instead of from retValue, so
            // the context's final value is returned; a value of the wrong type fails here with
            // ClassCastException.
            return (QualificationEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Passed through unchanged, so callers see the original exception once the finally
            // block has run.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on return, on a break and on exceptions, so every exit path reaches cleanup.
            super.cleanUpServiceState();
        }
    }
    /**
     * A subclass override replaces the key-based load while keeping the context handling in
     * getQualificationEntryInfo.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Follows the key-only read exactly, but also records the selector and forwards it to the
     * hook.
     */
    public QualificationEntryInfo getQualificationEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d6bbef96-5981-598c-b45c-2631ea582987"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                QualificationEntryInfo retValue = (QualificationEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (QualificationEntryInfo)svcCtx.getMethodReturnValue();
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
     * Single-entry lookup by OQL string instead of by key; the string goes to the hook unchanged.
     */
    public QualificationEntryInfo getQualificationEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a08cf612-be95-52cb-ab6c-77dd55a6624c"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                QualificationEntryInfo retValue = (QualificationEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (QualificationEntryInfo)svcCtx.getMethodReturnValue();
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
     * The writes create no service context and make no before or after calls; each hands the typed
     * model straight to the base class.
     */
    public IObjectPK addnew(Context ctx, QualificationEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, QualificationEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, QualificationEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, QualificationEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so callers do not handle EASBizException for this write.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, QualificationEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection reads throw only BOSException, hence the single catch clause.
     */
    public QualificationEntryCollection getQualificationEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5693faec-17eb-555b-9d80-8fe0aa6ff4c4"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection hook also receives svcCtx, so an override can work with the
                // context created for this call.
                QualificationEntryCollection retValue = (QualificationEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (QualificationEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public QualificationEntryCollection getQualificationEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view goes into the recorded arguments and is also passed to the hook that runs
            // the query.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("116c06b6-1c0b-5267-ba9a-309f0ba3204e"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                QualificationEntryCollection retValue = (QualificationEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (QualificationEntryCollection)svcCtx.getMethodReturnValue();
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


    public QualificationEntryCollection getQualificationEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Has its own metadata key, separate from the single-entry OQL read, although both
            // take a string.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("65af2b8b-caba-5293-a5a4-e263cf9424ec"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                QualificationEntryCollection retValue = (QualificationEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (QualificationEntryCollection)svcCtx.getMethodReturnValue();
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


    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        // Delegates to the typed getter so the base-typed result goes through the same context
        // steps and cleanup; cast then presents it as a CoreBillEntryBaseCollection.
        return (CoreBillEntryBaseCollection)getQualificationEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getQualificationEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getQualificationEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Same routing as above, presenting the typed collection as a CoreBaseCollection; each
        // overload uses the typed getter with the matching arguments.
        return (CoreBaseCollection)getQualificationEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getQualificationEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getQualificationEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
