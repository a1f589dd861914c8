/*
 * Wraps each read of template-folder records in the framework's service-hook pipeline. Each public
 * getter builds a service context from a per-overload metadata key and its arguments, then runs
 * the before-hooks. Unless a hook breaks the call, it does the read through a protected `_get...`
 * method and stores the result in the context. It then runs the after-hooks and returns whatever
 * the context holds. Service state is cleared in `finally` on every path. The
 * `get...BaseCollection` methods go through the matching `getTemplateFolderCollection` overload,
 * so they pass through the same hooks, and they recast the result to a framework base collection
 * type.
 */
package com.dornemex.eas.tools.datatask.app;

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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.tools.datatask.TemplateFolderCollection;
import com.dornemex.eas.tools.datatask.TemplateFolderInfo;

public abstract class AbstractTemplateFolderControllerBean extends TreeBaseControllerBean implements TemplateFolderController
{
    protected AbstractTemplateFolderControllerBean()
    {
    }

    /**
     * Gives the framework the entity type identifier this controller serves; the string is passed
     * to `BOSObjectType` unchanged.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("047240FC");
    }

    public TemplateFolderInfo getTemplateFolderInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try
        {
            // Each overload uses its own metadata key, so hooks registered for one overload do not
            // fire for another. The arguments array keeps the method's parameter order, so hooks
            // can read them by position.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20873e58-010a-1000-e000-0068c0a813a8"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            // If a before-hook breaks the call, the read is skipped and the caller gets whatever
            // return value the hooks left in the context, which may be null.
            if(!svcCtx.invokeBreak())
            {
                TemplateFolderInfo retValue = (TemplateFolderInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result comes from the context, not from `retValue`, so an after-hook that
            // replaces the return value changes what the caller receives.
            return (TemplateFolderInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Rethrown unchanged; the catch exists only so the `finally` cleanup still runs before
            // the exception leaves.
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            // Running in `finally` clears service state after success, a hook break or an
            // exception alike; without it, state from this call would remain for the next one.
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the primary-key read; subclasses can replace it without touching the hook
     * handling above.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    public TemplateFolderInfo getTemplateFolderInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20873e58-010a-1000-e000-0069c0a813a8"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The OQL string reaches the parent read unchanged, so the query text decides
                // which single record comes back.
                TemplateFolderInfo retValue = (TemplateFolderInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TemplateFolderInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the read by OQL string; the default defers to the parent controller.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    public TemplateFolderInfo getTemplateFolderInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20873e58-010a-1000-e000-006ac0a813a8"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The selector limits which fields of the record are loaded for this key.
                TemplateFolderInfo retValue = (TemplateFolderInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TemplateFolderInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the field-limited read; the default defers to the parent controller.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    public TemplateFolderCollection getTemplateFolderCollection(Context ctx) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20873e58-010a-1000-e000-006bc0a813a8"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // Unlike the single-value reads, the collection reads also pass the service
                // context down to the parent.
                TemplateFolderCollection retValue = (TemplateFolderCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TemplateFolderCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the unfiltered collection read; the default defers to the parent
     * controller.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    public TemplateFolderCollection getTemplateFolderCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20873e58-010a-1000-e000-006cc0a813a8"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The view carries the filter, selector and sorting passed on to the parent query.
                TemplateFolderCollection retValue = (TemplateFolderCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TemplateFolderCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the view-based collection read; the default defers to the parent
     * controller.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    public TemplateFolderCollection getTemplateFolderCollection(Context ctx, String oql) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20873e58-010a-1000-e000-006dc0a813a8"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The OQL string reaches the parent unchanged as the query for the whole
                // collection.
                TemplateFolderCollection retValue = (TemplateFolderCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TemplateFolderCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the collection read by OQL string; the default defers to the parent
     * controller.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx)
        throws BOSException
    {
        // Going through the public overload, not `_getCollection`, means the service hooks also
        // run for tree-level callers.
        TemplateFolderCollection coll = getTemplateFolderCollection(ctx);
        // `cast` presents the template-folder collection as the requested base type; the same
        // pattern repeats for each base type below.
        return (TreeBaseCollection)coll.cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        TemplateFolderCollection coll = getTemplateFolderCollection(ctx, view);
        return (TreeBaseCollection)coll.cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        TemplateFolderCollection coll = getTemplateFolderCollection(ctx, oql);
        return (TreeBaseCollection)coll.cast(TreeBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx)
        throws BOSException
    {
        TemplateFolderCollection coll = getTemplateFolderCollection(ctx);
        return (DataBaseCollection)coll.cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        TemplateFolderCollection coll = getTemplateFolderCollection(ctx, view);
        return (DataBaseCollection)coll.cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        TemplateFolderCollection coll = getTemplateFolderCollection(ctx, oql);
        return (DataBaseCollection)coll.cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        TemplateFolderCollection coll = getTemplateFolderCollection(ctx);
        return (ObjectBaseCollection)coll.cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        TemplateFolderCollection coll = getTemplateFolderCollection(ctx, view);
        return (ObjectBaseCollection)coll.cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        TemplateFolderCollection coll = getTemplateFolderCollection(ctx, oql);
        return (ObjectBaseCollection)coll.cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        TemplateFolderCollection coll = getTemplateFolderCollection(ctx);
        return (CoreBaseCollection)coll.cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        TemplateFolderCollection coll = getTemplateFolderCollection(ctx, view);
        return (CoreBaseCollection)coll.cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        TemplateFolderCollection coll = getTemplateFolderCollection(ctx, oql);
        return (CoreBaseCollection)coll.cast(CoreBaseCollection.class);
    }
}
