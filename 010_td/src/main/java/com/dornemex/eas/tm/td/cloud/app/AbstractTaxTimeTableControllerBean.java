/*
 * Server-side controller base for the TaxTimeTable entity. The get*Info, get*Collection, cancel,
 * cancelCancel and batchDelete methods each wrap a protected underscore method in a framework
 * service context. Each wrapper builds the context from a fixed metadata PK and its arguments,
 * then runs invokeServiceBefore. Unless invokeBreak() is true, it calls the underscore method and
 * stores the result, then runs invokeServiceAfter and returns the value the context now holds;
 * cleanUpServiceState runs in finally on every exit. Reads defer to the superclass, while the
 * three mutating operations are abstract and their wrappers call setRollbackOnly when a checked
 * exception escapes.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableCollection;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableInfo;

import java.util.ArrayList;
import java.util.Set;

/**
 * Abstract: a concrete subclass must implement _cancel, _cancelCancel and _batchDelete, and may
 * override the underscore read methods to change what the public wrappers return.
 */
public abstract class AbstractTaxTimeTableControllerBean extends DataBaseControllerBean implements TaxTimeTableController
{
    protected AbstractTaxTimeTableControllerBean()
    {
    }
    /**
     * A new BOSObjectType is built from the fixed literal on each call, and this literal differs
     * from the one in the VAT entry controller.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1797CD68");
    }
    /**
     * Loads one entity by primary key through the hook pipeline; ctx and pk are packed into the
     * context's argument array in parameter order.
     */
    public TaxTimeTableInfo getTaxTimeTableInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each wrapper in this class passes its own distinct metadata PK literal, together
            // with an argument array that mirrors its parameters.
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("c28da437-e839-4a9f-acbe-9a43a791ac6c"), new Object[]{ctx, pk});
	        invokeServiceBefore(svcCtx);

	        // When invokeBreak() is true after the before hooks, _getValue is skipped and nothing
	        // is stored here, so the return below yields whatever the context already holds.
	        if (!svcCtx.invokeBreak()) {
	        	TaxTimeTableInfo retValue = (TaxTimeTableInfo)_getValue(ctx, pk);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            // The context's value is returned rather than retValue, so a value set into the
            // context by invokeServiceAfter is what the caller receives.
            return (TaxTimeTableInfo)svcCtx.getMethodReturnValue();
        }
		catch(BOSException ex) {
            // Checked exceptions are rethrown unchanged; the read wrappers do not call
            // setRollbackOnly, unlike cancel, cancelCancel and batchDelete.
            throw ex;
        }
		catch(EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on both normal return and exception; on the normal path it runs after
            // invokeServiceAfter and after the return value has been read.
            super.cleanUpServiceState();
        }

    }
    /**
     * Override point for subclasses, deferring to DataBaseControllerBean as written. An override
     * must return a TaxTimeTableInfo or null, or the wrapper's cast throws ClassCastException.
     */
    protected com.dornemex.bos.dao.IObjectValue _getValue(Context ctx, IObjectPK pk)  throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same pipeline as the pk-only read, with the selector added to the context arguments and also
     * forwarded to _getValue.
     */
    public TaxTimeTableInfo getTaxTimeTableInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("c2146698-f92b-404b-afc1-8779fd66bd17"), new Object[]{ctx, pk, selector});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	TaxTimeTableInfo retValue = (TaxTimeTableInfo)_getValue(ctx, pk, selector);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (TaxTimeTableInfo)svcCtx.getMethodReturnValue();
        }
		catch(BOSException ex) {
            throw ex;
        }
		catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }

    }
    protected com.dornemex.bos.dao.IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)  throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Single-entity read by an OQL string, which goes unchanged to both the context arguments and
     * _getValue.
     */
    public TaxTimeTableInfo getTaxTimeTableInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("07c25d80-8b1a-44fe-8acf-83d29f340f5a"), new Object[]{ctx, oql});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	TaxTimeTableInfo retValue = (TaxTimeTableInfo)_getValue(ctx, oql);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (TaxTimeTableInfo)svcCtx.getMethodReturnValue();
        }
		catch(BOSException ex) {
            throw ex;
        }
		catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }

    }
    protected com.dornemex.bos.dao.IObjectValue _getValue(Context ctx, String oql)  throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Collection reads declare only BOSException, so they have a single catch; unlike the single
     * reads, they pass the service context itself into _getCollection.
     */
    public TaxTimeTableCollection getTaxTimeTableCollection(Context ctx) throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("d5eb2585-88b8-4585-96e6-02f03343f258"), new Object[]{ctx});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	// svcCtx is handed down as the IServiceContext argument, so the superclass query
	        	// receives the live context along with ctx.
	        	TaxTimeTableCollection retValue = (TaxTimeTableCollection)_getCollection(ctx, svcCtx);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (TaxTimeTableCollection)svcCtx.getMethodReturnValue();
        }
		catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }

    }
    /**
     * Override point for the unfiltered list; the wrapper casts whatever this returns to
     * TaxTimeTableCollection.
     */
    protected com.dornemex.bos.dao.IObjectCollection _getCollection(Context ctx, IServiceContext imPtCtx) throws BOSException
    {
        return super._getCollection(ctx, imPtCtx);
    }


    /**
     * Filtered list: the EntityViewInfo is placed in the context arguments and forwarded with
     * svcCtx to _getCollection.
     */
    public TaxTimeTableCollection getTaxTimeTableCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("35bb35a4-ac9e-4edd-9de1-f690dd899f92"), new Object[]{ctx, view});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	TaxTimeTableCollection retValue = (TaxTimeTableCollection)_getCollection(ctx, svcCtx, view);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (TaxTimeTableCollection)svcCtx.getMethodReturnValue();
        }
		catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }

    }
    protected com.dornemex.bos.dao.IObjectCollection _getCollection(Context ctx, IServiceContext imPtCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, imPtCtx, view);
    }

    /**
     * List by OQL string; apart from the argument type it has the same shape as the view variant.
     */
    public TaxTimeTableCollection getTaxTimeTableCollection(Context ctx, String oql) throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("b999cdcb-7dec-4cde-b354-972678d6fbed"), new Object[]{ctx, oql});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	TaxTimeTableCollection retValue = (TaxTimeTableCollection)_getCollection(ctx, svcCtx, oql);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (TaxTimeTableCollection)svcCtx.getMethodReturnValue();
        }
		catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }

    }
    protected com.dornemex.bos.dao.IObjectCollection _getCollection(Context ctx, IServiceContext imPtCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, imPtCtx, oql);
    }

    /**
     * Runs the subclass's _cancel on the ids set and returns its ArrayList. The set is passed as
     * given, so handling of an empty or null set is left to _cancel.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("cb7c9e8d-d62e-470a-8256-c2b4c587847e"), new Object[]{ctx, ids});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	ArrayList retValue = (ArrayList)_cancel(ctx, ids);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
		catch(BOSException ex) {
            // setRollbackOnly is called only for these two checked types before rethrowing; a
            // runtime exception skips both catches and goes straight to finally.
            setRollbackOnly();
            throw ex;
        }
		catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }

    }
    /**
     * Implemented by the concrete controller; its result becomes the context's method return value
     * unless invokeAfter replaces it.
     */
    protected abstract ArrayList _cancel(Context ctx, Set ids)  throws BOSException, EASBizException;
    /**
     * Same wrapper shape as cancel, but it dispatches to _cancelCancel under its own metadata PK.
     */
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("217e7ba7-7689-4775-a1ac-4257bd3e100a"), new Object[]{ctx, ids});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	ArrayList retValue = (ArrayList)_cancelCancel(ctx, ids);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
		catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
		catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }

    }
    /**
     * Subclass implementation for cancelCancel, receiving the same ctx and ids the wrapper was
     * given.
     */
    protected abstract ArrayList _cancelCancel(Context ctx, Set ids)  throws BOSException, EASBizException;
    /**
     * Deletes by the ids set through _batchDelete, with the same setRollbackOnly handling of
     * checked failures as cancel.
     */
    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("2817c8ba-565a-43e7-8e67-904cff3f6393"), new Object[]{ctx, ids});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	ArrayList retValue = (ArrayList)_batchDelete(ctx, ids);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
		catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
		catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }

    }
    /**
     * Subclass implementation; a BOSException or EASBizException thrown here leads to
     * setRollbackOnly in the wrapper before it propagates.
     */
    protected abstract ArrayList _batchDelete(Context ctx, Set ids)  throws BOSException, EASBizException;
    /**
     * Framework-typed views of the collection reads: each calls the matching
     * getTaxTimeTableCollection, so the full hook pipeline runs, then passes the result through
     * cast to DataBaseCollection.
     */
    public com.dornemex.eas.framework.DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.framework.DataBaseCollection)getTaxTimeTableCollection(ctx).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }
    public com.dornemex.eas.framework.DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (com.dornemex.eas.framework.DataBaseCollection)getTaxTimeTableCollection(ctx, view).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }
    public com.dornemex.eas.framework.DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (com.dornemex.eas.framework.DataBaseCollection)getTaxTimeTableCollection(ctx, oql).cast(com.dornemex.eas.framework.DataBaseCollection.class);
    }

    /**
     * ObjectBase variants use the same delegation, cast to ObjectBaseCollection.
     */
    public com.dornemex.eas.framework.ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.framework.ObjectBaseCollection)getTaxTimeTableCollection(ctx).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }
    public com.dornemex.eas.framework.ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (com.dornemex.eas.framework.ObjectBaseCollection)getTaxTimeTableCollection(ctx, view).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }
    public com.dornemex.eas.framework.ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (com.dornemex.eas.framework.ObjectBaseCollection)getTaxTimeTableCollection(ctx, oql).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }
    
    /**
     * CoreBase variants use the same delegation, cast to CoreBaseCollection.
     */
    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.framework.CoreBaseCollection)getTaxTimeTableCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (com.dornemex.eas.framework.CoreBaseCollection)getTaxTimeTableCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (com.dornemex.eas.framework.CoreBaseCollection)getTaxTimeTableCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
