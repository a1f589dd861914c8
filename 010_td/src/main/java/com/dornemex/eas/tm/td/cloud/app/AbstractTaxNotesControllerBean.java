/*
 * Wraps each tax-notes read and id-set operation in one fixed service sequence. Each public method
 * builds a ServiceContext from its own fixed MetaDataPK and its arguments, calls
 * invokeServiceBefore, runs the protected underscore worker only if invokeBreak() is false, calls
 * invokeServiceAfter, and returns whatever value the context then holds. cleanUpServiceState runs
 * in finally on every path. The read workers delegate to DataBaseControllerBean. The cancel,
 * cancelCancel and batchDelete workers are abstract, and those three public methods mark the
 * transaction rollback-only on failure. The DataBaseCollection, ObjectBaseCollection and
 * CoreBaseCollection getters reuse the tax-notes collection reads and cast the result.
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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.TaxNotesCollection;
import com.dornemex.eas.tm.td.cloud.TaxNotesInfo;

import java.util.ArrayList;
import java.util.Set;

/**
 * Concrete subclasses must implement _cancel, _cancelCancel and _batchDelete. They may override
 * the _getValue or _getCollection workers to change loading while keeping the wrapping in the
 * public methods.
 */
public abstract class AbstractTaxNotesControllerBean extends DataBaseControllerBean implements TaxNotesController
{
    protected AbstractTaxNotesControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from the same fixed identifier string on every call;
        // nothing is cached.
        return new BOSObjectType("5422B6A8");
    }

    public TaxNotesInfo getTaxNotesInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {

        try
        {
            // The argument array carries ctx and pk into the service context alongside the method
            // key, so the before and after steps receive the same inputs as the worker.
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("85924092-bc47-48c3-b909-a35bec61b075"), new Object[] {ctx, pk});

            invokeServiceBefore(svcCtx);

            // When invokeBreak() is true, _getValue is skipped and the return value is whatever
            // the context already holds, which the worker did not set.
            if (!svcCtx.invokeBreak())
            {
                TaxNotesInfo retValue = (TaxNotesInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);

            }
            
            invokeServiceAfter(svcCtx);
            
            // The context's value is cast, so anything stored there that is not a TaxNotesInfo
            // fails here with a ClassCastException instead of being returned.
            return (TaxNotesInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException bosEx)
        {
            // Both checked exceptions are rethrown unchanged; unlike the three id-set operations,
            // the read methods never call setRollbackOnly.
            throw bosEx;
        }
        catch (EASBizException bizEx)
        {
            throw bizEx;
        }
		finally
        {
            // This runs whether the call returns, throws or was broken off by invokeBreak, so the
            // service state from this call is always cleared.
            super.cleanUpServiceState();
        }
    }

    /**
     * Overriding this changes how getTaxNotesInfo(ctx, pk) loads the record while the service
     * steps stay in place; by default it is the inherited load.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {

        return super._getValue(ctx, pk);
    }

    public TaxNotesInfo getTaxNotesInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {

        try
        {
            // This follows the same sequence as the pk-only overload, with the selector also
            // placed in the argument array and passed through to _getValue.
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("0f8e6667-f30a-4aff-b84b-89e3345ffa8f"), new Object[] {ctx, pk, selector});

            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak())
            {
                TaxNotesInfo retValue = (TaxNotesInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);

            }
            
            invokeServiceAfter(svcCtx);
            
            return (TaxNotesInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException bosEx)
        {
            throw bosEx;
        }
        catch (EASBizException bizEx)
        {
            throw bizEx;
        }
		finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {

        // By default the key-and-selector load is left to the inherited implementation.
        return super._getValue(ctx, pk, selector);
    }

    public TaxNotesInfo getTaxNotesInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {

        try
        {
            // The OQL string goes into the context and on to _getValue unchanged; this method does
            // no parsing or checking of it.
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("c3c23c37-42c6-42c4-b36f-7d309a2e5098"), new Object[] {ctx, oql});

            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak())
            {
                TaxNotesInfo retValue = (TaxNotesInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);

            }
            
            invokeServiceAfter(svcCtx);
            
            return (TaxNotesInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException bosEx)
        {
            throw bosEx;
        }
        catch (EASBizException bizEx)
        {
            throw bizEx;
        }
		finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {

        // By default the OQL lookup is left to the inherited implementation.
        return super._getValue(ctx, oql);
    }

    /**
     * Only BOSException is declared here, so the collection reads have a single catch branch and
     * never call setRollbackOnly.
     */
    public TaxNotesCollection getTaxNotesCollection(Context ctx)
        throws BOSException
    {

        try
        {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("14cca21d-0d1a-4fbb-9a18-e5889bbd1ec6"), new Object[] {ctx});

            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak())
            {
                // Unlike the _getValue workers, the collection workers receive the service context
                // itself as an argument.
                TaxNotesCollection retValue = (TaxNotesCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);

            }
            
            invokeServiceAfter(svcCtx);
            
            return (TaxNotesCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException bosEx)
        {
            throw bosEx;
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

    public TaxNotesCollection getTaxNotesCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {

        try
        {
            // The view travels in both the argument array and the worker call, so a before step
            // can read it from the context.
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("828cc02c-0d54-4afe-9bc5-c31719ea83f7"), new Object[] {ctx, view});

            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak())
            {
                TaxNotesCollection retValue = (TaxNotesCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);

            }
            
            invokeServiceAfter(svcCtx);
            
            return (TaxNotesCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException bosEx)
        {
            throw bosEx;
        }
		finally
        {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view)
        throws BOSException
    {

        // By default the view-based query is left to the inherited implementation.
        return super._getCollection(ctx, svcCtx, view);
    }

    public TaxNotesCollection getTaxNotesCollection(Context ctx, String oql)
        throws BOSException
    {

        try
        {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("cb66343d-3f4a-4f01-a347-80244a3a378b"), new Object[] {ctx, oql});

            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak())
            {
                // The OQL string is passed to the worker unchanged, with svcCtx ahead of it, as in
                // the other collection overloads.
                TaxNotesCollection retValue = (TaxNotesCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);

            }
            
            invokeServiceAfter(svcCtx);
            
            return (TaxNotesCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException bosEx)
        {
            throw bosEx;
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
     * The returned ArrayList comes from _cancel, or from the context if invokeBreak() skipped it;
     * its contents are defined by the subclass.
     */
    public ArrayList cancel(Context ctx, Set ids)
        throws BOSException, EASBizException
    {

        try
        {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("a17507c9-fc42-4a4a-a0fc-d89922b7c0ed"), new Object[] {ctx, ids});

            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak())
            {
                ArrayList retValue = _cancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);

            }
            
            invokeServiceAfter(svcCtx);
            
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException bosEx)
        {
            // The transaction is marked for rollback before rethrowing, so transactional work done
            // by _cancel or by the before and after steps is not committed.
            setRollbackOnly();

            throw bosEx;
        }
        catch (EASBizException bizEx)
        {
            setRollbackOnly();

            throw bizEx;
        }
		finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Subclasses perform the actual cancel here; it runs inside cancel's rollback handling, so
     * throwing either declared exception undoes the transaction.
     */
    protected abstract ArrayList _cancel(Context ctx, Set ids)
        throws BOSException, EASBizException;

    public ArrayList cancelCancel(Context ctx, Set ids)
        throws BOSException, EASBizException
    {

        try
        {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("750eccd4-2518-467b-97ac-32c7979979c7"), new Object[] {ctx, ids});

            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak())
            {
                // This takes the same path as cancel but calls _cancelCancel; the id set is passed
                // through unchanged.
                ArrayList retValue = _cancelCancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);

            }
            
            invokeServiceAfter(svcCtx);
            
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException bosEx)
        {
            // As in cancel, any failure marks the transaction rollback-only before the exception
            // propagates.
            setRollbackOnly();

            throw bosEx;
        }
        catch (EASBizException bizEx)
        {
            setRollbackOnly();

            throw bizEx;
        }
		finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Subclasses implement the reversal here under the same rollback handling as _cancel.
     */
    protected abstract ArrayList _cancelCancel(Context ctx, Set ids)
        throws BOSException, EASBizException;

    public ArrayList batchDelete(Context ctx, Set ids)
        throws BOSException, EASBizException
    {

        try
        {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("7a3373e3-b5d7-48bb-8dc2-f4d8c662a252"), new Object[] {ctx, ids});

            invokeServiceBefore(svcCtx);

            if (!svcCtx.invokeBreak())
            {
                // The deletion itself is left to _batchDelete; this method adds only the service
                // steps and the rollback handling.
                ArrayList retValue = _batchDelete(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);

            }
            
            invokeServiceAfter(svcCtx);
            
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException bosEx)
        {
            setRollbackOnly();

            throw bosEx;
        }
        catch (EASBizException bizEx)
        {
            // A business failure also forces rollback, so the set of ids is not partly deleted
            // within the committed transaction.
            setRollbackOnly();

            throw bizEx;
        }
		finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Subclasses perform the deletion of the given ids and build the returned list.
     */
    protected abstract ArrayList _batchDelete(Context ctx, Set ids)
        throws BOSException, EASBizException;

    /**
     * Each of the nine base-type getters calls the matching getTaxNotesCollection, so it passes
     * through that method's service steps and key before the collection is converted with cast.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx)
        throws BOSException
    {
        return (DataBaseCollection)getTaxNotesCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (DataBaseCollection)getTaxNotesCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (DataBaseCollection)getTaxNotesCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        // This goes through the no-argument tax-notes read, then casts to ObjectBaseCollection.
        return (ObjectBaseCollection)getTaxNotesCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxNotesCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxNotesCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        // This goes through the no-argument tax-notes read, then casts to CoreBaseCollection.
        return (CoreBaseCollection)getTaxNotesCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxNotesCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        // Same path as the other OQL getters; the query string reaches _getCollection unchanged.
        return (CoreBaseCollection)getTaxNotesCollection(ctx, oql).cast(CoreBaseCollection.class);
    }

}
