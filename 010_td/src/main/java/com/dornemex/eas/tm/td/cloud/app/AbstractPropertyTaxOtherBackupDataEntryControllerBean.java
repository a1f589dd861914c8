/*
 * Provides typed read entry points for PropertyTaxOtherBackupDataEntryInfo records on top of
 * CoreBillEntryBaseControllerBean. Each public read builds a ServiceContext from its own fixed
 * MetaDataPK and the call's arguments, then calls invokeServiceBefore. It runs the matching
 * protected _getValue or _getCollection hook only if invokeBreak() is false, then calls
 * invokeServiceAfter. The value returned is whatever the context holds after that step. A finally
 * block calls cleanUpServiceState on every exit. The class declares no typed write methods, and
 * its base-typed collection getters are thin wrappers over the typed reads.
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
import com.dornemex.eas.tm.td.cloud.PropertyTaxOtherBackupDataEntryCollection;
import com.dornemex.eas.tm.td.cloud.PropertyTaxOtherBackupDataEntryInfo;

/**
 * Abstract; subclasses change loading behaviour by overriding the protected hooks, which the
 * public reads call through virtual dispatch.
 */
public abstract class AbstractPropertyTaxOtherBackupDataEntryControllerBean extends CoreBillEntryBaseControllerBean implements PropertyTaxOtherBackupDataEntryController
{
    protected AbstractPropertyTaxOtherBackupDataEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Returns a fresh BOSObjectType on each call, always built from the same fixed code.
        return new BOSObjectType("FEB50B18");
    }

    public PropertyTaxOtherBackupDataEntryInfo getPropertyTaxOtherBackupDataEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public read uses its own metadata key; the argument array keeps ctx and pk in
            // declared order alongside it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("45f92532-baef-5da6-a530-8fd2f4716872"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If invokeBreak() returns true, no record is loaded here and the caller receives
            // whatever return value the context already carries.
            if (!svcCtx.invokeBreak()) {
                PropertyTaxOtherBackupDataEntryInfo retValue = (PropertyTaxOtherBackupDataEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The return value is read back after invokeServiceAfter rather than taken from
            // retValue, so the final context value wins; a value of another type fails this cast
            // with ClassCastException.
            return (PropertyTaxOtherBackupDataEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown as is, so the declared exception types reach callers unchanged after the
            // finally block runs.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Executes on every exit from the try, whether it returns, breaks or throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Delegates to the base implementation; a subclass override here changes what the key-based
     * read returns without altering the context steps.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same sequence as the key-only read, with the selector added to the recorded arguments and
     * forwarded to the hook.
     */
    public PropertyTaxOtherBackupDataEntryInfo getPropertyTaxOtherBackupDataEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1452f7df-705c-5051-9ab4-b646282edef7"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyTaxOtherBackupDataEntryInfo retValue = (PropertyTaxOtherBackupDataEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyTaxOtherBackupDataEntryInfo)svcCtx.getMethodReturnValue();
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
     * Fetches one entry by OQL string instead of by key, forwarding the string unchanged.
     */
    public PropertyTaxOtherBackupDataEntryInfo getPropertyTaxOtherBackupDataEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b039c684-96a4-54a6-9894-bf0163c0a8bc"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyTaxOtherBackupDataEntryInfo retValue = (PropertyTaxOtherBackupDataEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyTaxOtherBackupDataEntryInfo)svcCtx.getMethodReturnValue();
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
     * Collection reads declare only BOSException, so a single catch clause is enough.
     */
    public PropertyTaxOtherBackupDataEntryCollection getPropertyTaxOtherBackupDataEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7dbfac2a-1b71-5ae3-9583-c9394fb34a23"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection hook receives svcCtx itself, so an override can use the context
                // built for this call.
                PropertyTaxOtherBackupDataEntryCollection retValue = (PropertyTaxOtherBackupDataEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyTaxOtherBackupDataEntryCollection)svcCtx.getMethodReturnValue();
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


    public PropertyTaxOtherBackupDataEntryCollection getPropertyTaxOtherBackupDataEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view is both recorded in the context and passed to the hook that performs the
            // query.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c8c1e890-d1ce-5b23-ae14-8b21b37d7615"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyTaxOtherBackupDataEntryCollection retValue = (PropertyTaxOtherBackupDataEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyTaxOtherBackupDataEntryCollection)svcCtx.getMethodReturnValue();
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


    public PropertyTaxOtherBackupDataEntryCollection getPropertyTaxOtherBackupDataEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Uses its own metadata key, distinct from the single-entry OQL lookup, even though
            // both take a string.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("88eea6cb-4db9-5a8c-acef-c9620cb08b28"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyTaxOtherBackupDataEntryCollection retValue = (PropertyTaxOtherBackupDataEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyTaxOtherBackupDataEntryCollection)svcCtx.getMethodReturnValue();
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
        // Goes through the typed collection getter, so the base-typed result gets the same context
        // handling, break check and cleanup before cast re-types it.
        return (CoreBillEntryBaseCollection)getPropertyTaxOtherBackupDataEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getPropertyTaxOtherBackupDataEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getPropertyTaxOtherBackupDataEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Same routing as the CoreBillEntryBaseCollection getters, presenting the typed collection
        // as a CoreBaseCollection instead.
        return (CoreBaseCollection)getPropertyTaxOtherBackupDataEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getPropertyTaxOtherBackupDataEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getPropertyTaxOtherBackupDataEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
