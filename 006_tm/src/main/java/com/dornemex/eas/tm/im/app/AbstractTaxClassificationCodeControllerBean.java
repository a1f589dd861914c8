/*
 * Server-side controller base for tax classification code records kept as a tree. Each public
 * read, delete or import method wraps one operation in a framework service context. The wrapper
 * builds that context from a fixed metadata key and the call arguments, then runs the
 * before-hooks. Unless a before-hook sets the break flag, it calls the matching protected hook. It
 * then runs the after-hooks, returns whatever value the context holds, and clears service state in
 * finally. The read hooks forward to TreeBaseControllerBean, while _batchDelete and
 * _importComplete are abstract and must come from a subclass.
 */
package com.dornemex.eas.tm.im.app;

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
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;

import java.util.ArrayList;

/**
 * Concrete subclasses supply only batch delete and import completion; every other operation is
 * wired here to the tree base controller.
 */
public abstract class AbstractTaxClassificationCodeControllerBean extends TreeBaseControllerBean implements TaxClassificationCodeController
{
    protected AbstractTaxClassificationCodeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from the same fixed string on every call, so the type this
        // controller reports to inherited code never changes at run time.
        return new BOSObjectType("3A2CC8F7");
    }

    /**
     * Loads one record by primary key through the hook pipeline, with no field selector and no
     * query text.
     */
    public TaxClassificationCodeInfo getTaxClassificationCodeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try
        {
            // Each overload has its own metadata key, so a copied wrapper needs a new key or its
            // hooks would fire for the wrong method. The argument array order (ctx, pk) is the
            // order hooks see.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dde844c0-515f-4c92-90a7-df8016fae3a5"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            // When a before-hook sets the break flag, the load is skipped and the method returns
            // only what a hook stored in the context.
            if(!svcCtx.invokeBreak())
            {
                TaxClassificationCodeInfo retValue = (TaxClassificationCodeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context, not from retValue, so a value replaced by
            // an after-hook wins. The cast fails with ClassCastException if a hook stored another
            // type.
            return (TaxClassificationCodeInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Read failures are rethrown unchanged and, unlike batchDelete and importComplete, the
            // transaction is not marked for rollback.
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
        	// Runs on success and on failure alike, so the service state of one call does not
        	// carry into the next call on this bean.
        	super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the key-based load; as written it only forwards to the tree base
     * controller.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same pipeline as the key-only overload, but the selector travels in the argument array and
     * on to the base load.
     */
    public TaxClassificationCodeInfo getTaxClassificationCodeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4aa61711-67bd-4597-a4ec-db506ce12a77"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                TaxClassificationCodeInfo retValue = (TaxClassificationCodeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxClassificationCodeInfo)svcCtx.getMethodReturnValue();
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
     * Forwards the selector unchanged to the base load.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Loads one record by query text. The string passes to hooks and to the base load exactly as
     * given.
     */
    public TaxClassificationCodeInfo getTaxClassificationCodeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7805c762-882e-4968-8754-4138878beebf"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                TaxClassificationCodeInfo retValue = (TaxClassificationCodeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxClassificationCodeInfo)svcCtx.getMethodReturnValue();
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

    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Returns every record with no view or query. The service context itself is passed into
     * _getCollection, so the base read sees the same context the hooks worked on.
     */
    public TaxClassificationCodeCollection getTaxClassificationCodeCollection(Context ctx) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0ee3f7a9-9832-4a8f-90e5-160aff4a6ed9"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                TaxClassificationCodeCollection retValue = (TaxClassificationCodeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxClassificationCodeCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Only BOSException is declared for collection reads, so one catch covers the checked
            // failures.
            throw ex;
        }
        finally
        {
        	super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * The view travels in the argument array after ctx and then on to the base collection read
     * together with the service context.
     */
    public TaxClassificationCodeCollection getTaxClassificationCodeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("336453cb-70a5-42ef-af66-474f9b62e42b"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                TaxClassificationCodeCollection retValue = (TaxClassificationCodeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxClassificationCodeCollection)svcCtx.getMethodReturnValue();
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

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Query-text variant of the collection read, keyed by its own metadata key.
     */
    public TaxClassificationCodeCollection getTaxClassificationCodeCollection(Context ctx, String oql) throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9a88aed3-464b-4369-b5c4-803196314aa4"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                TaxClassificationCodeCollection retValue = (TaxClassificationCodeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxClassificationCodeCollection)svcCtx.getMethodReturnValue();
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

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Deletes the records named in ids and returns the list produced by the subclass's
     * _batchDelete, or whatever a hook left in the context.
     */
    public ArrayList batchDelete(Context ctx, ArrayList ids) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2e2448b6-56b2-4cd5-891e-d34048ce7f73"), new Object[] {
                ctx, ids
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                ArrayList retValue = _batchDelete(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Marks the transaction for rollback before rethrowing, so deletes already made in
            // this call are not committed. Unchecked exceptions bypass both catch blocks and skip
            // this marking.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
        	super.cleanUpServiceState();
        }
    }

    /**
     * Must be supplied by a subclass, because the base class has no default batch delete.
     */
    protected abstract ArrayList _batchDelete(Context ctx, ArrayList ids)
        throws BOSException, EASBizException;

    /**
     * Void operation, so nothing is stored as a return value and no hook result reaches the
     * caller.
     */
    public void importComplete(Context ctx) throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6a0aecfc-755e-4591-8af0-2018750cdef1"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // Skipped entirely when a before-hook sets the break flag; the after-hooks still
                // run.
                _importComplete(ctx);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex)
        {
            // As in batchDelete, a checked failure marks the transaction for rollback before it
            // propagates.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
        	super.cleanUpServiceState();
        }
    }

    protected abstract void _importComplete(Context ctx)
        throws BOSException, EASBizException;

    /**
     * Inherited collection getters reuse the typed getters. So a call here runs that getter's
     * metadata key and hooks, and then the result is cast to the wider collection type.
     */
    public TreeBaseCollection getTreeBaseCollection(Context ctx)
        throws BOSException
    {
        return (TreeBaseCollection)getTaxClassificationCodeCollection(ctx).cast(com.dornemex.eas.framework.TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (TreeBaseCollection)getTaxClassificationCodeCollection(ctx, view).cast(com.dornemex.eas.framework.TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (TreeBaseCollection)getTaxClassificationCodeCollection(ctx, oql).cast(com.dornemex.eas.framework.TreeBaseCollection.class);
    }

    /**
     * Same delegation as the tree getters, cast to the data base collection type.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx)
        throws BOSException
    {
        return (DataBaseCollection)getTaxClassificationCodeCollection(ctx).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (DataBaseCollection)getTaxClassificationCodeCollection(ctx, view).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (DataBaseCollection)getTaxClassificationCodeCollection(ctx, oql).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    /**
     * Same delegation, cast to the object base collection type.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxClassificationCodeCollection(ctx).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxClassificationCodeCollection(ctx, view).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxClassificationCodeCollection(ctx, oql).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    /**
     * Same delegation, cast to the core base collection type.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxClassificationCodeCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxClassificationCodeCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxClassificationCodeCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
