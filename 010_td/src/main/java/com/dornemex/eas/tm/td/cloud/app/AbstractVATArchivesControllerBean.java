/*
 * Serves read requests for VATArchives bills: single records by primary key, by key plus selector,
 * or by query string, and collections unfiltered, by EntityViewInfo, or by query string. Every
 * public getter runs the same sequence. It builds a service context from its own MetaDataPK and
 * the arguments, then runs the before-hooks. Unless the context signals a break, it fetches
 * through an overridable protected method. It then runs the after-hooks and returns whatever value
 * the context holds. The CoreBillBase, ObjectBase and CoreBase collection methods reuse the
 * collection getters and only recast their result to those wider framework types.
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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.VATArchivesCollection;
import com.dornemex.eas.tm.td.cloud.VATArchivesInfo;

/**
 * Abstract, so only a subclass instance can serve calls; subclasses change data access by
 * overriding the protected _getValue and _getCollection hooks, while the public methods keep the
 * hook sequence and the cleanup.
 */
public abstract class AbstractVATArchivesControllerBean extends CoreBillBaseControllerBean implements VATArchivesController
{
    protected AbstractVATArchivesControllerBean()
    {
    }

    /**
     * Returns a fixed object-type code for this bill; the entry controller bean returns a
     * different code, so the two must not be swapped.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("B1CB0686");
    }

    /**
     * Unfiltered collection read; the steps below repeat in every public getter of this class,
     * differing only in the MetaDataPK, the argument array and the fetch hook called.
     */
    public VATArchivesCollection getVATArchivesCollection(Context ctx)
        throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            VATArchivesCollection retValue = null;
            // The argument array mirrors this method's parameters in order and travels with the
            // context, so the before- and after-hooks see the same inputs as the fetch.
            _serviceContext = (com.dornemex.bos.service.ServiceContext)this.createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("0a2a3aba-1a1b-4611-8033-808e8dbfb4bb"), new Object[] {
                ctx
            });
            this.invokeServiceBefore(_serviceContext);
            // When invokeBreak is true the fetch is skipped and nothing is stored here, so the
            // result is whatever the context already holds, possibly null.
            if(!_serviceContext.invokeBreak())   {
                retValue = (VATArchivesCollection)this._getCollection(ctx, (com.dornemex.bos.service.IServiceContext)_serviceContext);
                _serviceContext.setMethodReturnValue(retValue);
            }
        // Runs on both branches; because the result is read back from the context afterwards,
        // anything the after-hooks store there replaces the fetched collection.
        invokeServiceAfter(_serviceContext);
            // This cast fails with ClassCastException if a hook stored a value of another type.
            VATArchivesCollection vatarchivescollection = (VATArchivesCollection)_serviceContext.getMethodReturnValue();
            return vatarchivescollection;
        }
        catch(BOSException ex)   {
            throw ex;
        } finally {
            // Clears per-call service state on success and failure alike; the super call binds to
            // the parent implementation, so an override of cleanUpServiceState in a subclass is
            // not reached from here.
            super.cleanUpServiceState();
        }
    }

    /**
     * Fetch hook that delegates straight to the parent; the public getter calls it through this,
     * so a subclass override replaces the fetch while keeping the hook sequence around it.
     */
    protected IObjectCollection _getCollection(Context ctx, com.dornemex.bos.service.IServiceContext _ServiceContext)
        throws BOSException
    {
        return super._getCollection(ctx, _ServiceContext);
    }

    /**
     * Same sequence as the unfiltered getter, with view placed second in the argument array and
     * handed on to the view-aware fetch hook.
     */
    public VATArchivesCollection getVATArchivesCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            VATArchivesCollection retValue = null;
            _serviceContext = (com.dornemex.bos.service.ServiceContext)this.createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("efc6f431-bce3-4f5b-9d27-efd1d3ddc19d"), new Object[] {
                ctx, view
            });
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak())   {
                retValue = (VATArchivesCollection)this._getCollection(ctx, (com.dornemex.bos.service.IServiceContext)_serviceContext, view);
                _serviceContext.setMethodReturnValue(retValue);
            }
        invokeServiceAfter(_serviceContext);
            VATArchivesCollection vatarchivescollection = (VATArchivesCollection)_serviceContext.getMethodReturnValue();
            return vatarchivescollection;
        }
        catch(BOSException ex)   {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * View-aware fetch hook; overriding it changes every filtered collection read, including the
     * CoreBillBase, ObjectBase and CoreBase variants that take a view.
     */
    protected IObjectCollection _getCollection(Context ctx, com.dornemex.bos.service.IServiceContext _ServiceContext, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, _ServiceContext, view);
    }

    /**
     * Query-string collection read; oql goes unchanged into both the context arguments and the
     * fetch hook.
     */
    public VATArchivesCollection getVATArchivesCollection(Context ctx, String oql)
        throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            VATArchivesCollection retValue = null;
            _serviceContext = (com.dornemex.bos.service.ServiceContext)this.createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("7b6bf8ed-1414-48a7-8735-befdb2326c1e"), new Object[] {
                ctx, oql
            });
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak())   {
                retValue = (VATArchivesCollection)this._getCollection(ctx, (com.dornemex.bos.service.IServiceContext)_serviceContext, oql);
                _serviceContext.setMethodReturnValue(retValue);
            }
        invokeServiceAfter(_serviceContext);
            VATArchivesCollection vatarchivescollection = (VATArchivesCollection)_serviceContext.getMethodReturnValue();
            return vatarchivescollection;
        }
        catch(BOSException ex)   {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, com.dornemex.bos.service.IServiceContext _ServiceContext, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, _ServiceContext, oql);
    }

    /**
     * Single-record read by primary key; unlike the collection getters it also rethrows
     * EASBizException unchanged before the finally cleanup.
     */
    public VATArchivesInfo getVATArchivesInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            VATArchivesInfo retValue = null;
            _serviceContext = (com.dornemex.bos.service.ServiceContext)this.createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("763d8a73-1114-43fd-b485-d2c446b74923"), new Object[] {
                ctx, pk
            });
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak())   {
                // Only ctx and pk reach _getValue; the service context is not passed, so an
                // override of this hook cannot read the hook state through its parameters.
                retValue = (VATArchivesInfo)this._getValue(ctx, pk);
                _serviceContext.setMethodReturnValue(retValue);
            }
        invokeServiceAfter(_serviceContext);
            VATArchivesInfo vatarchivesinfo = (VATArchivesInfo)_serviceContext.getMethodReturnValue();
            return vatarchivesinfo;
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

    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Like the key read, but selector also travels in the argument array and is handed to
     * _getValue as is.
     */
    public VATArchivesInfo getVATArchivesInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            VATArchivesInfo retValue = null;
            _serviceContext = (com.dornemex.bos.service.ServiceContext)this.createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("8a0067e0-7d1d-477a-92e7-e7bc62dde95e"), new Object[] {
                ctx, pk, selector
            });
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak())   {
                retValue = (VATArchivesInfo)this._getValue(ctx, pk, selector);
                _serviceContext.setMethodReturnValue(retValue);
            }
        invokeServiceAfter(_serviceContext);
            VATArchivesInfo vatarchivesinfo = (VATArchivesInfo)_serviceContext.getMethodReturnValue();
            return vatarchivesinfo;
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
     * Single-record read by query string; oql is handed to _getValue as is.
     */
    public VATArchivesInfo getVATArchivesInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            VATArchivesInfo retValue = null;
            _serviceContext = (com.dornemex.bos.service.ServiceContext)this.createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("b56e892f-6598-434c-b7e7-94b59e615776"), new Object[] {
                ctx, oql
            });
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak())   {
                retValue = (VATArchivesInfo)this._getValue(ctx, oql);
                _serviceContext.setMethodReturnValue(retValue);
            }
        invokeServiceAfter(_serviceContext);
            VATArchivesInfo vatarchivesinfo = (VATArchivesInfo)_serviceContext.getMethodReturnValue();
            return vatarchivesinfo;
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
     * Goes through getVATArchivesCollection, so hooks and cleanup run exactly as for a direct
     * call, then casts the result to CoreBillBaseCollection; a null result would make the cast
     * call throw NullPointerException.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBillBaseCollection)getVATArchivesCollection(ctx).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBillBaseCollection)getVATArchivesCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBillBaseCollection)getVATArchivesCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }

    /**
     * ObjectBase variants follow the same pattern: the full hook sequence via the VATArchives
     * getter, then a cast to ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)getVATArchivesCollection(ctx).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getVATArchivesCollection(ctx, view).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getVATArchivesCollection(ctx, oql).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    /**
     * CoreBase variants use the same pattern with a cast to CoreBaseCollection; each call is a
     * separate service invocation with its own cleanup.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getVATArchivesCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getVATArchivesCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getVATArchivesCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
