/*
 * Serves read requests for VATArchives entry rows: one row by key, by key plus selector, or by
 * query string, and row collections unfiltered, by EntityViewInfo, or by query string. Each public
 * getter opens a service context keyed by its own MetaDataPK and runs the before-hooks. Unless the
 * context breaks, it calls a protected fetch hook that subclasses may override. It then runs the
 * after-hooks, returns the value stored in the context, and always cleans up service state. The
 * CoreBillEntryBase and CoreBase collection getters delegate to the entry collection getters and
 * recast the result.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.VATArchivesEntryCollection;
import com.dornemex.eas.tm.td.cloud.VATArchivesEntryInfo;

/**
 * Abstract base; concrete behaviour comes from subclasses overriding the protected fetch hooks,
 * which the public getters reach through dynamic dispatch.
 */
public abstract class AbstractVATArchivesEntryControllerBean extends CoreBillEntryBaseControllerBean implements VATArchivesEntryController
{
    protected AbstractVATArchivesEntryControllerBean()
    {
    }

    /**
     * Fixed object-type code for entry rows, distinct from the code the VATArchives bill bean
     * returns.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("DAD2358C");
    }

    /**
     * Entry read by primary key; the context is built first, and ctx and pk are stored in it in
     * parameter order for the hooks.
     */
    public VATArchivesEntryInfo getVATArchivesEntryInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            VATArchivesEntryInfo retValue = null;
            _serviceContext = (com.dornemex.bos.service.ServiceContext)this.createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("f3995449-5f52-4f1d-a7ff-ea8aeb2cf873"), new Object[] {
                ctx, pk
            });
            this.invokeServiceBefore(_serviceContext);
            // A break raised by the before-hooks skips _getValue, leaving the return value to
            // whatever the context already carries, which may be null.
            if(!_serviceContext.invokeBreak())   {
                retValue = (VATArchivesEntryInfo)this._getValue(ctx, pk);
                _serviceContext.setMethodReturnValue(retValue);
            }
        // The after-hooks run whether or not the fetch happened, and the value returned is read
        // from the context only after them, so they can replace it.
        invokeServiceAfter(_serviceContext);
            // A value of another type placed in the context by a hook makes this cast throw
            // ClassCastException.
            VATArchivesEntryInfo vatarchivesentryinfo = (VATArchivesEntryInfo)_serviceContext.getMethodReturnValue();
            return vatarchivesentryinfo;
        }
        catch(BOSException ex)   {
            throw ex;
        }
        catch(EASBizException ex)   {
            throw ex;
        } finally {
            // Always executed, even when a hook or the fetch throws; it is invoked via super, so a
            // subclass override of cleanUpServiceState is bypassed here.
            super.cleanUpServiceState();
        }
    }

    /**
     * Delegating hook; overriding it in a subclass changes the single-entry read by key without
     * touching the surrounding hook sequence.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Key-plus-selector read; selector sits third in the context arguments and is handed unchanged
     * to the matching _getValue hook.
     */
    public VATArchivesEntryInfo getVATArchivesEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            VATArchivesEntryInfo retValue = null;
            _serviceContext = (com.dornemex.bos.service.ServiceContext)this.createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("4b44d612-e835-450c-80d0-229378a4bf5f"), new Object[] {
                ctx, pk, selector
            });
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak())   {
                retValue = (VATArchivesEntryInfo)this._getValue(ctx, pk, selector);
                _serviceContext.setMethodReturnValue(retValue);
            }
        invokeServiceAfter(_serviceContext);
            VATArchivesEntryInfo vatarchivesentryinfo = (VATArchivesEntryInfo)_serviceContext.getMethodReturnValue();
            return vatarchivesentryinfo;
        }
        catch(BOSException ex)   {
            throw ex;
        }
        catch(EASBizException ex)   {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Query-string entry read; the string reaches both the hooks and _getValue unaltered.
     */
    public VATArchivesEntryInfo getVATArchivesEntryInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            VATArchivesEntryInfo retValue = null;
            _serviceContext = (com.dornemex.bos.service.ServiceContext)this.createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("f9c5bf86-9039-422a-88dd-d0ae2396274f"), new Object[] {
                ctx, oql
            });
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak())   {
                retValue = (VATArchivesEntryInfo)this._getValue(ctx, oql);
                _serviceContext.setMethodReturnValue(retValue);
            }
        invokeServiceAfter(_serviceContext);
            VATArchivesEntryInfo vatarchivesentryinfo = (VATArchivesEntryInfo)_serviceContext.getMethodReturnValue();
            return vatarchivesentryinfo;
        }
        catch(BOSException ex)   {
            throw ex;
        }
        catch(EASBizException ex)   {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Unfiltered entry collection read; unlike the single-entry reads, it declares only
     * BOSException.
     */
    public VATArchivesEntryCollection getVATArchivesEntryCollection(Context ctx)
        throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            VATArchivesEntryCollection retValue = null;
            _serviceContext = (com.dornemex.bos.service.ServiceContext)this.createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("492f02c4-5c14-451a-8c79-bfa8da94059d"), new Object[] {
                ctx
            });
            this.invokeServiceBefore(_serviceContext);
            // The service context is passed into the collection hook, so an override can see the
            // same context the before-hooks worked on.
            if(!_serviceContext.invokeBreak())   {
                retValue = (VATArchivesEntryCollection)this._getCollection(ctx, (com.dornemex.bos.service.IServiceContext)_serviceContext);
                _serviceContext.setMethodReturnValue(retValue);
            }
        invokeServiceAfter(_serviceContext);
            VATArchivesEntryCollection vatarchivesentrycollection = (VATArchivesEntryCollection)_serviceContext.getMethodReturnValue();
            return vatarchivesentrycollection;
        }
        catch(BOSException ex)   {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Plain delegation to the parent; replace it in a subclass to change the unfiltered collection
     * fetch.
     */
    protected IObjectCollection _getCollection(Context ctx, com.dornemex.bos.service.IServiceContext _ServiceContext)
        throws BOSException
    {
        return super._getCollection(ctx, _ServiceContext);
    }

    /**
     * Collection read constrained by an EntityViewInfo, which is stored with ctx in the context
     * and passed to the view hook.
     */
    public VATArchivesEntryCollection getVATArchivesEntryCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            VATArchivesEntryCollection retValue = null;
            _serviceContext = (com.dornemex.bos.service.ServiceContext)this.createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("513f58d8-4893-46de-a67c-9b12db8ec147"), new Object[] {
                ctx, view
            });
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak())   {
                retValue = (VATArchivesEntryCollection)this._getCollection(ctx, (com.dornemex.bos.service.IServiceContext)_serviceContext, view);
                _serviceContext.setMethodReturnValue(retValue);
            }
        invokeServiceAfter(_serviceContext);
            VATArchivesEntryCollection vatarchivesentrycollection = (VATArchivesEntryCollection)_serviceContext.getMethodReturnValue();
            return vatarchivesentrycollection;
        }
        catch(BOSException ex)   {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * View-aware collection hook; the CoreBillEntryBase and CoreBase getters that take a view also
     * end up here.
     */
    protected IObjectCollection _getCollection(Context ctx, com.dornemex.bos.service.IServiceContext _ServiceContext, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, _ServiceContext, view);
    }

    /**
     * Collection read by query string; oql passes unchanged through context and hook.
     */
    public VATArchivesEntryCollection getVATArchivesEntryCollection(Context ctx, String oql)
        throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            VATArchivesEntryCollection retValue = null;
            _serviceContext = (com.dornemex.bos.service.ServiceContext)this.createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("2f2f5def-fce7-43ea-8947-d49bb7b37904"), new Object[] {
                ctx, oql
            });
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak())   {
                retValue = (VATArchivesEntryCollection)this._getCollection(ctx, (com.dornemex.bos.service.IServiceContext)_serviceContext, oql);
                _serviceContext.setMethodReturnValue(retValue);
            }
        invokeServiceAfter(_serviceContext);
            VATArchivesEntryCollection vatarchivesentrycollection = (VATArchivesEntryCollection)_serviceContext.getMethodReturnValue();
            return vatarchivesentrycollection;
        }
        catch(BOSException ex)   {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Query-string collection hook, delegating to the parent.
     */
    protected IObjectCollection _getCollection(Context ctx, com.dornemex.bos.service.IServiceContext _ServiceContext, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, _ServiceContext, oql);
    }

    /**
     * Widens the entry collection for framework callers; it runs the full hook sequence via
     * getVATArchivesEntryCollection, and a null result from it would make the cast call throw
     * NullPointerException.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getVATArchivesEntryCollection(ctx).cast(com.dornemex.eas.framework.CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getVATArchivesEntryCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getVATArchivesEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBillEntryBaseCollection.class);
    }

    /**
     * Same delegation with a cast to CoreBaseCollection; each overload triggers its own service
     * invocation and cleanup.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getVATArchivesEntryCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getVATArchivesEntryCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getVATArchivesEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
