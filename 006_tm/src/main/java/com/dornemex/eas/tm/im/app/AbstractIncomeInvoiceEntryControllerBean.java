/*
 * Serves lookups of income invoice entry records, singly by primary key, by key plus selector or
 * by query string, and as collections. Each public getter builds a service context from its own
 * metadata id and the call arguments, runs the before-hooks, performs the protected _getValue or
 * _getCollection step unless the context reports a break, runs the after-hooks, and returns
 * whatever the context then holds as the return value. Service state is cleared in a finally block
 * after every getter call. The base-type collection getters reuse the typed getters and cast the
 * result to a wider collection type.
 */
package com.dornemex.eas.tm.im.app;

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
import com.dornemex.eas.framework.BillEntryBaseCollection;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.BillEntryBaseControllerBean;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;

/**
 * Abstract controller base: subclasses override the protected _getValue and _getCollection steps,
 * while the public getters keep the same before, lookup, after and cleanup sequence around them.
 */
public abstract class AbstractIncomeInvoiceEntryControllerBean extends BillEntryBaseControllerBean implements IncomeInvoiceEntryController
{
    protected AbstractIncomeInvoiceEntryControllerBean()
    {
    }
/**
 * Reports the fixed entity type code that identifies these entries to the framework; a new
 * BOSObjectType with the same code is made on each call.
 */
protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5966C535");
    }
    /**
     * Reads one entry by primary key. The result is read back from the service context after the
     * after-hooks, so an after-hook that replaces the stored return value changes what the caller
     * receives.
     */
    public IncomeInvoiceEntryInfo getIncomeInvoiceEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        IncomeInvoiceEntryInfo retValue = null;
        try {
		    // Each overload passes its own metadata id together with its arguments, placed in the
		    // same order as the method's parameters.
		    ServiceContext svcCtx =
		        (ServiceContext) createServiceContext(new MetaDataPK("6ea5635b-bc08-479b-b163-08937b0bed4f"), new Object[]{ctx, pk});

	        invokeServiceBefore(svcCtx);
	        // When invokeBreak reports true, _getValue is skipped and the caller gets whatever the
	        // context holds as return value once the after-hooks have run.
	        if (!svcCtx.invokeBreak()) {
	            retValue = (IncomeInvoiceEntryInfo) _getValue(ctx, pk);
	            svcCtx.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(svcCtx);
	        retValue =
	            (com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
		    throw ex;
		} catch (EASBizException ex) {
		    throw ex;
		} finally {
			// Runs on success and on exception alike, so service state cleanup happens whether the
			// lookup returned or threw.
			super.cleanUpServiceState();
		}
        return retValue;
    }
	/**
	 * Extension point that here defers to the inherited lookup; the public getter casts its result
	 * to IncomeInvoiceEntryInfo, so an override must return that type or the cast throws
	 * ClassCastException.
	 */
	protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * Same flow as the key-only lookup, with the selector added to the context arguments and
     * handed on to _getValue.
     */
    public IncomeInvoiceEntryInfo getIncomeInvoiceEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        IncomeInvoiceEntryInfo retValue = null;
        try {
		    ServiceContext svcCtx =
		        (ServiceContext) createServiceContext(new MetaDataPK("bcf1923a-d5a5-49b4-85a0-68704dfe2baa"), new Object[]{ctx, pk, selector});

	        invokeServiceBefore(svcCtx);
	        if (!svcCtx.invokeBreak()) {
	            retValue = (IncomeInvoiceEntryInfo) _getValue(ctx, pk, selector);
	            svcCtx.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(svcCtx);
	        retValue =
	            (com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
		    throw ex;
		} catch (EASBizException ex) {
		    throw ex;
		} finally {
			super.cleanUpServiceState();
		}
        return retValue;
    }
	protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    /**
     * Looks up one entry by query string instead of key; the string goes unchanged into the
     * context arguments and on to _getValue.
     */
    public IncomeInvoiceEntryInfo getIncomeInvoiceEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        IncomeInvoiceEntryInfo retValue = null;
        try {
		    ServiceContext svcCtx =
		        (ServiceContext) createServiceContext(new MetaDataPK("d9119aeb-3207-4fee-a6f9-1746de7d0890"), new Object[]{ctx, oql});

	        invokeServiceBefore(svcCtx);
	        if (!svcCtx.invokeBreak()) {
	            retValue = (IncomeInvoiceEntryInfo) _getValue(ctx, oql);
	            svcCtx.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(svcCtx);
	        retValue =
	            (com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
		    throw ex;
		} catch (EASBizException ex) {
		    throw ex;
		} finally {
			super.cleanUpServiceState();
		}
        return retValue;
    }
	protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    /**
     * Collection lookup with no filter argument; only BOSException is declared here, so it is the
     * only exception type caught and rethrown.
     */
    public IncomeInvoiceEntryCollection getIncomeInvoiceEntryCollection(Context ctx) throws BOSException
    {
        IncomeInvoiceEntryCollection retValue = null;
        try {
		    ServiceContext svcCtx =
		        (ServiceContext) createServiceContext(new MetaDataPK("8937f2d8-7b75-4977-8380-0f81065e3ff7"), new Object[]{ctx});

	        invokeServiceBefore(svcCtx);
	        if (!svcCtx.invokeBreak()) {
	            // The service context itself is passed to _getCollection, giving the collection
	            // step access to this call's context object.
	            retValue = (IncomeInvoiceEntryCollection) _getCollection(ctx, svcCtx);
	            svcCtx.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(svcCtx);
	        retValue =
	            (com.dornemex.eas.tm.im.IncomeInvoiceEntryCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
		    throw ex;
		} finally {
			super.cleanUpServiceState();
		}
        return retValue;
    }
	/**
	 * Override point for the unfiltered collection; an override must return an
	 * IncomeInvoiceEntryCollection, because the public getter casts the context's return value to
	 * that type.
	 */
	protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * Collection lookup narrowed by an entity view; the view is both recorded in the context
     * arguments and passed on to _getCollection.
     */
    public IncomeInvoiceEntryCollection getIncomeInvoiceEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        IncomeInvoiceEntryCollection retValue = null;
        try {
		    ServiceContext svcCtx =
		        (ServiceContext) createServiceContext(new MetaDataPK("52fcdbc7-2b9b-4a36-b201-d4f5e815b7db"), new Object[]{ctx, view});

	        invokeServiceBefore(svcCtx);
	        if (!svcCtx.invokeBreak()) {
	            retValue = (IncomeInvoiceEntryCollection) _getCollection(ctx, svcCtx, view);
	            svcCtx.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(svcCtx);
	        retValue =
	            (com.dornemex.eas.tm.im.IncomeInvoiceEntryCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
		    throw ex;
		} finally {
			super.cleanUpServiceState();
		}
        return retValue;
    }
	protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }
    /**
     * Collection lookup by query string, following the same hook sequence as the view-based
     * variant.
     */
    public IncomeInvoiceEntryCollection getIncomeInvoiceEntryCollection(Context ctx, String oql) throws BOSException
    {
        IncomeInvoiceEntryCollection retValue = null;
        try {
		    ServiceContext svcCtx =
		        (ServiceContext) createServiceContext(new MetaDataPK("7b59cfb1-3bbc-4df6-9e22-3fd44f91670f"), new Object[]{ctx, oql});

	        invokeServiceBefore(svcCtx);
	        if (!svcCtx.invokeBreak()) {
	            retValue = (IncomeInvoiceEntryCollection) _getCollection(ctx, svcCtx, oql);
	            svcCtx.setMethodReturnValue(retValue);
	        }
	        invokeServiceAfter(svcCtx);
	        retValue =
	            (com.dornemex.eas.tm.im.IncomeInvoiceEntryCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
		    throw ex;
		} finally {
			super.cleanUpServiceState();
		}
        return retValue;
    }
	protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }
    /**
     * Goes through the public typed getter rather than _getCollection, so the service hooks and
     * cleanup still run; cast then presents the result as a BillEntryBaseCollection.
     */
    public BillEntryBaseCollection getBillEntryBaseCollection(Context ctx) throws BOSException
    {
            return (BillEntryBaseCollection)getIncomeInvoiceEntryCollection(ctx).cast(BillEntryBaseCollection.class);
    }

    public BillEntryBaseCollection getBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
            return (BillEntryBaseCollection)getIncomeInvoiceEntryCollection(ctx, view).cast(BillEntryBaseCollection.class);
    }

    public BillEntryBaseCollection getBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
            return (BillEntryBaseCollection)getIncomeInvoiceEntryCollection(ctx, oql).cast(BillEntryBaseCollection.class);
    }

    /**
     * Same pattern for CoreBillEntryBaseCollection, with one overload per filter form: none,
     * entity view or query string.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
            return (CoreBillEntryBaseCollection)getIncomeInvoiceEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
            return (CoreBillEntryBaseCollection)getIncomeInvoiceEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
            return (CoreBillEntryBaseCollection)getIncomeInvoiceEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Widest collection type; like the others it reuses the typed getter, so any after-hook that
     * alters the return value shows up here too.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
            return (CoreBaseCollection)getIncomeInvoiceEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
            return (CoreBaseCollection)getIncomeInvoiceEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
            return (CoreBaseCollection)getIncomeInvoiceEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }

}
