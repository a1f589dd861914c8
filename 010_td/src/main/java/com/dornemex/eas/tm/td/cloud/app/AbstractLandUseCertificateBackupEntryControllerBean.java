/*
 * Serves LandUseCertificateBackupEntry records as bill entries on top of
 * CoreBillEntryBaseControllerBean. Typed getters return one entry (by key, key plus selector, or
 * OQL) or a collection (unfiltered, by view, or by OQL). Each getter opens a service context under
 * a fixed metadata key, runs the before-hooks, skips the read if a hook breaks the call, runs the
 * after-hooks, returns the context's stored value and clears service state in a finally block. The
 * writes (addnew with or without a given key, update, updatePartial, updateBigObject) take the
 * typed info object and call the base versions directly, without opening a service context in this
 * class.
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
import com.dornemex.eas.tm.td.cloud.LandUseCertificateBackupEntryCollection;
import com.dornemex.eas.tm.td.cloud.LandUseCertificateBackupEntryInfo;

/**
 * Abstract. The concrete controller extends it and may override the protected read steps, which
 * here only defer to the base controller.
 */
public abstract class AbstractLandUseCertificateBackupEntryControllerBean extends CoreBillEntryBaseControllerBean implements LandUseCertificateBackupEntryController
{
    protected AbstractLandUseCertificateBackupEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // The fixed type code for this entry entity. A new object is built on every call.
        return new BOSObjectType("33CBE1C1");
    }

    public LandUseCertificateBackupEntryInfo getLandUseCertificateBackupEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Hooks for this overload receive ctx and pk in that order, under this method's own
            // metadata key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d60f48fc-125a-52d9-bba0-a73a030b8994"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If a before-hook has broken the call, no record is read and only the context's
            // stored value is returned.
            if (!svcCtx.invokeBreak()) {
                LandUseCertificateBackupEntryInfo retValue = (LandUseCertificateBackupEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Returning the context's value lets an after-hook replace the result. Anything not a
            // LandUseCertificateBackupEntryInfo fails this cast.
            return (LandUseCertificateBackupEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Clears per-call service state whether the call returned, broke early or threw.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key lookup. The caller casts its result, so an override must return a
     * LandUseCertificateBackupEntryInfo.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public LandUseCertificateBackupEntryInfo getLandUseCertificateBackupEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same flow as the key-only read. The selector is included in the args array so hooks
            // can see it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b954a5f8-e0bb-5495-ac8d-295d1b110a67"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandUseCertificateBackupEntryInfo retValue = (LandUseCertificateBackupEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandUseCertificateBackupEntryInfo)svcCtx.getMethodReturnValue();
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


    public LandUseCertificateBackupEntryInfo getLandUseCertificateBackupEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // One entry by OQL string. The string reaches _getValue as given, with no checking
            // here.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b77bd86d-e96d-51a8-b053-9b750688308c"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandUseCertificateBackupEntryInfo retValue = (LandUseCertificateBackupEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandUseCertificateBackupEntryInfo)svcCtx.getMethodReturnValue();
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
     * Returns the primary key the framework assigns to the new entry. No service context or hooks
     * are set up around this insert here.
     */
    public IObjectPK addnew(Context ctx, LandUseCertificateBackupEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Inserts under a key the caller supplies instead of one the framework assigns, and returns
     * nothing.
     */
    public void addnew(Context ctx, IObjectPK pk, LandUseCertificateBackupEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    /**
     * Passes the key and model straight to the base update. Its exceptions propagate as declared.
     */
    public void update(Context ctx, IObjectPK pk, LandUseCertificateBackupEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Takes no key argument, unlike update, and passes model and selector on unchanged.
     */
    public void updatePartial(Context ctx, LandUseCertificateBackupEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other writes, so callers need not handle
     * EASBizException for it.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, LandUseCertificateBackupEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public LandUseCertificateBackupEntryCollection getLandUseCertificateBackupEntryCollection(Context ctx) throws BOSException
    {
        try {
            // Collection with no filter given here. Only BOSException is caught because the
            // collection steps declare nothing else.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f3a5513b-83de-5f79-99f1-33255f625973"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection step receives the service context itself, the same one the hooks
                // ran against.
                LandUseCertificateBackupEntryCollection retValue = (LandUseCertificateBackupEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandUseCertificateBackupEntryCollection)svcCtx.getMethodReturnValue();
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


    public LandUseCertificateBackupEntryCollection getLandUseCertificateBackupEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view is passed both to the hooks in the args array and on to _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4289390b-3b71-52de-b454-e41641f03343"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandUseCertificateBackupEntryCollection retValue = (LandUseCertificateBackupEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandUseCertificateBackupEntryCollection)svcCtx.getMethodReturnValue();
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


    public LandUseCertificateBackupEntryCollection getLandUseCertificateBackupEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL collection read. The string is handed to _getCollection unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("285a6384-0f35-5fb1-ba69-5022d386a140"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandUseCertificateBackupEntryCollection retValue = (LandUseCertificateBackupEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandUseCertificateBackupEntryCollection)svcCtx.getMethodReturnValue();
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
        // Runs through the typed collection getter so hooks and cleanup apply, then re-types the
        // result with cast. A null from that getter would raise NullPointerException here.
        return (CoreBillEntryBaseCollection)getLandUseCertificateBackupEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getLandUseCertificateBackupEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getLandUseCertificateBackupEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // CoreBase view of the same three reads. It differs from the CoreBillEntryBase ones only
        // in the target class.
        return (CoreBaseCollection)getLandUseCertificateBackupEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getLandUseCertificateBackupEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getLandUseCertificateBackupEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
