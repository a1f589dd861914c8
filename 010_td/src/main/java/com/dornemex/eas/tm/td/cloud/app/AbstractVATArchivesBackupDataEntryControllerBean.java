/*
 * Server-side controller base for VATArchivesBackupDataEntry records, built on
 * CoreBillEntryBaseControllerBean. Each get*Info and get*Collection wrapper builds a context from
 * a fixed metadata PK and its arguments, calls invokeServiceBefore, and then calls the matching
 * underscore method unless invokeBreak() is true. It then stores the result, calls
 * invokeServiceAfter and returns the context's stored value, with cleanUpServiceState in finally.
 * There are no mutating wrappers, so no path here calls setRollbackOnly. The CoreBillEntryBase and
 * CoreBase getters reuse the collection reads and cast their result.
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
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.VATArchivesBackupDataEntryCollection;
import com.dornemex.eas.tm.td.cloud.VATArchivesBackupDataEntryInfo;

/**
 * Declares no abstract methods itself; each read override below only defers to
 * CoreBillEntryBaseControllerBean.
 */
public abstract class AbstractVATArchivesBackupDataEntryControllerBean extends CoreBillEntryBaseControllerBean implements VATArchivesBackupDataEntryController
{
    protected AbstractVATArchivesBackupDataEntryControllerBean()
    {
    }
    /**
     * A new BOSObjectType is built from the fixed literal on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1CE87BE0");
    }
    /**
     * Loads one entry by primary key; the result is cast to VATArchivesBackupDataEntryInfo twice,
     * once when it comes from _getValue and again when it is read back from the context.
     */
    public VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array mirrors the parameter order (ctx, pk); each wrapper in this class
            // uses a different metadata PK literal.
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("e3844101-aa53-4980-9977-d24da5b42873"), new Object[]{ctx, pk});
	        invokeServiceBefore(svcCtx);

	        // If invokeBreak() returns true, neither _getValue nor setMethodReturnValue is called
	        // here, so the caller gets whatever the context already holds.
	        if (!svcCtx.invokeBreak()) {
	        	VATArchivesBackupDataEntryInfo retValue = (VATArchivesBackupDataEntryInfo)_getValue(ctx, pk);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            // The context value is returned rather than retValue, so a value set by
            // invokeServiceAfter takes effect.
            return (VATArchivesBackupDataEntryInfo)svcCtx.getMethodReturnValue();
        }
		catch(BOSException ex) {
            // Rethrown as-is; no wrapper in this class calls setRollbackOnly.
            throw ex;
        }
		catch(EASBizException ex) {
            throw ex;
        }
        finally {
            // Executes on both the normal and the exceptional path, after the return value has
            // been read from the context.
            super.cleanUpServiceState();
        }

    }
    /**
     * Override point: a replacement must return a VATArchivesBackupDataEntryInfo or the wrapper's
     * cast throws ClassCastException, while null passes the cast and reaches the caller as null.
     */
    protected com.dornemex.bos.dao.IObjectValue _getValue(Context ctx, IObjectPK pk)  throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same as the pk read, except that the selector is added to the context arguments and
     * forwarded to _getValue.
     */
    public VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("8f435a10-467a-4f04-8ee3-3a5f2bd512b7"), new Object[]{ctx, pk, selector});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	VATArchivesBackupDataEntryInfo retValue = (VATArchivesBackupDataEntryInfo)_getValue(ctx, pk, selector);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (VATArchivesBackupDataEntryInfo)svcCtx.getMethodReturnValue();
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
     * Reads one entry by an OQL string, which is forwarded unchanged.
     */
    public VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("a9d61837-847a-45ad-8056-335de33e72d0"), new Object[]{ctx, oql});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	VATArchivesBackupDataEntryInfo retValue = (VATArchivesBackupDataEntryInfo)_getValue(ctx, oql);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (VATArchivesBackupDataEntryInfo)svcCtx.getMethodReturnValue();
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
     * Collection reads catch only BOSException, matching their throws clause, and pass the context
     * itself into _getCollection.
     */
    public VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(Context ctx) throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("c8a4b1bd-c6d0-43bb-af29-e266f5b99404"), new Object[]{ctx});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	// svcCtx is supplied as the IServiceContext argument alongside ctx.
	        	VATArchivesBackupDataEntryCollection retValue = (VATArchivesBackupDataEntryCollection)_getCollection(ctx, svcCtx);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (VATArchivesBackupDataEntryCollection)svcCtx.getMethodReturnValue();
        }
		catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }

    }
    /**
     * Override point for the unfiltered list; the wrapper casts the result to
     * VATArchivesBackupDataEntryCollection.
     */
    protected com.dornemex.bos.dao.IObjectCollection _getCollection(Context ctx, IServiceContext imPtCtx) throws BOSException
    {
        return super._getCollection(ctx, imPtCtx);
    }


    /**
     * Filtered list: the EntityViewInfo is added to the context arguments and forwarded with
     * svcCtx.
     */
    public VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("cb4cb408-6ddb-4ca3-a0a2-89c085109c6e"), new Object[]{ctx, view});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	VATArchivesBackupDataEntryCollection retValue = (VATArchivesBackupDataEntryCollection)_getCollection(ctx, svcCtx, view);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (VATArchivesBackupDataEntryCollection)svcCtx.getMethodReturnValue();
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
     * List by OQL string, otherwise identical to the view variant.
     */
    public VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new MetaDataPK("9515887b-9397-40c4-8be6-d10083785283"), new Object[]{ctx, oql});
	        invokeServiceBefore(svcCtx);

	        if (!svcCtx.invokeBreak()) {
	        	VATArchivesBackupDataEntryCollection retValue = (VATArchivesBackupDataEntryCollection)_getCollection(ctx, svcCtx, oql);
	        	svcCtx.setMethodReturnValue(retValue);
	        }
	
	        invokeServiceAfter(svcCtx);
            return (VATArchivesBackupDataEntryCollection)svcCtx.getMethodReturnValue();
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
     * Each of these getters calls the matching getVATArchivesBackupDataEntryCollection, so the
     * hooks run as usual, then casts the result to CoreBillEntryBaseCollection through cast.
     */
    public com.dornemex.eas.framework.CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.framework.CoreBillEntryBaseCollection)getVATArchivesBackupDataEntryCollection(ctx).cast(com.dornemex.eas.framework.CoreBillEntryBaseCollection.class);
    }
    public com.dornemex.eas.framework.CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (com.dornemex.eas.framework.CoreBillEntryBaseCollection)getVATArchivesBackupDataEntryCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBillEntryBaseCollection.class);
    }
    public com.dornemex.eas.framework.CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (com.dornemex.eas.framework.CoreBillEntryBaseCollection)getVATArchivesBackupDataEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBillEntryBaseCollection.class);
    }

    /**
     * CoreBase variants use the same delegation, cast to CoreBaseCollection.
     */
    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.framework.CoreBaseCollection)getVATArchivesBackupDataEntryCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (com.dornemex.eas.framework.CoreBaseCollection)getVATArchivesBackupDataEntryCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (com.dornemex.eas.framework.CoreBaseCollection)getVATArchivesBackupDataEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
