/*
 * Wraps each SolutionRelaCompany read in a service call: a ServiceContext is created from a fixed
 * metadata id and the arguments, the before step runs, the inherited lookup or query runs unless
 * invokeBreak() reports a break, the after step runs, and the value then held by the context is
 * returned. Single records can be read by key, by key with a selector, or by OQL; collections can
 * be read unfiltered, by view or by OQL. The getCollection overloads route through the typed
 * collection methods and cast to CoreBaseCollection. No method here marks a rollback; checked
 * exceptions are rethrown, and service state is cleaned up in finally.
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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.sem.mp.SolutionRelaCompanyCollection;
import com.dornemex.eas.sem.mp.SolutionRelaCompanyInfo;

/**
 * Declares no abstract methods; subclasses can change loading by overriding the _getValue and
 * _getCollection hooks, which the public methods call only when no break is signalled.
 */
public abstract class AbstractSolutionRelaCompanyControllerBean extends CoreBaseControllerBean implements SolutionRelaCompanyController
{
    protected AbstractSolutionRelaCompanyControllerBean()
    {
    }
	    
    /**
     * Each call builds a new BOSObjectType from the same fixed code string.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("064E287C");
    }
    /**
     * The context is handed to the before and after steps, so the returned object is whatever it
     * holds after invokeServiceAfter, cast to SolutionRelaCompanyInfo; the cast fails on any other
     * non-null type.
     */
    public SolutionRelaCompanyInfo getSolutionRelaCompanyInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
		try {
	        // The metadata id is specific to this overload, and the argument array mirrors the
	        // parameters in order.
	        ServiceContext serviceContext = createServiceContext(new MetaDataPK("43bf8f26-0117-1000-e000-0017ac110b5d"), new Object[]{ctx, pk});
	        invokeServiceBefore(serviceContext);
	        // On a break, neither _getValue nor setMethodReturnValue runs here, but
	        // invokeServiceAfter still does.
	        if(!serviceContext.invokeBreak()) {
	            SolutionRelaCompanyInfo retValue = (SolutionRelaCompanyInfo)_getValue(ctx, pk);
	            serviceContext.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(serviceContext);
	        return (SolutionRelaCompanyInfo)serviceContext.getMethodReturnValue();
		}
		catch(BOSException e) {
            // Rethrown as is; the finally block below still cleans up.
            throw e;
		} 
		catch(EASBizException e) {
            throw e;
        }
		finally {
            // Runs on every exit, including unchecked exceptions that neither catch handles.
            super.cleanUpServiceState();
        }
    }
    
    /**
     * Overridable hook that defers to the inherited key lookup.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    
    /**
     * Adds a selector, carried in the argument array and passed on to _getValue; otherwise the
     * sequence is the same as the key-only read.
     */
    public SolutionRelaCompanyInfo getSolutionRelaCompanyInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
		try
        {
	        ServiceContext serviceContext = createServiceContext(new MetaDataPK("43bf8f26-0117-1000-e000-0018ac110b5d"), new Object[]{ctx, pk, selector});
	        invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            SolutionRelaCompanyInfo retValue = (SolutionRelaCompanyInfo)_getValue(ctx, pk, selector);
	            serviceContext.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(serviceContext);
	        return (SolutionRelaCompanyInfo)serviceContext.getMethodReturnValue();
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
    
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    
    /**
     * Reads one record from an OQL string with the same wrapper and metadata-id pattern.
     */
    public SolutionRelaCompanyInfo getSolutionRelaCompanyInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
		try {
	        ServiceContext serviceContext = createServiceContext(new MetaDataPK("43bf8f26-0117-1000-e000-0019ac110b5d"), new Object[]{ctx, oql});
	        invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            SolutionRelaCompanyInfo retValue = (SolutionRelaCompanyInfo)_getValue(ctx, oql);
	            serviceContext.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(serviceContext);
	        return (SolutionRelaCompanyInfo)serviceContext.getMethodReturnValue();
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
    
    protected IObjectValue _getValue(Context ctx, String oql)throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    
    /**
     * Unfiltered collection read; only BOSException is declared, hence one catch.
     */
    public SolutionRelaCompanyCollection getSolutionRelaCompanyCollection(Context ctx) throws BOSException
    {
		try {
	        ServiceContext serviceContext = createServiceContext(new MetaDataPK("43bf8f26-0117-1000-e000-001aac110b5d"), new Object[]{ctx});
	        invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            // The service context itself goes to _getCollection along with ctx, unlike the
	            // single-record hooks.
	            SolutionRelaCompanyCollection retValue = (SolutionRelaCompanyCollection)_getCollection(ctx, serviceContext);
	            serviceContext.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(serviceContext);
	        // Any value a step stores must be a SolutionRelaCompanyCollection or null for this
	        // cast.
	        return (SolutionRelaCompanyCollection)serviceContext.getMethodReturnValue();
		}
		catch(BOSException e) {
			throw e;
        }
		finally {
            super.cleanUpServiceState();
        }
    }
    
    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceContext)throws BOSException
    {
        return super._getCollection(ctx, serviceContext);
    }
    
    /**
     * Collection filtered by an EntityViewInfo, which is passed both in the argument array and to
     * the hook.
     */
    public SolutionRelaCompanyCollection getSolutionRelaCompanyCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
		try {
	        ServiceContext serviceContext = createServiceContext(new MetaDataPK("43bf8f26-0117-1000-e000-001bac110b5d"), new Object[]{ctx, view});
	        invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            SolutionRelaCompanyCollection retValue = (SolutionRelaCompanyCollection)_getCollection(ctx, serviceContext, view);
	            serviceContext.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(serviceContext);
	        return (SolutionRelaCompanyCollection)serviceContext.getMethodReturnValue();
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
     * OQL-filtered variant of the same collection read.
     */
    public SolutionRelaCompanyCollection getSolutionRelaCompanyCollection(Context ctx, String oql) throws BOSException
    {
		try {
	        ServiceContext serviceContext = createServiceContext(new MetaDataPK("43bf8f26-0117-1000-e000-001cac110b5d"), new Object[]{ctx, oql});
	        invokeServiceBefore(serviceContext);
	        if(!serviceContext.invokeBreak()) {
	            SolutionRelaCompanyCollection retValue = (SolutionRelaCompanyCollection)_getCollection(ctx, serviceContext, oql);
	            serviceContext.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(serviceContext);
	        return (SolutionRelaCompanyCollection)serviceContext.getMethodReturnValue();
		}
		catch(BOSException e) {
			throw e;
        }
		finally {
            super.cleanUpServiceState();
        }
    }
    
    /**
     * Defers to the superclass with the same three arguments.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceContext, String oql)throws BOSException
    {
        return super._getCollection(ctx, serviceContext, oql);
    }
    
    /**
     * Routes through getSolutionRelaCompanyCollection(ctx), so the service wrapper and cleanup
     * run, then converts the result via cast(CoreBaseCollection.class) and downcasts it.
     */
    public CoreBaseCollection getCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getSolutionRelaCompanyCollection(ctx).cast(CoreBaseCollection.class);
    }

    /**
     * View and OQL overloads forward their filter unchanged to the matching typed query.
     */
    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getSolutionRelaCompanyCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getSolutionRelaCompanyCollection(ctx, oql).cast(CoreBaseCollection.class);
    }    
}
