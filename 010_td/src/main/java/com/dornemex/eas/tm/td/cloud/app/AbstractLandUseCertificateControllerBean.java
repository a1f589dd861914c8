/*
 * Server-side bean that reads land use certificate records. It reads single records by primary
 * key, by key plus field selector, or by an OQL string, and it reads collections with no filter,
 * with an entity view, or with an OQL string. Every typed public read follows the same steps: it
 * builds a service context from a fixed metadata key and the call's arguments, runs the before
 * step, and calls the matching protected hook unless the context says to break. It then runs the
 * after step and returns the value held in the context. The protected hooks only delegate to the
 * parent class, so a subclass overrides them to change how data is fetched, and the base-type
 * collection getters reuse the typed getters and cast their results.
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
import com.dornemex.eas.tm.td.cloud.LandUseCertificateCollection;
import com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo;

/**
 * Declared abstract, so it is used only through a subclass, which may override the protected fetch
 * hooks while the public methods keep their service steps.
 */
public abstract class AbstractLandUseCertificateControllerBean extends CoreBillBaseControllerBean implements LandUseCertificateController
{
    protected AbstractLandUseCertificateControllerBean()
    {
    }

    /**
     * Reports the entity type code of the records this bean handles, built anew on each call from
     * a fixed string.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("420ED28F");
    }

    public LandUseCertificateCollection getLandUseCertificateCollection(Context ctx) throws BOSException
    {
        try {
            // The metadata key identifies this overload to the service layer, and each typed
            // public read uses its own key. The argument array carries the call's parameters so
            // the before and after steps can see them.
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("34bb6c17-17e9-4aa7-8bd3-598141796c80"),new Object[]{ctx});
            
            // If the break flag is set once this step has run, the fetch below is skipped.
            this.invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak()) {
                // The fetch result is stored in the context rather than returned directly, so the
                // after step can see it and the return below reads it back from the context.
                LandUseCertificateCollection retValue = (LandUseCertificateCollection)_getCollection(ctx, serviceContext);
                serviceContext.setMethodReturnValue(retValue);
            }
            // Runs even when the fetch was skipped, because only the hook call sits inside the
            // break check.
            this.invokeServiceAfter(serviceContext);
            // The value comes from the context, not the local variable. When the fetch was
            // skipped, it is whatever the earlier steps left there, and a value of another type
            // fails this cast with a ClassCastException.
            return (LandUseCertificateCollection)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // BOSException propagates unchanged to the caller, and unchecked exceptions are not
            // caught here; both still reach the finally block.
            throw ex;
        } finally {
            // Always runs, whether the fetch succeeded, was skipped or threw, so the parent's
            // cleanup of service state is never bypassed.
            super.cleanUpServiceState();
        }
    }

    /**
     * Hook for the unfiltered collection read. It receives the service context and only delegates
     * to the parent, so overriding it changes the fetch while the public method keeps the before
     * and after steps.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceCtx)
        throws BOSException
    {
        return super._getCollection(ctx, serviceCtx);
    }

    /**
     * Same steps as the unfiltered read, with the entity view passed both into the context
     * arguments and to the hook.
     */
    public LandUseCertificateCollection getLandUseCertificateCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("f480e6b7-eb2f-438d-b6b7-09b008a1ea66"),new Object[]{ctx,view});
            
            this.invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak()) {
                LandUseCertificateCollection retValue = (LandUseCertificateCollection)_getCollection(ctx, serviceContext, view);
                serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(serviceContext);
            return (LandUseCertificateCollection)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * View-filtered collection hook; delegates to the parent unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, serviceCtx, view);
    }

    /**
     * Same steps again, with the OQL string passed through to the hook as given; this method does
     * not check or parse it.
     */
    public LandUseCertificateCollection getLandUseCertificateCollection(Context ctx, String oql)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("8f6309bb-f8ec-4c08-9e00-4c9ef96a9ec0"),new Object[]{ctx,oql});
            
            this.invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak()) {
                LandUseCertificateCollection retValue = (LandUseCertificateCollection)_getCollection(ctx, serviceContext, oql);
                serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(serviceContext);
            return (LandUseCertificateCollection)serviceContext.getMethodReturnValue();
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
     * Reads one record by primary key through the same steps. It also declares EASBizException,
     * which is rethrown just like BOSException.
     */
    public LandUseCertificateInfo getLandUseCertificateInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("eeae96a7-57b7-4a8e-a0b6-7c57cb2df798"),new Object[]{ctx,pk});
            
            this.invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak()) {
                // Unlike the collection hooks, the value hooks receive no service context, only
                // the call's own arguments.
                LandUseCertificateInfo retValue = (LandUseCertificateInfo)_getValue(ctx, pk);
                serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(serviceContext);
            return (LandUseCertificateInfo)serviceContext.getMethodReturnValue();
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

    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Primary key read that also passes the selector into the context arguments and on to the
     * hook.
     */
    public LandUseCertificateInfo getLandUseCertificateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("78efe1b4-023e-4052-9e1c-6dfe8c0d12d0"),new Object[]{ctx,pk,selector});
            
            this.invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak()) {
                LandUseCertificateInfo retValue = (LandUseCertificateInfo)_getValue(ctx, pk, selector);
                serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(serviceContext);
            return (LandUseCertificateInfo)serviceContext.getMethodReturnValue();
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
     * Selector-aware value hook; delegates to the parent unchanged.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Single-record read by OQL string through the same steps.
     */
    public LandUseCertificateInfo getLandUseCertificateInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("cb3eab93-976d-4978-972f-12b867d0041e"),new Object[]{ctx,oql});
            
            this.invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak()) {
                LandUseCertificateInfo retValue = (LandUseCertificateInfo)_getValue(ctx, oql);
                serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(serviceContext);
            return (LandUseCertificateInfo)serviceContext.getMethodReturnValue();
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
     * Base-type views route through the typed getter so the service steps still run, then cast()
     * re-types the result. For example, a call here runs the unfiltered read under its own
     * metadata key before casting.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx)
        throws BOSException
    {

		return (CoreBillBaseCollection)getLandUseCertificateCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBillBaseCollection)getLandUseCertificateCollection(ctx, view).cast(CoreBillBaseCollection.class);

    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBillBaseCollection)getLandUseCertificateCollection(ctx, oql).cast(CoreBillBaseCollection.class);

    }

    /**
     * Same pattern for the ObjectBaseCollection type, with three overloads matching the typed
     * getter's no-filter, view and OQL forms.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)getLandUseCertificateCollection(ctx).cast(ObjectBaseCollection.class);

    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getLandUseCertificateCollection(ctx, view).cast(ObjectBaseCollection.class);

    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getLandUseCertificateCollection(ctx, oql).cast(ObjectBaseCollection.class);

    }

    /**
     * Again for CoreBaseCollection, with one overload per typed getter form.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getLandUseCertificateCollection(ctx).cast(CoreBaseCollection.class);

    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getLandUseCertificateCollection(ctx, view).cast(CoreBaseCollection.class);

    }

    /**
     * Like every base-type getter here, this one adds no filtering of its own; the OQL string
     * reaches the typed getter unchanged.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getLandUseCertificateCollection(ctx, oql).cast(CoreBaseCollection.class);

    }


}
