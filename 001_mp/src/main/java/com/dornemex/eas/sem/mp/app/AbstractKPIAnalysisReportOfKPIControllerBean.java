/*
 * Provides read access to a second report entity type in the same six forms: one record by key, by
 * key with selector, or by OQL, and a collection that is unfiltered, view-filtered, or selected by
 * OQL. Every typed get method wraps its read in a service context built from its own metadata key
 * and arguments. It runs the before hook, skips the protected hook if the context signals a break,
 * and runs the after hook. It then hands back the context's stored return value and clears service
 * state in a finally block. The protected hooks only call the parent controller, and the three
 * getCollection overloads cast the typed collection results.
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
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfKPICollection;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfKPIInfo;

/**
 * Abstract; the service-context helpers it calls are not declared here and are inherited, with
 * cleanUpServiceState reached explicitly through super.
 */
public abstract class AbstractKPIAnalysisReportOfKPIControllerBean extends CoreBaseControllerBean implements KPIAnalysisReportOfKPIController
{
	protected AbstractKPIAnalysisReportOfKPIControllerBean()
    {
        super();
    }
    /**
     * Returns a newly built BOSObjectType from a fixed identifier string each time; it is the
     * value that separates this controller's entity type from the company report's.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5E435B79");
    }
    /**
     * Pattern repeated by each typed read below: metadata key and argument array identify the
     * call, and the result flows through svcCtx instead of being returned directly.
     */
    public KPIAnalysisReportOfKPIInfo getKPIAnalysisReportOfKPIInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    	try {
    		ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-0026c0a812e5"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
                KPIAnalysisReportOfKPIInfo retValue = null;
	            // When the before hook has set the break flag, the hook read and
	            // setMethodReturnValue are both skipped.
	            if (!svcCtx.invokeBreak()) {
		            retValue = (KPIAnalysisReportOfKPIInfo)_getValue(ctx, pk);
		            svcCtx.setMethodReturnValue(retValue);
	            }
	        invokeServiceAfter(svcCtx);
	        // Read back from the context after invokeServiceAfter, so the caller sees the
	        // context's value, not the local variable.
	        return (KPIAnalysisReportOfKPIInfo)svcCtx.getMethodReturnValue();            
    	} catch (BOSException ex) {
			throw ex;   
    	} catch (EASBizException ex) {
			throw ex;   
    	} finally {
    		// Reached on normal return, on a break, and on every exception, checked or unchecked.
    		super.cleanUpServiceState();     
        }
    
    }
    /**
     * Protected hook reached from the wrapper; a subclass override here changes the record loaded
     * without touching the service sequence, and this version defers to CoreBaseControllerBean.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * The selector is added as the third context argument and forwarded unchanged to the matching
     * hook.
     */
    public KPIAnalysisReportOfKPIInfo getKPIAnalysisReportOfKPIInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
    	try {
    		ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-0027c0a812e5"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
                KPIAnalysisReportOfKPIInfo retValue = null;
	            if (!svcCtx.invokeBreak()) {
		            retValue = (KPIAnalysisReportOfKPIInfo)_getValue(ctx, pk, selector);
		            svcCtx.setMethodReturnValue(retValue);
	            }
	        invokeServiceAfter(svcCtx);
	        return (KPIAnalysisReportOfKPIInfo)svcCtx.getMethodReturnValue();            
    	} catch (BOSException ex) {
			throw ex;   
    	} catch (EASBizException ex) {
			throw ex;   
    	} finally {
    		super.cleanUpServiceState();     
        }
    
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    /**
     * The query string is handed to the hook as given; no parsing or validation happens in this
     * class.
     */
    public KPIAnalysisReportOfKPIInfo getKPIAnalysisReportOfKPIInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
    	try {
    		ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-0028c0a812e5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
                KPIAnalysisReportOfKPIInfo retValue = null;
	            if (!svcCtx.invokeBreak()) {
		            retValue = (KPIAnalysisReportOfKPIInfo)_getValue(ctx, oql);
		            svcCtx.setMethodReturnValue(retValue);
	            }
	        invokeServiceAfter(svcCtx);
	        return (KPIAnalysisReportOfKPIInfo)svcCtx.getMethodReturnValue();            
    	} catch (BOSException ex) {
			throw ex;   
    	} catch (EASBizException ex) {
			throw ex;   
    	} finally {
    		super.cleanUpServiceState();     
        }
    
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    /**
     * Unlike the single-record reads, this declares only BOSException, so one catch clause is
     * enough, and the hook also receives the context.
     */
    public KPIAnalysisReportOfKPICollection getKPIAnalysisReportOfKPICollection(Context ctx) throws BOSException
    {
    	try {
    		ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-0029c0a812e5"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
                KPIAnalysisReportOfKPICollection retValue = null;
	            if (!svcCtx.invokeBreak()) {
		            // The hook is given svcCtx itself, the same context the before hook saw.
		            retValue = (KPIAnalysisReportOfKPICollection)_getCollection(ctx, svcCtx);
		            svcCtx.setMethodReturnValue(retValue);
	            }
	        invokeServiceAfter(svcCtx);
	        return (KPIAnalysisReportOfKPICollection)svcCtx.getMethodReturnValue();            
    	} catch (BOSException ex) {
			throw ex;   
    	} finally {
    		super.cleanUpServiceState();     
        }
    
    }
    /**
     * Default unfiltered list comes from the parent controller; an override here is still wrapped
     * by the before and after hooks.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * The view is stored in the context arguments and also passed directly to the hook.
     */
    public KPIAnalysisReportOfKPICollection getKPIAnalysisReportOfKPICollection(Context ctx, EntityViewInfo view) throws BOSException
    {
    	try {
    		ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-002ac0a812e5"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
                KPIAnalysisReportOfKPICollection retValue = null;
	            if (!svcCtx.invokeBreak()) {
		            retValue = (KPIAnalysisReportOfKPICollection)_getCollection(ctx, svcCtx, view);
		            svcCtx.setMethodReturnValue(retValue);
	            }
	        invokeServiceAfter(svcCtx);
	        return (KPIAnalysisReportOfKPICollection)svcCtx.getMethodReturnValue();            
    	} catch (BOSException ex) {
			throw ex;   
    	} finally {
    		super.cleanUpServiceState();     
        }
    
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }
    /**
     * The OQL text reaches the hook unchanged, alongside the service context.
     */
    public KPIAnalysisReportOfKPICollection getKPIAnalysisReportOfKPICollection(Context ctx, String oql) throws BOSException
    {
    	try {
    		ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-002bc0a812e5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
                KPIAnalysisReportOfKPICollection retValue = null;
	            if (!svcCtx.invokeBreak()) {
		            retValue = (KPIAnalysisReportOfKPICollection)_getCollection(ctx, svcCtx, oql);
		            svcCtx.setMethodReturnValue(retValue);
	            }
	        invokeServiceAfter(svcCtx);
	        return (KPIAnalysisReportOfKPICollection)svcCtx.getMethodReturnValue();            
    	} catch (BOSException ex) {
			throw ex;   
    	} finally {
    		super.cleanUpServiceState();     
        }
    
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }
    /**
     * Delegates to the typed collection read so the before and after hooks run, then casts to
     * CoreBaseCollection; a null typed result would throw NullPointerException here.
     */
    public CoreBaseCollection getCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)(this.getKPIAnalysisReportOfKPICollection(ctx).cast(CoreBaseCollection.class));
    }
    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)(this.getKPIAnalysisReportOfKPICollection(ctx, view).cast(CoreBaseCollection.class));
    }
    public CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)(this.getKPIAnalysisReportOfKPICollection(ctx, oql).cast(CoreBaseCollection.class));
    }
    
}
