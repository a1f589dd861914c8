/*
 * Serves reads of one bill-entry entity type through the core bill-entry controller, with each
 * public getter wrapping the inherited read in a service invocation. A getter builds a
 * ServiceContext from a fixed metadata key and its own arguments, runs invokeServiceBefore, calls
 * the protected _getValue or _getCollection hook unless the context reports a break, runs
 * invokeServiceAfter, and returns the value stored in the context. Every getter calls
 * cleanUpServiceState in a finally block, so service state is released on both normal and
 * exceptional exit. The base-collection getters reuse the typed collection getters, so they go
 * through the same before and after steps.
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
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.CarContarchiveEntryCollection;
import com.dornemex.eas.tm.td.cloud.CarContarchiveEntryInfo;

/**
 * Subclasses change how entries are loaded by overriding the protected hooks, not the public
 * getters, so the before and after steps still run around the override.
 */
public abstract class AbstractCarContarchiveEntryControllerBean extends CoreBillEntryBaseControllerBean implements CarContarchiveEntryController
{
    protected AbstractCarContarchiveEntryControllerBean()
    {
    }

    /**
     * Gives the base controller the entity type it works on; a new type object is built from a
     * fixed code string on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1D244542");
    }

    /**
     * Loads one entry by primary key. The method returns the value held by the invocation context
     * after invokeServiceAfter, not the local result, so the after step can replace it. If a
     * before step breaks, the hook is skipped and whatever the context already holds is returned.
     */
    public CarContarchiveEntryInfo getCarContarchiveEntryInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try{
        	// The metadata key names this operation, and the argument array exposes ctx and pk, in
        	// that order, to the before and after steps.
        	ServiceContext _invocationContext = createServiceContext(new MetaDataPK("8a8e5869-6194-49df-8de4-46dc0e83830c"),
        	new Object[]{ctx, pk});
        	invokeServiceBefore(_invocationContext);
        	// invokeBreak lets the before step cancel the real read; without this check the hook
        	// would still run after a cancel.
        	if(!_invocationContext.invokeBreak()){
        	CarContarchiveEntryInfo _return = (CarContarchiveEntryInfo)_getValue(ctx, pk);
        	_invocationContext.setMethodReturnValue(_return);
        	}
        	invokeServiceAfter(_invocationContext);
        	return (CarContarchiveEntryInfo)_invocationContext.getMethodReturnValue();
        	}catch(BOSException bosExp){
        		throw bosExp;
        	}catch(EASBizException easBizExp){
        		throw easBizExp;
        	}finally{
        	// Sits in finally so the service state set up for this call is cleared even when the
        	// read throws.
        	super.cleanUpServiceState();
        	}
    }
    /**
     * This is the hook that does the actual read. This version only forwards to the inherited
     * _getValue, so an override here changes what every pk lookup returns.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Follows the same flow as the pk-only getter. The selector goes both into the context
     * arguments and to the hook, so the read receives the field selection.
     */
    public CarContarchiveEntryInfo getCarContarchiveEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try{
        	ServiceContext _invocationContext = createServiceContext(new MetaDataPK("f9e29e1f-4496-43e3-af44-b86ca652e572"),
        	new Object[]{ctx, pk, selector});
        	invokeServiceBefore(_invocationContext);
        	if(!_invocationContext.invokeBreak()){
        	CarContarchiveEntryInfo _return = (CarContarchiveEntryInfo)_getValue(ctx, pk, selector);
        	_invocationContext.setMethodReturnValue(_return);
        	}
        	invokeServiceAfter(_invocationContext);
        	return (CarContarchiveEntryInfo)_invocationContext.getMethodReturnValue();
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
     * Looks up a single entry by an oql string instead of a key; the string reaches the hook
     * unchanged.
     */
    public CarContarchiveEntryInfo getCarContarchiveEntryInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try{
        	ServiceContext _invocationContext = createServiceContext(new MetaDataPK("46a6acd6-c76e-4d1c-af50-9524ab5daf73"),
        	new Object[]{ctx, oql});
        	invokeServiceBefore(_invocationContext);
        	if(!_invocationContext.invokeBreak()){
        	CarContarchiveEntryInfo _return = (CarContarchiveEntryInfo)_getValue(ctx, oql);
        	_invocationContext.setMethodReturnValue(_return);
        	}
        	invokeServiceAfter(_invocationContext);
        	return (CarContarchiveEntryInfo)_invocationContext.getMethodReturnValue();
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
     * Reads the collection with no view or query argument. Unlike the value getters, it passes the
     * invocation context itself into _getCollection, and because it declares only BOSException it
     * needs a single catch.
     */
    public CarContarchiveEntryCollection getCarContarchiveEntryCollection(Context ctx)
        throws BOSException
    {
        try{
        	ServiceContext _invocationContext = createServiceContext(new MetaDataPK("d4ba4b8f-3496-4708-9c6c-a14ba193b72d"),
        	new Object[]{ctx});
        	invokeServiceBefore(_invocationContext);
        	if(!_invocationContext.invokeBreak()){
        	CarContarchiveEntryCollection _return = (CarContarchiveEntryCollection)_getCollection(ctx, _invocationContext);
        	_invocationContext.setMethodReturnValue(_return);
        	}
        	invokeServiceAfter(_invocationContext);
        	return (CarContarchiveEntryCollection)_invocationContext.getMethodReturnValue();
        	}catch(BOSException bosExp){
        		throw bosExp;
        	}finally{
        	super.cleanUpServiceState();
        	}
    }
    /**
     * Receives the live invocation context, so an override can read the call's arguments; this
     * version forwards to the inherited read.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _invocationContext)
        throws BOSException
    {
        return super._getCollection(ctx, _invocationContext);
    }

    /**
     * Reads the collection limited by an EntityViewInfo. The view is stored in the context
     * arguments after ctx and is also passed to the hook.
     */
    public CarContarchiveEntryCollection getCarContarchiveEntryCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try{
        	ServiceContext _invocationContext = createServiceContext(new MetaDataPK("96c43397-26f6-41e3-aa85-0b79e9148e63"),
        	new Object[]{ctx, view});
        	invokeServiceBefore(_invocationContext);
        	if(!_invocationContext.invokeBreak()){
        	CarContarchiveEntryCollection _return = (CarContarchiveEntryCollection)_getCollection(ctx, _invocationContext, view);
        	_invocationContext.setMethodReturnValue(_return);
        	}
        	invokeServiceAfter(_invocationContext);
        	return (CarContarchiveEntryCollection)_invocationContext.getMethodReturnValue();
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
     * Reads the collection driven by an oql string, in the same before, hook, after order as the
     * other collection getters.
     */
    public CarContarchiveEntryCollection getCarContarchiveEntryCollection(Context ctx, String oql)
        throws BOSException
    {
        try{
        	ServiceContext _invocationContext = createServiceContext(new MetaDataPK("db437b9c-efc6-4409-977f-5c6de9d6b9cd"),
        	new Object[]{ctx, oql});
        	invokeServiceBefore(_invocationContext);
        	if(!_invocationContext.invokeBreak()){
        	CarContarchiveEntryCollection _return = (CarContarchiveEntryCollection)_getCollection(ctx, _invocationContext, oql);
        	_invocationContext.setMethodReturnValue(_return);
        	}
        	invokeServiceAfter(_invocationContext);
        	return (CarContarchiveEntryCollection)_invocationContext.getMethodReturnValue();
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
	 * The base-type collection getters build on the typed getters and convert the result with
	 * cast. Each call therefore costs one full intercepted read and returns the result typed as
	 * CoreBillEntryBaseCollection.
	 */
	public com.dornemex.eas.framework.CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException {
    	return (com.dornemex.eas.framework.CoreBillEntryBaseCollection)getCarContarchiveEntryCollection(ctx).cast(com.dornemex.eas.framework.CoreBillEntryBaseCollection.class);
    }

    public com.dornemex.eas.framework.CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
    	return (com.dornemex.eas.framework.CoreBillEntryBaseCollection)getCarContarchiveEntryCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBillEntryBaseCollection.class);
    }

    public com.dornemex.eas.framework.CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException {
    	return (com.dornemex.eas.framework.CoreBillEntryBaseCollection)getCarContarchiveEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBillEntryBaseCollection.class);
    }

	/**
	 * Applies the same delegation for CoreBaseCollection; the three overloads map one to one onto
	 * the three typed collection getters.
	 */
	public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
    	return (com.dornemex.eas.framework.CoreBaseCollection)getCarContarchiveEntryCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
    	return (com.dornemex.eas.framework.CoreBaseCollection)getCarContarchiveEntryCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
    	return (com.dornemex.eas.framework.CoreBaseCollection)getCarContarchiveEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

}
