/*
 * Runs every public operation on the MakeInvoice bill through one interception cycle and hands the
 * real work to a protected underscore hook. Each public method builds a ServiceContext from a
 * fixed metadata id and its arguments, runs the before-interceptors, calls the hook unless one of
 * them breaks the call, runs the after-interceptors, and returns whatever value the context then
 * holds. Interceptors can therefore skip the hook or replace its result. The standard create,
 * read, update and delete hooks defer to BillBaseControllerBean, and every hook from _combin
 * onward is abstract and must come from a subclass. Apart from the lookups and batchRed, each
 * operation calls setRollbackOnly before rethrowing a checked exception, and cleanUpServiceState
 * runs in finally on every exit.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.BillBaseCollection;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.BillBaseControllerBean;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.PwyLogInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Pairs each public MakeInvoiceController operation with a protected hook of the same shape.
 * Callers use the public method, and subclasses change behavior through the hook, so the
 * interception and cleanup code is kept in one place for every operation.
 */
public abstract class AbstractMakeInvoiceControllerBean extends BillBaseControllerBean implements MakeInvoiceController
{
    /**
     * The class declares no fields, so there is nothing to set up here; being abstract, it can
     * only be created as part of a concrete subclass that supplies the abstract hooks.
     */
    protected AbstractMakeInvoiceControllerBean()
    {
    }

    /**
     * Gives the inherited controller the business-object type this bean serves; a new
     * BOSObjectType is built from the fixed type string on each call, so callers get a distinct
     * object every time.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("412A6F98");
    }

	/**
	 * Checks by primary key whether a bill exists. The result is the Boolean the service context
	 * holds after the after-interceptors have run, which may differ from what _exists computed if
	 * an interceptor stored another value.
	 */
	public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
	{
    	try {
        	// The metadata id names this particular overload, and the argument array keeps the
        	// parameters in declaration order so interceptors can read them from the context.
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("f0a63819-1277-4775-8b21-98eccc2bfef3"), new Object[]{ctx, pk});
        	invokeServiceBefore(serviceContext);
        	// When a before-interceptor has set the break flag, the hook is skipped but the
        	// after-interceptors still run, so the result can only come from a value an
        	// interceptor stored.
        	if(!serviceContext.invokeBreak()){
        		boolean retValue = _exists(ctx, pk);
        		// The primitive is boxed because the context keeps the return value as an Object;
        		// the unboxing on the return line expects a Boolean in this slot.
        		serviceContext.setMethodReturnValue(new Boolean(retValue));
        	}
        	invokeServiceAfter(serviceContext);
        	// If the call was broken and no interceptor stored a value, the context holds null
        	// here and the unboxing throws NullPointerException, so a breaking interceptor has to
        	// supply the result.
        	return ((Boolean)serviceContext.getMethodReturnValue()).booleanValue();
    	}catch(BOSException ex) { 
    		throw ex;
		}catch(EASBizException bizEx) { 
    		throw bizEx;
    	}finally{
    		// Runs on normal return, after a break, and when the hook or an interceptor throws, so
    		// the per-call service state is cleared on each exit.
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Default check defers to BillBaseControllerBean; a subclass can override this hook to change
     * the rule while the public wrapper keeps the interception around it.
     */
    protected boolean _exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._exists(ctx, pk);
    }

	/**
	 * Filter-based existence check; it has its own metadata id and argument array, so interceptors
	 * can tell it apart from the key and OQL overloads.
	 */
	public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("0b24181b-be2a-40ab-98bf-7418563c9e24"), new Object[]{ctx, filter});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		boolean retValue = _exists(ctx, filter);
        		serviceContext.setMethodReturnValue(new Boolean(retValue));
        	}
        	invokeServiceAfter(serviceContext);
        	return ((Boolean)serviceContext.getMethodReturnValue()).booleanValue();
    	}catch(BOSException ex) { 
    		throw ex;
		}catch(EASBizException bizEx) { 
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Passes the filter straight to the inherited implementation without inspecting it.
     */
    protected boolean _exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return super._exists(ctx, filter);
    }

	/**
	 * OQL-string variant of the existence check; the query text reaches interceptors and the hook
	 * exactly as given, with no parsing or checking in this class.
	 */
	public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("d9e2dfa5-948a-4a1f-8f92-505a48956b85"), new Object[]{ctx, oql});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		boolean retValue = _exists(ctx, oql);
        		serviceContext.setMethodReturnValue(new Boolean(retValue));
        	}
        	invokeServiceAfter(serviceContext);
        	return ((Boolean)serviceContext.getMethodReturnValue()).booleanValue();
    	}catch(BOSException ex) { 
    		throw ex;
		}catch(EASBizException bizEx) { 
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Defers the OQL check to the inherited implementation.
     */
    protected boolean _exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._exists(ctx, oql);
    }

	/**
	 * Loads one bill by key. The hook returns a generic IObjectValue that is cast to
	 * MakeInvoiceInfo, and the context value is cast again on return, so a value of another type
	 * from the hook or an interceptor causes ClassCastException.
	 */
	public MakeInvoiceInfo getMakeInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("005da183-6084-4d17-a81e-dd301cb45554"), new Object[]{ctx, pk});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		MakeInvoiceInfo retValue = (MakeInvoiceInfo)_getValue(ctx, pk);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (MakeInvoiceInfo)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		throw ex;
		}catch(EASBizException bizEx) { 
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Default loader for the key lookup, inherited unchanged; overriding it changes what
     * getMakeInvoiceInfo returns without touching the wrapper.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

	/**
	 * Key lookup limited by a selector; the selector follows the key in the argument array, so
	 * interceptors can see which properties were requested.
	 */
	public MakeInvoiceInfo getMakeInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("58995d5b-1cae-4f42-820d-3ada0c1ae190"), new Object[]{ctx, pk, selector});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		MakeInvoiceInfo retValue = (MakeInvoiceInfo)_getValue(ctx, pk, selector);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (MakeInvoiceInfo)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		throw ex;
		}catch(EASBizException bizEx) { 
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Passes both key and selector to the inherited loader.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

	/**
	 * Loads a single bill matched by an OQL string; what happens when nothing or several bills
	 * match is decided by the inherited _getValue, not here.
	 */
	public MakeInvoiceInfo getMakeInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("cbcc7acf-4c0f-43ac-b9ec-3f4e91e05187"), new Object[]{ctx, oql});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		MakeInvoiceInfo retValue = (MakeInvoiceInfo)_getValue(ctx, oql);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (MakeInvoiceInfo)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		throw ex;
		}catch(EASBizException bizEx) { 
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Defers the OQL lookup to the inherited loader.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

	/**
	 * Creates a bill and returns the key produced by _addnew, or the one an interceptor stored in
	 * its place. From here on a checked failure marks the transaction rollback-only before it
	 * propagates, so the hook's partial writes are not committed with it.
	 */
	public IObjectPK addnew(Context ctx, MakeInvoiceInfo model) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("af77c457-5ad0-459e-b2a4-3440a27649be"), new Object[]{ctx, model});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectPK)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		// The rollback mark is set before the rethrow, so the caller still receives the
    		// original exception object while the transaction is already doomed.
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Takes IObjectValue to match the inherited hook; the public wrapper is what limits callers to
     * MakeInvoiceInfo.
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return super._addnew(ctx, model);
    }

	/**
	 * Creates a bill under a key chosen by the caller. Nothing is returned, so no value is written
	 * to the context, and a break simply means the insert does not happen.
	 */
	public void addnew(Context ctx, IObjectPK pk, MakeInvoiceInfo model) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("dfb34ab8-cb2c-4bd0-a2ce-e297bf0d236d"), new Object[]{ctx, pk, model});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_addnew(ctx, pk, model);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Inherited insert under a given key, used unchanged.
     */
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        super._addnew(ctx, pk, model);
    }

	/**
	 * Stores model as the bill identified by pk; a break skips the write entirely, and a checked
	 * failure from the hook or an interceptor marks the transaction rollback-only.
	 */
	public void update(Context ctx, IObjectPK pk, MakeInvoiceInfo model) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("fde60099-9da5-4bb7-8bb6-13cbe5fa86f3"), new Object[]{ctx, pk, model});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_update(ctx, pk, model);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Inherited full update, used unchanged.
     */
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        super._update(ctx, pk, model);
    }

	/**
	 * Writes only the properties listed in selector. No key is passed separately, so the bill to
	 * change has to be identified through the model itself.
	 */
	public void updatePartial(Context ctx, MakeInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("eee07ee2-fc09-46cb-8836-a9f1c597b161"), new Object[]{ctx, model, selector});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_updatePartial(ctx, model, selector);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Inherited partial update, used unchanged.
     */
    protected void _updatePartial(Context ctx, IObjectValue model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super._updatePartial(ctx, model, selector);
    }

	/**
	 * Declares only BOSException, so there is a single catch block; the hook's signature rules out
	 * EASBizException here.
	 */
	public void updateBigObject(Context ctx, IObjectPK pk, MakeInvoiceInfo model) throws BOSException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("734b5506-f6a9-4cc1-82fd-b935ae8cc4e5"), new Object[]{ctx, pk, model});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_updateBigObject(ctx, pk, model);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Unlike the neighbouring hooks, this one calls innerUpdateBigObject instead of a super method
     * of the same name.
     */
    protected void _updateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        innerUpdateBigObject(ctx, pk, model);
    }

	/**
	 * Deletes one bill by key. It has no return value, so a break leaves the bill in place without
	 * any signal to the caller.
	 */
	public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("e2a4f2d3-4577-48f6-a457-15540f0ef598"), new Object[]{ctx, pk});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_delete(ctx, pk);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Inherited single-key delete, used unchanged.
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        super._delete(ctx, pk);
    }

	/**
	 * Returns bill keys with no filter, so which keys come back is decided only by the inherited
	 * _getPKList and by any interceptor that replaces the array.
	 */
	public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("6b362dd3-aebe-41ad-8a39-fe192126bfcd"), new Object[]{ctx});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectPK[])serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		throw ex;
		}catch(EASBizException bizEx) { 
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Inherited key listing, used unchanged.
     */
    protected IObjectPK[] _getPKList(Context ctx) throws BOSException, EASBizException
    {
        return super._getPKList(ctx);
    }

	/**
	 * Key listing narrowed by an OQL string passed through unchanged.
	 */
	public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("de7045b0-74d7-40b0-a25d-4209ab412147"), new Object[]{ctx, oql});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx, oql);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectPK[])serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		throw ex;
		}catch(EASBizException bizEx) { 
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected IObjectPK[] _getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getPKList(ctx, oql);
    }

	/**
	 * Key listing with a filter and a sort order; both objects are handed to interceptors and to
	 * the hook as given.
	 */
	public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("6e197e45-57e6-4334-91a8-718f07b181cd"), new Object[]{ctx, filter, sorter});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx, filter, sorter);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectPK[])serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		throw ex;
		}catch(EASBizException bizEx) { 
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Inherited filtered and sorted key listing, used unchanged.
     */
    protected IObjectPK[] _getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        return super._getPKList(ctx, filter, sorter);
    }

	/**
	 * Fetches bills as a typed collection. Unlike the other hooks, _getCollection also receives
	 * the service context itself, so the inherited query code can use the per-call state.
	 */
	public MakeInvoiceCollection getMakeInvoiceCollection(Context ctx) throws BOSException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("7f4bca1d-9901-42e3-951c-2cc1c5861ffe"), new Object[]{ctx});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		// The cast narrows the hook's IObjectCollection to MakeInvoiceCollection; the
        		// base-type getters at the end of the class depend on this typed result.
        		MakeInvoiceCollection retValue = (MakeInvoiceCollection)_getCollection(ctx, serviceContext);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (MakeInvoiceCollection)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		throw ex;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceContext) throws BOSException
    {
        return super._getCollection(ctx, serviceContext);
    }

	/**
	 * Collection query driven by an EntityViewInfo, which is passed to the hook together with the
	 * service context.
	 */
	public MakeInvoiceCollection getMakeInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("814e6933-d76e-4b75-a519-0bdef323ecf3"), new Object[]{ctx, view});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		MakeInvoiceCollection retValue = (MakeInvoiceCollection)_getCollection(ctx, serviceContext, view);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (MakeInvoiceCollection)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		throw ex;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Inherited view-based collection query, used unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceContext, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, serviceContext, view);
    }

	/**
	 * Collection query driven by an OQL string; like the other collection getters it only catches
	 * BOSException, which is the only checked exception it declares.
	 */
	public MakeInvoiceCollection getMakeInvoiceCollection(Context ctx, String oql) throws BOSException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("67015e0f-e914-483c-987a-6a7403d63775"), new Object[]{ctx, oql});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		MakeInvoiceCollection retValue = (MakeInvoiceCollection)_getCollection(ctx, serviceContext, oql);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (MakeInvoiceCollection)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		throw ex;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * Inherited OQL collection query, used unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext serviceContext, String oql) throws BOSException
    {
        return super._getCollection(ctx, serviceContext, oql);
    }

	/**
	 * Deletes the bills that match the filter and returns the key array the hook reports, or the
	 * array an interceptor put in its place.
	 */
	public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("f44d136c-0639-4a09-a61e-1871d041bd37"), new Object[]{ctx, filter});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectPK[] retValue = (IObjectPK[])_delete(ctx, filter);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectPK[])serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected IObjectPK[] _delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return super._delete(ctx, filter);
    }

	/**
	 * OQL form of the bulk delete; a checked failure marks the transaction rollback-only, as the
	 * filter form does.
	 */
	public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("36b8072c-3c9a-45d3-9b73-6af94ba43ba5"), new Object[]{ctx, oql});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectPK[] retValue = (IObjectPK[])_delete(ctx, oql);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectPK[])serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected IObjectPK[] _delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._delete(ctx, oql);
    }

	/**
	 * Bulk delete by an explicit key array; how an empty or duplicate-laden array is treated is
	 * left to the inherited _delete.
	 */
	public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("c86834f3-8af0-4fc6-b21e-62470c410786"), new Object[]{ctx, arrayPK});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_delete(ctx, arrayPK);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected void _delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        super._delete(ctx, arrayPK);
    }

	/**
	 * Passes the array of bill ids to the subclass's _combin and returns the single IObjectValue
	 * it builds. Because this is a write path, a checked failure marks the transaction
	 * rollback-only.
	 */
	public IObjectValue combin(Context ctx, String[] billIDs) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("07c9b805-5f26-444b-81d2-b878275902bf"), new Object[]{ctx, billIDs});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectValue retValue = (IObjectValue)_combin(ctx, billIDs);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectValue)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    /**
     * The implementation must return the value to give back to the caller; the wrapper stores it
     * in the context without checking it for null.
     */
    protected abstract IObjectValue _combin(Context ctx, String[] billIDs) throws BOSException, EASBizException;

	/**
	 * Reports problems only by throwing; since even this check marks the transaction rollback-only
	 * on a checked failure, calling it inside a larger transaction dooms that transaction when it
	 * fails.
	 */
	public void checkBeforeCombin(Context ctx, String[] billIDs) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("b1df858d-ea7f-40f2-8bf4-c433402794d4"), new Object[]{ctx, billIDs});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_checkBeforeCombin(ctx, billIDs);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _checkBeforeCombin(Context ctx, String[] billIDs) throws BOSException, EASBizException;

	/**
	 * Hands the source bill ids and the number string to the subclass as they are; nothing is
	 * returned, so the outcome shows up only as state changed by the hook.
	 */
	public void setCombinStatus(Context ctx, String[] srcBillIds, String mkInvoiceBillBalnkoutNo) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("303bf20f-6f55-4fc0-a4c7-e26c9084f953"), new Object[]{ctx, srcBillIds, mkInvoiceBillBalnkoutNo});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_setCombinStatus(ctx, srcBillIds, mkInvoiceBillBalnkoutNo);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _setCombinStatus(Context ctx, String[] srcBillIds, String mkInvoiceBillBalnkoutNo) throws BOSException, EASBizException;

	/**
	 * Works on the same kind of id array as combin and checkBeforeCombin, passing it unchanged to
	 * the abstract hook.
	 */
	public void cancelCombinStatus(Context ctx, String[] billIDs) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("1ee60441-8fc1-4b4e-a19f-eb9604f11665"), new Object[]{ctx, billIDs});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_cancelCombinStatus(ctx, billIDs);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _cancelCombinStatus(Context ctx, String[] billIDs) throws BOSException, EASBizException;

	/**
	 * Check on a single bill id that reports problems only by throwing.
	 */
	public void checkBeforeSplit(Context ctx, String billID) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("9f70cd3d-fd50-4ed2-bfad-c10ee3fc0aff"), new Object[]{ctx, billID});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_checkBeforeSplit(ctx, billID);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _checkBeforeSplit(Context ctx, String billID) throws BOSException, EASBizException;

	/**
	 * The public signature takes CoreBaseInfo while the hook takes IObjectValue, so the subclass
	 * receives the object without a narrower type.
	 */
	public void split(Context ctx, IObjectPK pk, CoreBaseInfo info) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("b9947082-f807-4977-8c4c-d2951fdf4ab7"), new Object[]{ctx, pk, info});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_split(ctx, pk, info);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _split(Context ctx, IObjectPK pk, IObjectValue info) throws BOSException, EASBizException;

	/**
	 * Overload taking a key plus the bill object; its metadata id differs from the one-argument
	 * audit overload, so interceptors can tell which form was called.
	 */
	public void audit(Context ctx, IObjectPK billId, CoreBaseInfo billInfo) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("21204492-d77c-4e81-aa33-a746bd370192"), new Object[]{ctx, billId, billInfo});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_audit(ctx, billId, billInfo);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _audit(Context ctx, IObjectPK billId, IObjectValue billInfo) throws BOSException, EASBizException;

	/**
	 * Counterpart of the key-plus-object audit, with the same widening of CoreBaseInfo to
	 * IObjectValue for the hook.
	 */
	public void unaudit(Context ctx, IObjectPK billId, CoreBaseInfo billInfo) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("3a220473-5ec7-4fbd-9780-ed5fe7e08d6a"), new Object[]{ctx, billId, billInfo});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_unaudit(ctx, billId, billInfo);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _unaudit(Context ctx, IObjectPK billId, IObjectValue billInfo) throws BOSException, EASBizException;

	/**
	 * One-argument audit form that returns a key; the returned IObjectPK is the hook's value
	 * unless an interceptor replaced it.
	 */
	public IObjectPK audit(Context ctx, MakeInvoiceInfo info) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("08dfd095-81db-4f39-a952-f1f9ad720126"), new Object[]{ctx, info});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectPK retValue = (IObjectPK)_audit(ctx, info);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectPK)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract IObjectPK _audit(Context ctx, IObjectValue info) throws BOSException, EASBizException;

	/**
	 * One-argument unaudit form that returns a key taken from the service context after the
	 * after-interceptors have run.
	 */
	public IObjectPK unaudit(Context ctx, MakeInvoiceInfo info) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("a412bba0-9c21-4462-8f9d-f143a6c5b165"), new Object[]{ctx, info});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectPK retValue = (IObjectPK)_unaudit(ctx, info);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectPK)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract IObjectPK _unaudit(Context ctx, IObjectValue info) throws BOSException, EASBizException;

	/**
	 * Returns a map built by the subclass for one company id; the wrapper does not check the map's
	 * contents and passes it through as an untyped Map.
	 */
	public Map getInvoiceCount(Context ctx, String companyID) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("68fc993a-aade-4f8b-a634-1a16e44734ed"), new Object[]{ctx, companyID});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_getInvoiceCount(ctx, companyID);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _getInvoiceCount(Context ctx, String companyID) throws BOSException, EASBizException;

	/**
	 * The parameter map is passed to the hook by reference, so any entries the subclass adds or
	 * changes are visible to the caller afterwards.
	 */
	public void make(Context ctx, IObjectPK mkInvcPk, Map sysPrmMap) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("34ee7f8c-b8a2-4e3b-884b-3310bf18a681"), new Object[]{ctx, mkInvcPk, sysPrmMap});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_make(ctx, mkInvcPk, sysPrmMap);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _make(Context ctx, IObjectPK mkInvcPk, Map sysPrmMap) throws BOSException, EASBizException;

	/**
	 * Builds and returns a value from one source bill id; the result can be replaced by an
	 * after-interceptor before it reaches the caller.
	 */
	public IObjectValue red(Context ctx, String sourceBillId) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("4330cc55-2b1e-4afd-bf2d-03ced22d3cfc"), new Object[]{ctx, sourceBillId});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectValue retValue = (IObjectValue)_red(ctx, sourceBillId);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectValue)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract IObjectValue _red(Context ctx, String sourceBillId) throws BOSException, EASBizException;

	/**
	 * Takes a list of source bill ids and returns the subclass's map result; a checked failure
	 * marks the transaction rollback-only even though the method only checks.
	 */
	public Map checkBatchRed(Context ctx, List sourceBillIdList) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("7e45d3a4-04b1-42f3-890c-c8175a57483e"), new Object[]{ctx, sourceBillIdList});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_checkBatchRed(ctx, sourceBillIdList);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _checkBatchRed(Context ctx, List sourceBillIdList) throws BOSException, EASBizException;

	/**
	 * Unlike every other non-lookup operation here, checked failures are rethrown without
	 * setRollbackOnly, so a failure in this batch does not by itself mark the surrounding
	 * transaction.
	 */
	public Map batchRed(Context ctx, List ids, boolean isSendToClient, String lastMessage) throws BOSException, EASBizException
	{
    	try {
        	// isSendToClient is boxed because the argument array holds Objects; the hook still
        	// receives the primitive.
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("02a07432-3b63-4d63-aec6-347371ff111e"), new Object[]{ctx, ids, new Boolean(isSendToClient), lastMessage});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_batchRed(ctx, ids, isSendToClient, lastMessage);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		throw ex;
		}catch(EASBizException bizEx) { 
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _batchRed(Context ctx, List ids, boolean isSendToClient, String lastMessage) throws BOSException, EASBizException;

	/**
	 * Single-bill counterpart of batchRed, but this one does mark the transaction rollback-only on
	 * checked failures.
	 */
	public void redSingleInvoice(Context ctx, IObjectPK mkInvcPk, boolean isSendToClient, String invoiceRushRedNo) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("9065e122-6188-4ec4-9725-a02b3b580a67"), new Object[]{ctx, mkInvcPk, new Boolean(isSendToClient), invoiceRushRedNo});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_redSingleInvoice(ctx, mkInvcPk, isSendToClient, invoiceRushRedNo);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _redSingleInvoice(Context ctx, IObjectPK mkInvcPk, boolean isSendToClient, String invoiceRushRedNo) throws BOSException, EASBizException;

	/**
	 * Looks up bills by source bill id and type string; the hook returns IObjectCollection, which
	 * is cast to MakeInvoiceCollection, so it must produce that concrete type.
	 */
	public MakeInvoiceCollection getSplitBillsBySourceBillId(Context ctx, String sourceBillId, String bosType) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("36aacd36-d34c-437b-9492-de1600d2be0b"), new Object[]{ctx, sourceBillId, bosType});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		MakeInvoiceCollection retValue = (MakeInvoiceCollection)_getSplitBillsBySourceBillId(ctx, sourceBillId, bosType);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (MakeInvoiceCollection)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract IObjectCollection _getSplitBillsBySourceBillId(Context ctx, String sourceBillId, String bosType) throws BOSException, EASBizException;

	/**
	 * Single-id form of the check; it reports problems only by throwing, unlike the List overload
	 * further down, which returns a Map.
	 */
	public void checkBeforeMake(Context ctx, String mkInvcPk) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("750924a9-5ec4-4046-8ab6-017d8b0d0c9e"), new Object[]{ctx, mkInvcPk});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_checkBeforeMake(ctx, mkInvcPk);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _checkBeforeMake(Context ctx, String mkInvcPk) throws BOSException, EASBizException;

	/**
	 * Submits a bill object and returns the key from the hook; the model is widened to
	 * IObjectValue for the subclass.
	 */
	public IObjectPK impSubmit(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("4e825ab1-7bfe-4f4c-b911-d01db1548a0e"), new Object[]{ctx, model});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectPK retValue = (IObjectPK)_impSubmit(ctx, model);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectPK)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract IObjectPK _impSubmit(Context ctx, IObjectValue model) throws BOSException, EASBizException;

	/**
	 * Check on one bill id that reports problems only by throwing; a thrown EASBizException also
	 * marks the transaction rollback-only.
	 */
	public void checkBeforeRed(Context ctx, String mkInvcPk) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("c5023842-f427-4ee3-abe2-6d93be001d5c"), new Object[]{ctx, mkInvcPk});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_checkBeforeRed(ctx, mkInvcPk);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _checkBeforeRed(Context ctx, String mkInvcPk) throws BOSException, EASBizException;

	/**
	 * Single-id check whose companion List overload returns a Map instead of throwing.
	 */
	public void checkBeforeCancel(Context ctx, String mkInvcPk) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("adfb62be-17b3-4ec4-8d2b-5f1ed6bd417b"), new Object[]{ctx, mkInvcPk});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_checkBeforeCancel(ctx, mkInvcPk);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _checkBeforeCancel(Context ctx, String mkInvcPk) throws BOSException, EASBizException;

	/**
	 * The PwyLogInfo argument is widened to IObjectValue for the hook, so the subclass must cast
	 * it back to reach its specific properties.
	 */
	public void updateIsPrint(Context ctx, String sourceBillId, PwyLogInfo pwyLog) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("329eca8a-36bb-4461-b096-c4dd227e97aa"), new Object[]{ctx, sourceBillId, pwyLog});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_updateIsPrint(ctx, sourceBillId, pwyLog);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _updateIsPrint(Context ctx, String sourceBillId, IObjectValue pwyLog) throws BOSException, EASBizException;

	/**
	 * Both the bill and the log object reach the hook as IObjectValue; the pk is passed alongside
	 * them unchanged.
	 */
	public void makeElec(Context ctx, IObjectPK pk, CoreBaseInfo makeInvoiceInfo, PwyLogInfo pwyLogInfo) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("9865218f-b0c5-4ddf-9097-fcc73475ab38"), new Object[]{ctx, pk, makeInvoiceInfo, pwyLogInfo});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_makeElec(ctx, pk, makeInvoiceInfo, pwyLogInfo);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _makeElec(Context ctx, IObjectPK pk, IObjectValue makeInvoiceInfo, IObjectValue pwyLogInfo) throws BOSException, EASBizException;

	/**
	 * Passes the key array, the source bill collection, the state enum and the extra relations
	 * through unchanged; unlike most hooks, this one keeps the concrete parameter types.
	 */
	public void batchReverseSave(Context ctx, IObjectPK[] destBillIDs, CoreBillBaseCollection sourceBillInfos, BOTBillOperStateEnum computationState, BOTRelationCollection addtionalBOTRelations) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("77319ba0-df9d-4968-b96a-5fcc5fa89c62"), new Object[]{ctx, destBillIDs, sourceBillInfos, computationState, addtionalBOTRelations});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_batchReverseSave(ctx, destBillIDs, sourceBillInfos, computationState, addtionalBOTRelations);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _batchReverseSave(Context ctx, IObjectPK[] destBillIDs, CoreBillBaseCollection sourceBillInfos, BOTBillOperStateEnum computationState, BOTRelationCollection addtionalBOTRelations) throws BOSException, EASBizException;

	/**
	 * Single-id check; the List overload further down returns a Map of results instead of
	 * throwing.
	 */
	public void checkBeforeElecMake(Context ctx, String mkInvcPk) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("165c5929-bc0a-4909-86e8-7df0a2eb97dc"), new Object[]{ctx, mkInvcPk});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_checkBeforeElecMake(ctx, mkInvcPk);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _checkBeforeElecMake(Context ctx, String mkInvcPk) throws BOSException, EASBizException;

	/**
	 * The int result is boxed into an Integer for the context, and the unboxing on return throws
	 * NullPointerException if a break left no value. Only BOSException is declared, yet it still
	 * marks rollback-only on failure.
	 */
	public int getAllNotMakeInvoice(Context ctx) throws BOSException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("95980239-883b-4abc-b05a-7ec6ac788ef4"), new Object[]{ctx});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		int retValue = _getAllNotMakeInvoice(ctx);
        		serviceContext.setMethodReturnValue(new Integer(retValue));
        	}
        	invokeServiceAfter(serviceContext);
        	return ((Integer)serviceContext.getMethodReturnValue()).intValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract int _getAllNotMakeInvoice(Context ctx) throws BOSException;

	/**
	 * Void operation on one bill key; a break skips the hook and returns nothing to the caller.
	 */
	public void afterCancelInvoice(Context ctx, IObjectPK mkInvcPk) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("4bcae18d-8cc6-40fc-939c-5040eb541e7e"), new Object[]{ctx, mkInvcPk});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_afterCancelInvoice(ctx, mkInvcPk);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _afterCancelInvoice(Context ctx, IObjectPK mkInvcPk) throws BOSException, EASBizException;

	/**
	 * Both id arguments are single strings handed to the hook as they are; this class does not
	 * split or check them.
	 */
	public Map addSrcBill(Context ctx, String mkInvoiceIds, String packManageBillIds) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("ec135570-c09f-47d1-89ea-d97b487dc1cc"), new Object[]{ctx, mkInvoiceIds, packManageBillIds});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_addSrcBill(ctx, mkInvoiceIds, packManageBillIds);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _addSrcBill(Context ctx, String mkInvoiceIds, String packManageBillIds) throws BOSException, EASBizException;

	/**
	 * Takes one id string and returns the subclass's map; on a checked failure the transaction is
	 * marked rollback-only.
	 */
	public Map cancelSrcBill(Context ctx, String mkInvoiceIds) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("6f3ee0b2-cfc0-41ad-9ace-9c060cb8746f"), new Object[]{ctx, mkInvoiceIds});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_cancelSrcBill(ctx, mkInvoiceIds);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _cancelSrcBill(Context ctx, String mkInvoiceIds) throws BOSException, EASBizException;

	/**
	 * Returns the subclass's map for one id string; the method only reads, but the write-path
	 * rollback handling is applied to it as well.
	 */
	public Map getBlueBillInfoByRedID(Context ctx, String redInvoiceId) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("97ab6099-21c3-4943-b5f0-9a0921c6a98d"), new Object[]{ctx, redInvoiceId});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_getBlueBillInfoByRedID(ctx, redInvoiceId);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _getBlueBillInfoByRedID(Context ctx, String redInvoiceId) throws BOSException, EASBizException;

	/**
	 * List overload of checkBeforeMake: instead of throwing for a single id it returns a Map from
	 * the hook, and it uses its own metadata id.
	 */
	public Map checkBeforeMake(Context ctx, List ids) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("411dbe75-834e-4645-94ee-e09e7bc16a05"), new Object[]{ctx, ids});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_checkBeforeMake(ctx, ids);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _checkBeforeMake(Context ctx, List ids) throws BOSException, EASBizException;

	/**
	 * List overload of checkBeforeCancel that returns a Map rather than only throwing.
	 */
	public Map checkBeforeCancel(Context ctx, List ids) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("f38f4777-affb-4862-a0ab-11eb59226a8f"), new Object[]{ctx, ids});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_checkBeforeCancel(ctx, ids);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _checkBeforeCancel(Context ctx, List ids) throws BOSException, EASBizException;

	/**
	 * List overload of checkBeforeElecMake that returns a Map rather than only throwing.
	 */
	public Map checkBeforeElecMake(Context ctx, List ids) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("bfade191-d8dd-4320-9ea9-23bb857cb681"), new Object[]{ctx, ids});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_checkBeforeElecMake(ctx, ids);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _checkBeforeElecMake(Context ctx, List ids) throws BOSException, EASBizException;

	/**
	 * Boolean result is boxed for the context and unboxed on return, so a broken call needs an
	 * interceptor to store a Boolean.
	 */
	public boolean afterSalerRed(Context ctx, Map paraMap) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("5bd3937c-826a-410e-9ef2-b8305bf0b277"), new Object[]{ctx, paraMap});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		boolean retValue = _afterSalerRed(ctx, paraMap);
        		serviceContext.setMethodReturnValue(new Boolean(retValue));
        	}
        	invokeServiceAfter(serviceContext);
        	return ((Boolean)serviceContext.getMethodReturnValue()).booleanValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract boolean _afterSalerRed(Context ctx, Map paraMap) throws BOSException, EASBizException;

	/**
	 * Saves a bill and returns the key from _saveNoSetting, kept separate from addnew with its own
	 * metadata id so interceptors on addnew do not run for it.
	 */
	public IObjectPK saveNoSetting(Context ctx, MakeInvoiceInfo model) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("034818df-f2c0-4299-8a03-4ab355a2f921"), new Object[]{ctx, model});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectPK retValue = (IObjectPK)_saveNoSetting(ctx, model);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectPK)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract IObjectPK _saveNoSetting(Context ctx, IObjectValue model) throws BOSException, EASBizException;

	/**
	 * Boolean check on one source bill id; a checked failure still marks the transaction
	 * rollback-only.
	 */
	public boolean checkIsPreMakeInvoice(Context ctx, String sourceBillId) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("6b3c88f0-6648-414a-81d4-8da795bdc2c0"), new Object[]{ctx, sourceBillId});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		boolean retValue = _checkIsPreMakeInvoice(ctx, sourceBillId);
        		serviceContext.setMethodReturnValue(new Boolean(retValue));
        	}
        	invokeServiceAfter(serviceContext);
        	return ((Boolean)serviceContext.getMethodReturnValue()).booleanValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract boolean _checkIsPreMakeInvoice(Context ctx, String sourceBillId) throws BOSException, EASBizException;

	/**
	 * Builds a value from an invoice id and a parameter map passed by reference to the hook.
	 */
	public IObjectValue reGenRedInvoice(Context ctx, String invoiceID, Map sysParamMap) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("4f9e7979-ee56-4ba0-bb43-09896a73f25b"), new Object[]{ctx, invoiceID, sysParamMap});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		IObjectValue retValue = (IObjectValue)_reGenRedInvoice(ctx, invoiceID, sysParamMap);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (IObjectValue)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract IObjectValue _reGenRedInvoice(Context ctx, String invoiceID, Map sysParamMap) throws BOSException, EASBizException;

	/**
	 * Unlike update, this public method accepts a plain IObjectValue, so the caller is not limited
	 * to MakeInvoiceInfo.
	 */
	public void updateWithoutCheck(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("406f8016-7735-475d-a8c1-732f0c3ba676"), new Object[]{ctx, pk, model});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_updateWithoutCheck(ctx, pk, model);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _updateWithoutCheck(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;

	/**
	 * Takes an ArrayList of ids and a type string and returns the subclass's map unchanged.
	 */
	public Map checkCanAddSrcBill(Context ctx, ArrayList idList, String srcBillBosType) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("ecfb90b7-5a5e-479f-90a2-aa8aeafa5459"), new Object[]{ctx, idList, srcBillBosType});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_checkCanAddSrcBill(ctx, idList, srcBillBosType);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _checkCanAddSrcBill(Context ctx, ArrayList idList, String srcBillBosType) throws BOSException, EASBizException;

	/**
	 * Both arguments are Sets, so duplicates are already collapsed by the time the hook sees them.
	 */
	public Map checkBeforeAddSrcBill(Context ctx, Set makeInvoiceIdList, Set otherBillList) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("5ed5d94f-779a-4b3c-8f3b-1f7b14998bb4"), new Object[]{ctx, makeInvoiceIdList, otherBillList});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_checkBeforeAddSrcBill(ctx, makeInvoiceIdList, otherBillList);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _checkBeforeAddSrcBill(Context ctx, Set makeInvoiceIdList, Set otherBillList) throws BOSException, EASBizException;

	/**
	 * Returns the subclass's map for an ArrayList of ids; it only checks but still marks
	 * rollback-only on failure.
	 */
	public Map checkCanCancelSrcBill(Context ctx, ArrayList invoiceIdList) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("64b6e5c3-831b-46df-9ed1-293545dbff66"), new Object[]{ctx, invoiceIdList});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_checkCanCancelSrcBill(ctx, invoiceIdList);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _checkCanCancelSrcBill(Context ctx, ArrayList invoiceIdList) throws BOSException, EASBizException;

	/**
	 * Passes an ArrayList of ids to the hook and returns its map, or the map an interceptor
	 * stored.
	 */
	public Map classifyInvoices(Context ctx, ArrayList idList) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("7edc3291-acb9-4635-bfc1-72daa5b1b4c3"), new Object[]{ctx, idList});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_classifyInvoices(ctx, idList);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _classifyInvoices(Context ctx, ArrayList idList) throws BOSException, EASBizException;

	/**
	 * Takes a parameter map and returns the map built by the subclass; both are untyped Map
	 * objects.
	 */
	public Map getAddSrcBillFilter(Context ctx, Map paraMap) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("d9dc2cd2-5c14-4194-8f06-1da90f0d2312"), new Object[]{ctx, paraMap});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_getAddSrcBillFilter(ctx, paraMap);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _getAddSrcBillFilter(Context ctx, Map paraMap) throws BOSException, EASBizException;

	/**
	 * Check over a list of ids whose result map comes from the subclass.
	 */
	public Map checkCanAddMakeInvoiceType(Context ctx, List idList) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("d991e3ba-d709-4523-bcc3-03da958c412b"), new Object[]{ctx, idList});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_checkCanAddMakeInvoiceType(ctx, idList);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _checkCanAddMakeInvoiceType(Context ctx, List idList) throws BOSException, EASBizException;

	/**
	 * Applies one type id string to a list of bills through the hook and returns the map it
	 * produces.
	 */
	public Map addMakeInvoiceType(Context ctx, List idList, String makeInvoiceTypeId) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("d66090e7-317d-4c73-ac96-51e5038c50cc"), new Object[]{ctx, idList, makeInvoiceTypeId});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		Map retValue = (Map)_addMakeInvoiceType(ctx, idList, makeInvoiceTypeId);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (Map)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract Map _addMakeInvoiceType(Context ctx, List idList, String makeInvoiceTypeId) throws BOSException, EASBizException;

	/**
	 * Passes the id list and both strings through unchanged; nothing is returned, so a break gives
	 * the caller no sign that the update was skipped.
	 */
	public void batchUpdateEmailAndPhone(Context ctx, List billIds, String email, String phone) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("7e539395-a265-4351-8cfc-e5c60d6dd571"), new Object[]{ctx, billIds, email, phone});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_batchUpdateEmailAndPhone(ctx, billIds, email, phone);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _batchUpdateEmailAndPhone(Context ctx, List billIds, String email, String phone) throws BOSException, EASBizException;

	/**
	 * Takes a bill and a collection as generic IObjectValue and IObjectCollection, with no
	 * narrowing in this class.
	 */
	public void downloadSIMInvoice(Context ctx, IObjectValue bill, IObjectCollection invoices) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("dbe78b23-2e22-4ab4-81a0-16f47afab0a2"), new Object[]{ctx, bill, invoices});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		_downloadSIMInvoice(ctx, bill, invoices);
        	}
        	invokeServiceAfter(serviceContext);
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract void _downloadSIMInvoice(Context ctx, IObjectValue bill, IObjectCollection invoices) throws BOSException, EASBizException;

	/**
	 * Returns the ArrayList the hook builds from the given ids; the context value is cast back to
	 * ArrayList, so an interceptor must store that type.
	 */
	public ArrayList checkIsVouchered(Context ctx, ArrayList ids) throws BOSException, EASBizException
	{
    	try {
        	ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("5d807d96-1a65-4a1b-9afc-20b9a58550c7"), new Object[]{ctx, ids});
        	invokeServiceBefore(serviceContext);
        	if(!serviceContext.invokeBreak()){
        		ArrayList retValue = (ArrayList)_checkIsVouchered(ctx, ids);
        		serviceContext.setMethodReturnValue(retValue);
        	}
        	invokeServiceAfter(serviceContext);
        	return (ArrayList)serviceContext.getMethodReturnValue();
    	}catch(BOSException ex) { 
    		setRollbackOnly();
    		throw ex;
		}catch(EASBizException bizEx) { 
    		setRollbackOnly();
    		throw bizEx;
    	}finally{
    		super.cleanUpServiceState();
    	}
	}
    protected abstract ArrayList _checkIsVouchered(Context ctx, ArrayList ids) throws BOSException, EASBizException;

    /**
     * Reuses the public getMakeInvoiceCollection, so this call runs the interceptors registered
     * for that operation under its metadata id and has no cycle of its own.
     */
    public BillBaseCollection getBillBaseCollection(Context ctx) throws BOSException
    {
        // cast retypes the typed collection as the base type the inherited interface expects.
        return (BillBaseCollection)getMakeInvoiceCollection(ctx).cast(BillBaseCollection.class);
    }

    /**
     * View-based base-type getter, routed through the view overload of getMakeInvoiceCollection.
     */
    public BillBaseCollection getBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (BillBaseCollection)getMakeInvoiceCollection(ctx, view).cast(BillBaseCollection.class);
    }

    /**
     * OQL-based base-type getter, routed through the OQL overload of getMakeInvoiceCollection.
     */
    public BillBaseCollection getBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (BillBaseCollection)getMakeInvoiceCollection(ctx, oql).cast(BillBaseCollection.class);
    }

    /**
     * Same routing as the BillBaseCollection getters, cast to CoreBillBaseCollection instead.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getMakeInvoiceCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    /**
     * View-based CoreBillBaseCollection getter; any BOSException from the underlying query
     * propagates unchanged.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getMakeInvoiceCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    /**
     * OQL-based CoreBillBaseCollection getter, reusing the typed OQL query.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getMakeInvoiceCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * ObjectBaseCollection form of the no-argument collection query.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getMakeInvoiceCollection(ctx).cast(ObjectBaseCollection.class);
    }

    /**
     * View-based ObjectBaseCollection getter, routed through the intercepted view query.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getMakeInvoiceCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    /**
     * OQL-based ObjectBaseCollection getter, routed through the intercepted OQL query.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getMakeInvoiceCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection form of the no-argument collection query; it runs the same interceptors
     * as getMakeInvoiceCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getMakeInvoiceCollection(ctx).cast(CoreBaseCollection.class);
    }

    /**
     * View-based CoreBaseCollection getter, routed through the view overload.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getMakeInvoiceCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    /**
     * OQL-based CoreBaseCollection getter; like the other cast getters it adds no exception
     * handling of its own.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getMakeInvoiceCollection(ctx, oql).cast(CoreBaseCollection.class);
    }

}
