/*
 * Serves reads of one bill entity type through the core bill controller, with each public getter
 * wrapping the inherited read in a service invocation. Every getter follows the same order: build
 * a ServiceContext from a fixed metadata key and the call's arguments, run invokeServiceBefore,
 * call the protected _getCollection or _getValue hook unless the context reports a break, run
 * invokeServiceAfter, then return the value the context holds. cleanUpServiceState runs in finally
 * on each path. The getters for CoreBillBaseCollection, ObjectBaseCollection and
 * CoreBaseCollection are thin casts over the typed collection getters, so they share the same
 * interception.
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
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.CompanyBaseInfoCollection;
import com.dornemex.eas.tm.td.cloud.CompanyBaseInfoInfo;

/**
 * Overrides belong in the protected hooks. The public getters only add the invocation steps around
 * those hooks and depend on their before, hook, after, cleanup order.
 */
public abstract class AbstractCompanyBaseInfoControllerBean extends CoreBillBaseControllerBean implements CompanyBaseInfoController
{
    protected AbstractCompanyBaseInfoControllerBean()
    {
    }

    /**
     * Names the entity type for the base controller, built fresh from a fixed code on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("30C6BD08");
    }

    /**
     * Reads the whole collection with no view or query. The result is taken from the context after
     * invokeServiceAfter, so an after step can swap it, and a break in the before step leaves the
     * hook unrun.
     */
    public CompanyBaseInfoCollection getCompanyBaseInfoCollection(Context ctx)
        throws BOSException
    {
        try{
        	// The metadata key identifies this operation to the invocation steps, and the argument
        	// array here holds only ctx.
        	ServiceContext _invocationContext = createServiceContext(new MetaDataPK("fcd48364-2408-49c9-bd13-f3d142c73395"),
        	new Object[]{ctx});
        	invokeServiceBefore(_invocationContext);
        	// If the before step sets a break, the hook and setMethodReturnValue are skipped, but
        	// invokeServiceAfter still runs.
        	if(!_invocationContext.invokeBreak()){
        	CompanyBaseInfoCollection _return = (CompanyBaseInfoCollection)_getCollection(ctx, _invocationContext);
        	_invocationContext.setMethodReturnValue(_return);
        	}
        	invokeServiceAfter(_invocationContext);
        	return (CompanyBaseInfoCollection)_invocationContext.getMethodReturnValue();
        	}catch(BOSException bosExp){
        		throw bosExp;
        	}finally{
        	// Clears the per-call service state on success and on failure alike, which is why it
        	// stays in finally.
        	super.cleanUpServiceState();
        	}
    }
    /**
     * This hook takes the invocation context as well as ctx. Overriding it changes the result of
     * the no-argument collection getter and, through that getter, of the three base-collection
     * getters that take only ctx.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _invocationContext)
        throws BOSException
    {
        return super._getCollection(ctx, _invocationContext);
    }

    /**
     * Reads the collection limited by a view; the view sits second in the argument array and goes
     * to the hook beside the context.
     */
    public CompanyBaseInfoCollection getCompanyBaseInfoCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try{
        	ServiceContext _invocationContext = createServiceContext(new MetaDataPK("b6d81a48-de8f-4c01-b494-3a5ad82fe47e"),
        	new Object[]{ctx, view});
        	invokeServiceBefore(_invocationContext);
        	if(!_invocationContext.invokeBreak()){
        	CompanyBaseInfoCollection _return = (CompanyBaseInfoCollection)_getCollection(ctx, _invocationContext, view);
        	_invocationContext.setMethodReturnValue(_return);
        	}
        	invokeServiceAfter(_invocationContext);
        	return (CompanyBaseInfoCollection)_invocationContext.getMethodReturnValue();
        	}catch(BOSException bosExp){
        		throw bosExp;
        	}finally{
        	super.cleanUpServiceState();
        	}
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _invocationContext, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, _invocationContext, view);
    }

    /**
     * Reads the collection driven by an oql string, with the same step order; the string is handed
     * to the hook unchanged.
     */
    public CompanyBaseInfoCollection getCompanyBaseInfoCollection(Context ctx, String oql)
        throws BOSException
    {
        try{
        	ServiceContext _invocationContext = createServiceContext(new MetaDataPK("bf803578-55ee-4448-a22f-6760b0e24c34"),
        	new Object[]{ctx, oql});
        	invokeServiceBefore(_invocationContext);
        	if(!_invocationContext.invokeBreak()){
        	CompanyBaseInfoCollection _return = (CompanyBaseInfoCollection)_getCollection(ctx, _invocationContext, oql);
        	_invocationContext.setMethodReturnValue(_return);
        	}
        	invokeServiceAfter(_invocationContext);
        	return (CompanyBaseInfoCollection)_invocationContext.getMethodReturnValue();
        	}catch(BOSException bosExp){
        		throw bosExp;
        	}finally{
        	super.cleanUpServiceState();
        	}
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _invocationContext, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, _invocationContext, oql);
    }

    /**
     * Loads one record by primary key. This getter and the two value getters after it also declare
     * EASBizException, which gets its own rethrowing catch, and their hooks do not receive the
     * invocation context.
     */
    public CompanyBaseInfoInfo getCompanyBaseInfoInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try{
        	ServiceContext _invocationContext = createServiceContext(new MetaDataPK("c49fc32d-0459-4aa7-8692-52c49f818e2f"),
        	new Object[]{ctx, pk});
        	invokeServiceBefore(_invocationContext);
        	if(!_invocationContext.invokeBreak()){
        	// The cast requires the hook to return a CompanyBaseInfoInfo; an override returning
        	// another IObjectValue type fails here with ClassCastException.
        	CompanyBaseInfoInfo _return = (CompanyBaseInfoInfo)_getValue(ctx, pk);
        	_invocationContext.setMethodReturnValue(_return);
        	}
        	invokeServiceAfter(_invocationContext);
        	// Returning the context's value rather than _return lets invokeServiceAfter replace
        	// the loaded record.
        	return (CompanyBaseInfoInfo)_invocationContext.getMethodReturnValue();
        	}catch(BOSException bosExp){
        		throw bosExp;
        	}catch(EASBizException easBizExp){
        		throw easBizExp;
        	}finally{
        	super.cleanUpServiceState();
        	}
    }
    /**
     * Forwards the pk lookup to the inherited read; override it to change how one record is
     * fetched.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Looks up one record by pk with a SelectorItemCollection. The selector goes into the
     * arguments and to the hook, so the read receives the field selection.
     */
    public CompanyBaseInfoInfo getCompanyBaseInfoInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try{
        	ServiceContext _invocationContext = createServiceContext(new MetaDataPK("1cad359d-b372-4633-bb2a-adbf55d7e4d4"),
        	new Object[]{ctx, pk, selector});
        	invokeServiceBefore(_invocationContext);
        	if(!_invocationContext.invokeBreak()){
        	CompanyBaseInfoInfo _return = (CompanyBaseInfoInfo)_getValue(ctx, pk, selector);
        	_invocationContext.setMethodReturnValue(_return);
        	}
        	invokeServiceAfter(_invocationContext);
        	return (CompanyBaseInfoInfo)_invocationContext.getMethodReturnValue();
        	}catch(BOSException bosExp){
        		throw bosExp;
        	}catch(EASBizException easBizExp){
        		throw easBizExp;
        	}finally{
        	super.cleanUpServiceState();
        	}
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Reads a single record by an oql string instead of a key, with the same flow as the pk
     * getters.
     */
    public CompanyBaseInfoInfo getCompanyBaseInfoInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try{
        	ServiceContext _invocationContext = createServiceContext(new MetaDataPK("72c00ef3-4243-4851-b735-11f8984118dc"),
        	new Object[]{ctx, oql});
        	invokeServiceBefore(_invocationContext);
        	if(!_invocationContext.invokeBreak()){
        	CompanyBaseInfoInfo _return = (CompanyBaseInfoInfo)_getValue(ctx, oql);
        	_invocationContext.setMethodReturnValue(_return);
        	}
        	invokeServiceAfter(_invocationContext);
        	return (CompanyBaseInfoInfo)_invocationContext.getMethodReturnValue();
        	}catch(BOSException bosExp){
        		throw bosExp;
        	}catch(EASBizException easBizExp){
        		throw easBizExp;
        	}finally{
        	super.cleanUpServiceState();
        	}
    }
    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

	/**
	 * Each base-collection getter runs the matching typed getter, with all its before and after
	 * steps, and converts the result with cast to the requested base collection type.
	 */
	public com.dornemex.eas.framework.CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException {
    	return (com.dornemex.eas.framework.CoreBillBaseCollection)getCompanyBaseInfoCollection(ctx).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }

    public com.dornemex.eas.framework.CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
    	return (com.dornemex.eas.framework.CoreBillBaseCollection)getCompanyBaseInfoCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }

    public com.dornemex.eas.framework.CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException {
    	return (com.dornemex.eas.framework.CoreBillBaseCollection)getCompanyBaseInfoCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }

	/**
	 * Applies the same mapping for ObjectBaseCollection: the ctx-only, view and oql overloads call
	 * their typed counterparts.
	 */
	public com.dornemex.eas.framework.ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException {
    	return (com.dornemex.eas.framework.ObjectBaseCollection)getCompanyBaseInfoCollection(ctx).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public com.dornemex.eas.framework.ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
    	return (com.dornemex.eas.framework.ObjectBaseCollection)getCompanyBaseInfoCollection(ctx, view).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public com.dornemex.eas.framework.ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException {
    	return (com.dornemex.eas.framework.ObjectBaseCollection)getCompanyBaseInfoCollection(ctx, oql).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

	/**
	 * Applies the same mapping again for CoreBaseCollection, so one request through any base
	 * getter costs one intercepted read.
	 */
	public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
    	return (com.dornemex.eas.framework.CoreBaseCollection)getCompanyBaseInfoCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
    	return (com.dornemex.eas.framework.CoreBaseCollection)getCompanyBaseInfoCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
    	return (com.dornemex.eas.framework.CoreBaseCollection)getCompanyBaseInfoCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

}
