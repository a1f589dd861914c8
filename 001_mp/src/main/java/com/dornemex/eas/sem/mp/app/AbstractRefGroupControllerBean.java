/*
 * Wraps each RefGroup data operation in a service call: a ServiceContext is created from a fixed
 * metadata id plus the arguments, the before step runs, the real work runs unless invokeBreak()
 * reports a break, the after step runs, and the value then stored in the context is returned.
 * Lookups by key, selector or OQL and collection queries pass through to the superclass. Import,
 * the reference check and the two KPI operations go to abstract methods, and those four mark the
 * transaction rollback-only on a checked failure. The DataBase, ObjectBase and CoreBase collection
 * getters reuse the RefGroup queries and cast the result.
 */
package com.dornemex.eas.sem.mp.app;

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
import com.dornemex.eas.sem.mp.RefGroupCollection;
import com.dornemex.eas.sem.mp.RefGroupInfo;

import java.util.HashMap;

/**
 * Subclasses supply the four abstract operations, and the public methods here fix the order around
 * them: before step, work, after step, cleanup.
 */
public abstract class AbstractRefGroupControllerBean extends DataBaseControllerBean implements RefGroupController
{
    protected AbstractRefGroupControllerBean()
    {
    }
	    
    /**
     * Each call builds a new BOSObjectType from the same fixed code string.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3AFFDA6C");
    }
    /**
     * The context is handed to both the before and after steps, so the returned object is whatever
     * the context holds after invokeServiceAfter, which is not necessarily the one loaded here.
     */
    public RefGroupInfo getRefGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
		try {
	        // The argument array lists the parameters in declaration order, and each overload here
	        // uses its own metadata id.
	        ServiceContext serviceContext = createServiceContext(new MetaDataPK("8ecf55a9-0101-1000-e000-001ac0a8126e"), new Object[]{ctx, pk});
	        invokeServiceBefore(serviceContext);
	        // When the before step signals a break, _getValue is not called and no return value is
	        // set here.
	        if(!serviceContext.invokeBreak()) {
	            RefGroupInfo retValue = (RefGroupInfo)_getValue(ctx, pk);
	            serviceContext.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(serviceContext);
	        // The cast throws ClassCastException if the stored value is not a RefGroupInfo; a null
	        // passes through.
	        return (RefGroupInfo)serviceContext.getMethodReturnValue();
		}
		catch(BOSException e) {
            // Checked failures are rethrown unchanged with no rollback mark, unlike the write-side
            // methods below, and the finally block still runs.
            throw e;
		} 
		catch(EASBizException e) {
            throw e;
        }
		finally {
            // Runs on success, on the rethrown exceptions and on unchecked ones alike, after
            // invokeServiceAfter whenever that step is reached.
            super.cleanUpServiceState();
        }
    }
    
    /**
     * Overridable hook that defers to the inherited key lookup; getRefGroupInfo(ctx, pk) reaches
     * it only when no break was signalled.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    
    /**
     * Same wrapper as the key-only overload, except that the selector travels in the argument
     * array and is passed on to _getValue.
     */
    public RefGroupInfo getRefGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
		try
        {
	        ServiceContext serviceContext = createServiceContext(new MetaDataPK("8ecf55a9-0101-1000-e000-001bc0a8126e"), new Object[]{ctx, pk, selector});
	        invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            RefGroupInfo retValue = (RefGroupInfo)_getValue(ctx, pk, selector);
	            serviceContext.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(serviceContext);
	        return (RefGroupInfo)serviceContext.getMethodReturnValue();
		}
		catch(BOSException e) {
            throw e;
		} 
		catch(EASBizException e) {
            throw e;
        }
		finally {
            super.cleanUpServiceState();
        }
    }
    
    /**
     * Passes the selector straight to the superclass; override this to change how the wrapped call
     * handles the selector.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    
    /**
     * Looks up a single record by an OQL string, with the same before, work, after and cleanup
     * order as the key lookups.
     */
    public RefGroupInfo getRefGroupInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
		try {
	        ServiceContext serviceContext = createServiceContext(new MetaDataPK("8ecf55a9-0101-1000-e000-001cc0a8126e"), new Object[]{ctx, oql});
	        invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            RefGroupInfo retValue = (RefGroupInfo)_getValue(ctx, oql);
	            serviceContext.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(serviceContext);
	        return (RefGroupInfo)serviceContext.getMethodReturnValue();
		}
		catch(BOSException e) {
            throw e;
		} 
		catch(EASBizException e) {
            throw e;
        }
		finally {
            super.cleanUpServiceState();
        }
    }
    
    /**
     * OQL hook used by getRefGroupInfo(ctx, oql); it defers to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, String oql)throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    
    /**
     * Lists RefGroup records with no filter; only BOSException is declared, so there is a single
     * catch.
     */
    public RefGroupCollection getRefGroupCollection(Context ctx) throws BOSException
    {
		try {
	        ServiceContext serviceContext = createServiceContext(new MetaDataPK("8ecf55a9-0101-1000-e000-001dc0a8126e"), new Object[]{ctx});
	        invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            // Unlike the single-record reads, the service context itself is handed to
	            // _getCollection along with ctx.
	            RefGroupCollection retValue = (RefGroupCollection)_getCollection(ctx, serviceContext);
	            serviceContext.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(serviceContext);
	        // The cast requires any stored value to be a RefGroupCollection or null.
	        return (RefGroupCollection)serviceContext.getMethodReturnValue();
		}
		catch(BOSException e) {
			throw e;
        }
		finally {
            super.cleanUpServiceState();
        }
    }
    
    /**
     * Hook for the unfiltered query, also reached indirectly through the unfiltered DataBase,
     * ObjectBase and CoreBase getters.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceContext)throws BOSException
    {
        return super._getCollection(ctx, serviceContext);
    }
    
    /**
     * The EntityViewInfo filter is passed both in the argument array and to _getCollection.
     */
    public RefGroupCollection getRefGroupCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
		try {
	        ServiceContext serviceContext = createServiceContext(new MetaDataPK("8ecf55a9-0101-1000-e000-001ec0a8126e"), new Object[]{ctx, view});
	        invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            RefGroupCollection retValue = (RefGroupCollection)_getCollection(ctx, serviceContext, view);
	            serviceContext.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(serviceContext);
	        return (RefGroupCollection)serviceContext.getMethodReturnValue();
		}
		catch(BOSException e) {
			throw e;
        }
		finally {
            super.cleanUpServiceState();
        }
    }
    
    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceContext, EntityViewInfo view)throws BOSException
    {
        return super._getCollection(ctx, serviceContext, view);
    }
    
    /**
     * Filtered by an OQL string; otherwise identical to the view overload.
     */
    public RefGroupCollection getRefGroupCollection(Context ctx, String oql) throws BOSException
    {
		try {
	        ServiceContext serviceContext = createServiceContext(new MetaDataPK("8ecf55a9-0101-1000-e000-001fc0a8126e"), new Object[]{ctx, oql});
	        invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            RefGroupCollection retValue = (RefGroupCollection)_getCollection(ctx, serviceContext, oql);
	            serviceContext.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(serviceContext);
	        return (RefGroupCollection)serviceContext.getMethodReturnValue();
		}
		catch(BOSException e) {
			throw e;
        }
		finally {
            super.cleanUpServiceState();
        }
    }
    
    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceContext, String oql)throws BOSException
    {
        return super._getCollection(ctx, serviceContext, oql);
    }
    
	/**
	 * Write-side wrapper that returns nothing; on a BOSException or EASBizException it marks the
	 * transaction rollback-only before rethrowing, so the surrounding transaction cannot commit.
	 */
	public void importDataFromParent(Context ctx, IObjectPK[] selectedPKs, HashMap orgMap) throws BOSException, EASBizException
	{
		try {
			ServiceContext serviceContext = createServiceContext(new MetaDataPK("38179d31-0102-1000-e000-0014c0a8126e"), new Object[]{ctx, selectedPKs, orgMap});
			invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            // Skipped when the before step signals a break; invokeServiceAfter still runs
	            // either way.
	            _importDataFromParent(ctx, selectedPKs, orgMap);
	        }
	        invokeServiceAfter(serviceContext);
		}
		catch(BOSException e) {
            // Rollback is marked before rethrowing; unchecked exceptions skip both catch blocks
            // and are not marked here.
            setRollbackOnly();
            throw e;
		} 
		catch(EASBizException e) {
            setRollbackOnly();
            throw e;
        }
		finally {
			super.cleanUpServiceState();
        }
	}
	
    /**
     * Subclass implements the work behind importDataFromParent; the wrapper passes selectedPKs and
     * orgMap through without checking them for null or emptiness.
     */
    protected abstract void _importDataFromParent(Context ctx, IObjectPK[] selectedPKs, HashMap orgMap)throws BOSException, EASBizException;
    
	/**
	 * Returns the boolean computed by _isRefed, or the value a step left in the context, with the
	 * same rollback-on-failure handling as the import.
	 */
	public boolean isRefed(Context ctx, IObjectValue model) throws BOSException, EASBizException
	{
		try {
			ServiceContext serviceContext = createServiceContext(new MetaDataPK("cd3246ac-0109-1000-e000-0002c0a812f1"), new Object[]{ctx, model});
			invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            boolean retValue = _isRefed(ctx, model);
	            // The primitive is boxed because the context stores an Object.
	            serviceContext.setMethodReturnValue(Boolean.valueOf(retValue));
	        }
	        invokeServiceAfter(serviceContext);
	        // The stored value must be a non-null Boolean here: unboxing null throws
	        // NullPointerException, which is unchecked and so bypasses the rollback marking below.
	        return ((Boolean)serviceContext.getMethodReturnValue()).booleanValue();
		}
		catch(BOSException e) {
            setRollbackOnly();
            throw e;
		} 
		catch(EASBizException e) {
            setRollbackOnly();
            throw e;
        }
		finally {
			super.cleanUpServiceState();
        }
	}
    /**
     * Subclass computes the result for isRefed; it is reached only when no break was signalled.
     */
    protected abstract boolean _isRefed(Context ctx, IObjectValue model)throws BOSException, EASBizException;
    
	/**
	 * Runs _insertNewDataToKPI inside the service wrapper; a checked failure marks rollback and is
	 * rethrown.
	 */
	public void insertNewDataToKPI(Context ctx, IObjectValue mode) throws BOSException, EASBizException
	{
		try {
			ServiceContext serviceContext = createServiceContext(new MetaDataPK("cd3246ac-0109-1000-e000-0003c0a812f1"), new Object[]{ctx, mode});
			invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            _insertNewDataToKPI(ctx, mode);
	        }
	        invokeServiceAfter(serviceContext);
		}
		catch(BOSException e) {
            setRollbackOnly();
            throw e;
		} 
		catch(EASBizException e) {
            setRollbackOnly();
            throw e;
        }
		finally {
			super.cleanUpServiceState();
        }
	}
	
    /**
     * Subclass supplies the work behind insertNewDataToKPI.
     */
    protected abstract void _insertNewDataToKPI(Context ctx, IObjectValue mode)throws BOSException, EASBizException;
    
	/**
	 * Same wrapper shape as insertNewDataToKPI, with its own metadata id, around
	 * _deleteDataFromKPI.
	 */
	public void deleteDataFromKPI(Context ctx, IObjectValue mode) throws BOSException, EASBizException
	{
		try {
			ServiceContext serviceContext = createServiceContext(new MetaDataPK("cd3246ac-0109-1000-e000-0004c0a812f1"), new Object[]{ctx, mode});
			invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            _deleteDataFromKPI(ctx, mode);
	        }
	        invokeServiceAfter(serviceContext);
		}
		catch(BOSException e) {
            setRollbackOnly();
            throw e;
		} 
		catch(EASBizException e) {
            setRollbackOnly();
            throw e;
        }
		finally {
			super.cleanUpServiceState();
        }
	}
	
    /**
     * Subclass supplies the work behind deleteDataFromKPI.
     */
    protected abstract void _deleteDataFromKPI(Context ctx, IObjectValue mode)throws BOSException, EASBizException;
    
    /**
     * Goes through getRefGroupCollection(ctx), so the full service wrapper and its cleanup run,
     * then converts the result with cast(DataBaseCollection.class) and downcasts it.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getRefGroupCollection(ctx).cast(DataBaseCollection.class);
    }

    /**
     * View and OQL variants forward their filter unchanged to the matching RefGroup query.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getRefGroupCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getRefGroupCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBase variants follow the same route, with ObjectBaseCollection as the target type.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getRefGroupCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getRefGroupCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getRefGroupCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBase variants follow the same route, with CoreBaseCollection as the target type.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getRefGroupCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getRefGroupCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getRefGroupCollection(ctx, oql).cast(CoreBaseCollection.class);
    }    
}
