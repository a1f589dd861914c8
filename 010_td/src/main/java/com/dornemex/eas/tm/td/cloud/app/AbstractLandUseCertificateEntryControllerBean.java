/*
 * Server-side bean that reads land use certificate entry records, running each typed public method
 * through the same steps. It builds a service context from a fixed metadata key and the arguments,
 * runs a before step, and calls the matching protected hook unless the context signals a break. It
 * then runs an after step and returns the value read back from the context. Single-entry reads
 * take a primary key, a key plus selector, or an OQL string, and collection reads take no filter,
 * an entity view, or an OQL string. Every protected hook only delegates to the parent, so
 * subclasses change fetching by overriding them, and base-type collection getters call the typed
 * getters and cast their results.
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
import com.dornemex.eas.tm.td.cloud.LandUseCertificateEntryCollection;
import com.dornemex.eas.tm.td.cloud.LandUseCertificateEntryInfo;

/**
 * Declared abstract and built on the entry base controller, so it is used only through a subclass.
 */
public abstract class AbstractLandUseCertificateEntryControllerBean extends CoreBillEntryBaseControllerBean implements LandUseCertificateEntryController
{
    protected AbstractLandUseCertificateEntryControllerBean()
    {
    }

    /**
     * Reports the entity type code of entry records, built anew on each call from a fixed string
     * that differs from the code in AbstractLandUseCertificateControllerBean.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("28698723");
    }

    public LandUseCertificateEntryInfo getLandUseCertificateEntryInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try {
            // Each typed public read here has its own metadata key, and the argument array exposes
            // ctx and pk to the before and after steps.
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("aa33e9ce-89a5-41fe-a788-8bbdfc46503f"),new Object[]{ctx,pk});
            
            // If the break flag is set once this step has run, the hook call below is skipped and
            // the method returns whatever value the context already holds.
            this.invokeServiceBefore(serviceContext);
            // The value hook gets only ctx and pk, not the service context.
            if (!serviceContext.invokeBreak()) {
                LandUseCertificateEntryInfo retValue = (LandUseCertificateEntryInfo)_getValue(ctx, pk);
                serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(serviceContext);
            // The result is read back from the context after the after step has run, so it
            // reflects any change made there to the stored value.
            return (LandUseCertificateEntryInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Both declared exception types are rethrown as they are, and unchecked exceptions
            // pass through without a catch; the finally block runs in every case.
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        } finally {
            // Runs after success, a skipped fetch or an exception, so the parent's service-state
            // cleanup is never missed.
            super.cleanUpServiceState();
        }
    }

    /**
     * Primary key value hook; delegates to the parent unchanged.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same steps, with the selector added to the context arguments and passed to the hook.
     */
    public LandUseCertificateEntryInfo getLandUseCertificateEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("356a62eb-04c8-4012-a97e-579a936f49dd"),new Object[]{ctx,pk,selector});
            
            this.invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak()) {
                LandUseCertificateEntryInfo retValue = (LandUseCertificateEntryInfo)_getValue(ctx, pk, selector);
                serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(serviceContext);
            return (LandUseCertificateEntryInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Selector-aware hook; delegates to the parent unchanged.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Single-entry read by OQL string; the string is passed on as given, with no checks here.
     */
    public LandUseCertificateEntryInfo getLandUseCertificateEntryInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("f8a5c485-1544-47ca-8642-2c76514f1c36"),new Object[]{ctx,oql});
            
            this.invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak()) {
                LandUseCertificateEntryInfo retValue = (LandUseCertificateEntryInfo)_getValue(ctx, oql);
                serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(serviceContext);
            return (LandUseCertificateEntryInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * OQL value hook; delegates to the parent unchanged.
     */
    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Unfiltered entry collection read. Unlike the value reads, it declares only BOSException, so
     * only that type is caught and rethrown.
     */
    public LandUseCertificateEntryCollection getLandUseCertificateEntryCollection(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("22c02b74-15c8-4fd5-954a-c456b60226cd"),new Object[]{ctx});
            
            this.invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak()) {
                // Collection hooks, unlike value hooks, receive the service context as an
                // argument.
                LandUseCertificateEntryCollection retValue = (LandUseCertificateEntryCollection)_getCollection(ctx, serviceContext);
                serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(serviceContext);
            return (LandUseCertificateEntryCollection)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Unfiltered collection hook; delegates to the parent unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceCtx)
        throws BOSException
    {
        return super._getCollection(ctx, serviceCtx);
    }

    /**
     * View-filtered collection read through the same steps.
     */
    public LandUseCertificateEntryCollection getLandUseCertificateEntryCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("6dc8ef73-eb8c-45b4-b51f-810631c8915a"),new Object[]{ctx,view});
            
            this.invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak()) {
                LandUseCertificateEntryCollection retValue = (LandUseCertificateEntryCollection)_getCollection(ctx, serviceContext, view);
                serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(serviceContext);
            return (LandUseCertificateEntryCollection)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, serviceCtx, view);
    }

    /**
     * OQL collection read through the same steps.
     */
    public LandUseCertificateEntryCollection getLandUseCertificateEntryCollection(Context ctx, String oql)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("c428fe37-a098-4b40-a5b2-f831620f46db"),new Object[]{ctx,oql});
            
            this.invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak()) {
                LandUseCertificateEntryCollection retValue = (LandUseCertificateEntryCollection)_getCollection(ctx, serviceContext, oql);
                serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(serviceContext);
            return (LandUseCertificateEntryCollection)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * OQL collection hook; delegates to the parent unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, serviceCtx, oql);
    }

    /**
     * Base-type getters go through the typed getter, so the hooks and the before and after steps
     * still run, and cast() then re-types the collection. Only CoreBillEntryBaseCollection and
     * CoreBaseCollection views are offered here.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getLandUseCertificateEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);

    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getLandUseCertificateEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getLandUseCertificateEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * The CoreBaseCollection views follow the same pattern, with one per typed getter form.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getLandUseCertificateEntryCollection(ctx).cast(CoreBaseCollection.class);

    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getLandUseCertificateEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    /**
     * The OQL string is handed to the typed getter unchanged; no filtering happens here.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getLandUseCertificateEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }


}
