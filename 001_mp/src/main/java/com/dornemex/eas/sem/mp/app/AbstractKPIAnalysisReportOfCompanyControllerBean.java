/*
 * Provides read access to one report entity type: a single record by primary key, by key plus
 * selector, or by OQL text, and a collection either unfiltered, filtered by an entity view, or
 * selected by OQL. Each of the six typed get methods follows the same sequence on a fresh service
 * context. It creates the context from a method-specific metadata key and the call arguments, runs
 * the before hook, and calls a protected hook unless the context reports a break. It then runs the
 * after hook and returns the value held by the context. The protected hooks only defer to the
 * parent controller, and the getCollection overloads route through the typed collection reads.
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
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfCompanyCollection;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfCompanyInfo;

/**
 * Abstract, so only a concrete subclass can be created; createServiceContext, the invoke hooks and
 * cleanUpServiceState are not defined here and come from the superclass chain.
 */
public abstract class AbstractKPIAnalysisReportOfCompanyControllerBean extends CoreBaseControllerBean implements KPIAnalysisReportOfCompanyController
{
	protected AbstractKPIAnalysisReportOfCompanyControllerBean()
    {
        super();
    }
    /**
     * Builds a new BOSObjectType from a fixed identifier string on every call; the string is the
     * only thing that differs from the sibling KPI controller's getBOSType.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1DAB09D2");
    }
    /**
     * Template for every typed read in this class: the MetaDataPK is distinct for each overload,
     * and the arguments go into the context array in declaration order.
     */
    public KPIAnalysisReportOfCompanyInfo getKPIAnalysisReportOfCompanyInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    	try {
    		ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-001ac0a812e5"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
                KPIAnalysisReportOfCompanyInfo retValue = null;
	            // Checked only after invokeServiceBefore has run; when it returns true, _getValue
	            // is never called and no return value is set here.
	            if (!svcCtx.invokeBreak()) {
		            retValue = (KPIAnalysisReportOfCompanyInfo)_getValue(ctx, pk);
		            svcCtx.setMethodReturnValue(retValue);
	            }
	        invokeServiceAfter(svcCtx);
	        // The caller gets the context's stored return value rather than retValue, so on a
	        // break the result is whatever the context already held.
	        return (KPIAnalysisReportOfCompanyInfo)svcCtx.getMethodReturnValue();            
    	} catch (BOSException ex) {
			throw ex;   
    	} catch (EASBizException ex) {
			throw ex;   
    	} finally {
    		// Runs however the try block exits, including on unchecked exceptions that the two
    		// catch clauses do not match.
    		super.cleanUpServiceState();     
        }
    
    }
    /**
     * Called by the wrapper above; a subclass that overrides it changes the record returned while
     * keeping the before and after handling, and this default defers to CoreBaseControllerBean.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * Same sequence as the key-only read, with the selector added as the third context argument
     * and handed to the three-argument hook.
     */
    public KPIAnalysisReportOfCompanyInfo getKPIAnalysisReportOfCompanyInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
    	try {
    		ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-001bc0a812e5"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
                KPIAnalysisReportOfCompanyInfo retValue = null;
	            if (!svcCtx.invokeBreak()) {
		            retValue = (KPIAnalysisReportOfCompanyInfo)_getValue(ctx, pk, selector);
		            svcCtx.setMethodReturnValue(retValue);
	            }
	        invokeServiceAfter(svcCtx);
	        return (KPIAnalysisReportOfCompanyInfo)svcCtx.getMethodReturnValue();            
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
     * The OQL text is passed through to the hook unchanged; this class neither parses nor checks
     * it.
     */
    public KPIAnalysisReportOfCompanyInfo getKPIAnalysisReportOfCompanyInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
    	try {
    		ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-001cc0a812e5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
                KPIAnalysisReportOfCompanyInfo retValue = null;
	            if (!svcCtx.invokeBreak()) {
		            retValue = (KPIAnalysisReportOfCompanyInfo)_getValue(ctx, oql);
		            svcCtx.setMethodReturnValue(retValue);
	            }
	        invokeServiceAfter(svcCtx);
	        return (KPIAnalysisReportOfCompanyInfo)svcCtx.getMethodReturnValue();            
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
     * Collection reads differ from single reads in two ways: the hook also receives the service
     * context itself, and only BOSException is declared, so there is a single rethrow branch.
     */
    public KPIAnalysisReportOfCompanyCollection getKPIAnalysisReportOfCompanyCollection(Context ctx) throws BOSException
    {
    	try {
    		ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-001dc0a812e5"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
                KPIAnalysisReportOfCompanyCollection retValue = null;
	            if (!svcCtx.invokeBreak()) {
		            // Passing svcCtx gives the hook the same context that invokeServiceBefore
		            // worked on.
		            retValue = (KPIAnalysisReportOfCompanyCollection)_getCollection(ctx, svcCtx);
		            svcCtx.setMethodReturnValue(retValue);
	            }
	        invokeServiceAfter(svcCtx);
	        return (KPIAnalysisReportOfCompanyCollection)svcCtx.getMethodReturnValue();            
    	} catch (BOSException ex) {
			throw ex;   
    	} finally {
    		super.cleanUpServiceState();     
        }
    
    }
    /**
     * Overriding this in a subclass replaces the unfiltered list while the wrapper still brackets
     * it with the before and after hooks.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * Same as the unfiltered read, but the view travels both in the context arguments and to the
     * hook.
     */
    public KPIAnalysisReportOfCompanyCollection getKPIAnalysisReportOfCompanyCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
    	try {
    		ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-001ec0a812e5"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
                KPIAnalysisReportOfCompanyCollection retValue = null;
	            if (!svcCtx.invokeBreak()) {
		            retValue = (KPIAnalysisReportOfCompanyCollection)_getCollection(ctx, svcCtx, view);
		            svcCtx.setMethodReturnValue(retValue);
	            }
	        invokeServiceAfter(svcCtx);
	        return (KPIAnalysisReportOfCompanyCollection)svcCtx.getMethodReturnValue();            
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
    public KPIAnalysisReportOfCompanyCollection getKPIAnalysisReportOfCompanyCollection(Context ctx, String oql) throws BOSException
    {
    	try {
    		ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d61b970-0116-1000-e000-001fc0a812e5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
                KPIAnalysisReportOfCompanyCollection retValue = null;
	            if (!svcCtx.invokeBreak()) {
		            retValue = (KPIAnalysisReportOfCompanyCollection)_getCollection(ctx, svcCtx, oql);
		            svcCtx.setMethodReturnValue(retValue);
	            }
	        invokeServiceAfter(svcCtx);
	        return (KPIAnalysisReportOfCompanyCollection)svcCtx.getMethodReturnValue();            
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
     * Goes through the typed collection read so the service-context sequence still runs, then
     * casts the result to CoreBaseCollection; a null from the typed read would raise
     * NullPointerException on the cast call.
     */
    public CoreBaseCollection getCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)(this.getKPIAnalysisReportOfCompanyCollection(ctx).cast(CoreBaseCollection.class));
    }
    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)(this.getKPIAnalysisReportOfCompanyCollection(ctx, view).cast(CoreBaseCollection.class));
    }
    public CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)(this.getKPIAnalysisReportOfCompanyCollection(ctx, oql).cast(CoreBaseCollection.class));
    }
    
}
