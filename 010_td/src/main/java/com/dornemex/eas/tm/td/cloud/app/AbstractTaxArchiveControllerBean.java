/*
 * Serves tax archive records through a fixed call pattern: each public query or action builds a
 * service context from its own metadata key and its arguments, then runs the before-hooks. Unless
 * a hook sets the break flag, it then calls the matching underscore method and stores the result
 * in the context. After that it runs the after-hooks and returns whatever value the context then
 * holds. Collection and single-record lookups defer to the bill base class, while the archive-info
 * and attachment-update actions are abstract and left to a subclass. The wider base-type
 * collection getters route through the tax archive getters and cast the result, so every read goes
 * through the same hook pipeline.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;

import java.util.Map;

/**
 * Abstract because a subclass must supply _getArchiveInfo and _updateAttachment; the underscore
 * lookup methods can also be overridden to change how records are fetched.
 */
public abstract class AbstractTaxArchiveControllerBean extends CoreBillBaseControllerBean implements TaxArchiveController
{
    protected AbstractTaxArchiveControllerBean()
    {
    }

	/**
	 * Supplies the entity type code as a fixed string, building a new BOSObjectType on every call.
	 */
	protected BOSObjectType getBOSType() {
        return new BOSObjectType("5A27B8CB");
    }

    public TaxArchiveCollection getTaxArchiveCollection(Context ctx)
        throws BOSException
    {
		try {
			// Each public method passes its own fixed metadata key to createServiceContext,
			// together with its arguments packed in declaration order.
			com.dornemex.bos.metadata.MetaDataPK methodContext = new com.dornemex.bos.metadata.MetaDataPK("afbed066-d273-4fec-af8d-644f477ffae4");
            ServiceContext svcCtx = createServiceContext(methodContext, new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            // When a before-hook has set the break flag, the fetch is skipped and the value
            // returned is whatever a hook stored in the context, possibly null.
            if(!svcCtx.invokeBreak()) {
            	TaxArchiveCollection retValue = (TaxArchiveCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than taken from retValue, so a value
            // replaced by an after-hook is the one the caller receives.
            Object ret = svcCtx.getMethodReturnValue();
            
            return (TaxArchiveCollection)ret;
        }
        catch(BOSException exc) {
            // Rethrown unchanged; unchecked exceptions also propagate, and the finally block still
            // runs.
            throw exc;
        } 
        finally {
        	// Runs whether the call returns normally or throws, including when the break flag
        	// skipped the fetch.
        	super.cleanUpServiceState();
            
        }
    }
    
    /**
     * Overridable fetch step with no filter; by default it delegates to the bill base class.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
	}

    /**
     * Same pipeline as the no-argument overload, but passes an entity view so the caller can
     * filter, sort or select fields.
     */
    public TaxArchiveCollection getTaxArchiveCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
		try {
			com.dornemex.bos.metadata.MetaDataPK methodContext = new com.dornemex.bos.metadata.MetaDataPK("84439591-acc8-44ec-99e1-8d531b004093");
            ServiceContext svcCtx = createServiceContext(methodContext, new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
            	// The cast throws ClassCastException if an override of _getCollection returns a
            	// collection of another type.
            	TaxArchiveCollection retValue = (TaxArchiveCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            Object ret = svcCtx.getMethodReturnValue();
            
            return (TaxArchiveCollection)ret;
        }
        catch(BOSException exc) {
            throw exc;
        } 
        finally {
        	super.cleanUpServiceState();
            
        }
    }
    
    /**
     * Overridable fetch step for the view overload; delegates to the base class with the view
     * unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
	}

    /**
     * Same pipeline, with the filter given as an OQL string instead of an entity view.
     */
    public TaxArchiveCollection getTaxArchiveCollection(Context ctx, String oql)
        throws BOSException
    {
		try {
			com.dornemex.bos.metadata.MetaDataPK methodContext = new com.dornemex.bos.metadata.MetaDataPK("b6361553-3b54-466e-ad5e-9e0ace181ac5");
            ServiceContext svcCtx = createServiceContext(methodContext, new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
            	TaxArchiveCollection retValue = (TaxArchiveCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            Object ret = svcCtx.getMethodReturnValue();
            
            return (TaxArchiveCollection)ret;
        }
        catch(BOSException exc) {
            throw exc;
        } 
        finally {
        	super.cleanUpServiceState();
            
        }
    }
    
    /**
     * Overridable fetch step for the OQL overload; delegates to the base class with the string
     * unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
	}

    /**
     * Loads one record by primary key through the hook pipeline; unlike the collection getters it
     * may also throw EASBizException, which is rethrown unchanged.
     */
    public TaxArchiveInfo getTaxArchiveInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
		try {
			com.dornemex.bos.metadata.MetaDataPK methodContext = new com.dornemex.bos.metadata.MetaDataPK("07180fcb-bd79-4497-999a-5eba0b172e79");
            ServiceContext svcCtx = createServiceContext(methodContext, new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
            	// The result is cast to TaxArchiveInfo, so an override of _getValue must return
            	// that type or the call fails here.
            	TaxArchiveInfo retValue = (TaxArchiveInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            Object ret = svcCtx.getMethodReturnValue();
            
            return (TaxArchiveInfo)ret;
        }
        catch(BOSException exc) {
            throw exc;
        } 
        catch(EASBizException exc) {
            throw exc;
        } 
        finally {
        	super.cleanUpServiceState();
            
        }
    }
    
    /**
     * Overridable single-record fetch by key; delegates to the bill base class.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
	}

    /**
     * Like the key lookup, but passes a selector so only the listed fields or related objects are
     * loaded.
     */
    public TaxArchiveInfo getTaxArchiveInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
		try {
			com.dornemex.bos.metadata.MetaDataPK methodContext = new com.dornemex.bos.metadata.MetaDataPK("19a85f97-6893-4b6a-96db-73e13969ae96");
            ServiceContext svcCtx = createServiceContext(methodContext, new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
            	TaxArchiveInfo retValue = (TaxArchiveInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            Object ret = svcCtx.getMethodReturnValue();
            
            return (TaxArchiveInfo)ret;
        }
        catch(BOSException exc) {
            throw exc;
        } 
        catch(EASBizException exc) {
            throw exc;
        } 
        finally {
        	super.cleanUpServiceState();
            
        }
    }
    
    /**
     * Overridable fetch step for the selector overload; delegates to the base class.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
	}

    /**
     * Loads one record matched by an OQL string through the same pipeline.
     */
    public TaxArchiveInfo getTaxArchiveInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
		try {
			com.dornemex.bos.metadata.MetaDataPK methodContext = new com.dornemex.bos.metadata.MetaDataPK("f04c1bd2-35e8-4340-b1dd-e988205a3b24");
            ServiceContext svcCtx = createServiceContext(methodContext, new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
            	TaxArchiveInfo retValue = (TaxArchiveInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            Object ret = svcCtx.getMethodReturnValue();
            
            return (TaxArchiveInfo)ret;
        }
        catch(BOSException exc) {
            throw exc;
        } 
        catch(EASBizException exc) {
            throw exc;
        } 
        finally {
        	super.cleanUpServiceState();
            
        }
    }
    
    /**
     * Overridable fetch step for the OQL single-record lookup; delegates to the base class.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
	}

    /**
     * Runs the subclass's archive-info logic through the hook pipeline; what the parameter and
     * result maps hold is defined by the subclass.
     */
    public Map getArchiveInfo(Context ctx, Map params)
        throws BOSException, EASBizException
    {
		try {
			com.dornemex.bos.metadata.MetaDataPK methodContext = new com.dornemex.bos.metadata.MetaDataPK("341a69ef-8c2c-4fd3-906c-2a8e1e6cded2");
            ServiceContext svcCtx = createServiceContext(methodContext, new Object[] { ctx, params });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
            	Map retValue = _getArchiveInfo(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            Object ret = svcCtx.getMethodReturnValue();
            
            return (Map)ret;
        }
        catch(BOSException exc) {
             // Unlike the lookups above, this action marks the current transaction rollback-only
             // before rethrowing, so other work in the same transaction is not committed.
             setRollbackOnly();
            throw exc;
        } 
        catch(EASBizException exc) {
             setRollbackOnly();
            throw exc;
        } 
        finally {
        	super.cleanUpServiceState();
            
        }
    }
    /**
     * A subclass must implement this; its returned map becomes the context's return value unless a
     * hook replaces it.
     */
    protected abstract Map _getArchiveInfo(Context ctx, Map params) throws BOSException, EASBizException;

    /**
     * Runs the subclass's attachment-update logic through the same pipeline, with the same
     * rollback-on-failure handling as getArchiveInfo.
     */
    public Map updateAttachment(Context ctx, Map params)
        throws BOSException, EASBizException
    {
		try {
			com.dornemex.bos.metadata.MetaDataPK methodContext = new com.dornemex.bos.metadata.MetaDataPK("7936c2b9-28e1-4025-b3b4-8e83caae763a");
            ServiceContext svcCtx = createServiceContext(methodContext, new Object[] { ctx, params });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
            	Map retValue = _updateAttachment(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            Object ret = svcCtx.getMethodReturnValue();
            
            return (Map)ret;
        }
        catch(BOSException exc) {
             // As in getArchiveInfo, a checked failure marks the transaction rollback-only so
             // partial attachment changes are not committed.
             setRollbackOnly();
            throw exc;
        } 
        catch(EASBizException exc) {
             setRollbackOnly();
            throw exc;
        } 
        finally {
        	super.cleanUpServiceState();
            
        }
    }
    /**
     * A subclass must implement this; the map keys it reads and returns are its own contract with
     * callers.
     */
    protected abstract Map _updateAttachment(Context ctx, Map param) throws BOSException, EASBizException;

    /**
     * The base-type getters call the tax archive getter, so the hooks run once under the tax
     * archive metadata key, and then cast the collection to the requested base type.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBillBaseCollection)getTaxArchiveCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBillBaseCollection)getTaxArchiveCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBillBaseCollection)getTaxArchiveCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * Same routing as the bill-base getters, cast instead to ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxArchiveCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxArchiveCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxArchiveCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same routing, cast to CoreBaseCollection; all three overloads reach the matching tax archive
     * getter.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxArchiveCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxArchiveCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxArchiveCollection(ctx, oql).cast(CoreBaseCollection.class);
    }

}
