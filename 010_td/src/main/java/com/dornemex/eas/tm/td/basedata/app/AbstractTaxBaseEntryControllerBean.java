/*
 * Exposes typed read, write and collection calls for TaxBaseEntryInfo rows on top of
 * CoreBillEntryBaseControllerBean. Each typed read creates a ServiceContext under its own
 * MetaDataPK and runs the before-interceptors. Unless a break is set, it then calls a protected
 * underscore hook and stores the result in the context. It runs the after-interceptors, returns
 * the context's value and cleans up in finally. The hooks forward to the base controller, so
 * subclasses override them to change loading. Write methods forward directly, and the widened
 * CoreBillEntryBase and CoreBase collection getters go back through the typed collection getters.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection;

/**
 * Declares no abstract methods of its own, so a subclass overrides only the hooks it needs.
 */
public abstract class AbstractTaxBaseEntryControllerBean extends CoreBillEntryBaseControllerBean implements TaxBaseEntryController
{
    /**
     * Empty constructor and no fields: all per-call state is held in the ServiceContext each
     * method builds.
     */
    protected AbstractTaxBaseEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Each call yields a new BOSObjectType from the same fixed type code.
        return new BOSObjectType("A856C888");
    }

    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo getTaxBaseEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK marks this overload for interceptors, and the argument array mirrors
            // the signature order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4c1a695b-fe12-5d7f-be1a-84254b9cdea3"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break from invokeServiceBefore skips _getValue and stores nothing here;
            // invokeServiceAfter still runs.
            if (!svcCtx.invokeBreak()) {
                com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The caller receives the context's value, not retValue, so anything set on the
            // context after _getValue is what comes back.
            return (com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown as is; reads never call setRollbackOnly, and the finally block still cleans
            // up.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Placed in finally so cleanup also happens when an interceptor or the hook throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for primary-key loading. The getter casts the result to TaxBaseEntryInfo, so
     * returning another type fails with ClassCastException.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo getTaxBaseEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same sequence as the pk-only lookup, under a separate MetaDataPK and with selector
            // as the third interceptor argument.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9f16dd88-9585-5e42-b7e2-319caf568af0"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        // Forwards the selector to CoreBillEntryBaseControllerBean unchanged.
        return super._getValue(ctx, pk, selector);
    }


    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo getTaxBaseEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL variant passes the string untouched to both the interceptors and _getValue.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("53cedfe8-1f16-54e8-9d64-5a54a3404f9b"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * Inserts and updates call the base controller directly, with no before/after interception
     * added by this class.
     */
    public IObjectPK addnew(Context ctx, com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so no EASBizException can escape this forwarding call.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection getTaxBaseEntryCollection(Context ctx) throws BOSException
    {
        try {
            // Unfiltered read. The hook receives svcCtx as well, giving the base loader the
            // current service context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0c1e13a8-991e-5a3d-a0ed-80dc262485c1"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the unfiltered load; its result must be a TaxBaseEntryCollection for the
     * caller's cast.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection getTaxBaseEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view is shared between the interceptor arguments and the hook, so both see the
            // same object.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c067f374-c38c-547e-88ad-6c5eda0a7f3a"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection getTaxBaseEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // The OQL collection read follows the same order under its own MetaDataPK.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("479d1d4a-1b2a-572f-9326-9f473e644af3"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection retValue = (com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * Goes through getTaxBaseEntryCollection, so interception runs once under that getter's key.
     * The typed collection is then asked for its CoreBillEntryBaseCollection form via cast.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxBaseEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxBaseEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxBaseEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * The CoreBaseCollection getters take the same route, so interceptors on the typed getter
     * govern them too.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
