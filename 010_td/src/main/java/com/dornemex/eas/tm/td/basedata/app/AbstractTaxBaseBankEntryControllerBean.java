/*
 * Exposes typed read, write and collection calls for TaxBaseBankEntryInfo records on top of
 * DataBaseControllerBean. Each typed read builds a ServiceContext under its own MetaDataPK and
 * runs the before-interceptors. Unless a break was signalled, it then calls the matching protected
 * underscore hook and stores the result in the context. It runs the after-interceptors and returns
 * whatever value the context then holds. The hooks only forward to the base controller, so
 * subclasses change loading by overriding them. The widened DataBase, ObjectBase and CoreBase
 * collection getters all go back through the typed collection getters.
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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.TaxBaseBankEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseBankEntryInfo;

/**
 * Declares no abstract methods of its own, so a subclass needs to override only the underscore
 * hooks whose behaviour it changes.
 */
public abstract class AbstractTaxBaseBankEntryControllerBean extends DataBaseControllerBean implements TaxBaseBankEntryController
{
    /**
     * Empty body and no fields: every piece of per-call state lives in the ServiceContext that
     * each intercepted method creates.
     */
    protected AbstractTaxBaseBankEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built on every call from the same fixed type code.
        return new BOSObjectType("47F25CAC");
    }

    public TaxBaseBankEntryInfo getTaxBaseBankEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK identifies this particular overload, and the Object[] repeats the
            // arguments in signature order so interceptors see exactly what the caller passed.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bd4d7b57-1cdd-5bfe-ba4e-dfc91fc98169"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If an interceptor in invokeServiceBefore sets the break flag, _getValue is skipped
            // and nothing is stored here, but invokeServiceAfter below still runs.
            if (!svcCtx.invokeBreak()) {
                TaxBaseBankEntryInfo retValue = (TaxBaseBankEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than from retValue, so the caller
            // gets whatever the context holds after the after-interceptors, including after a
            // break.
            return (TaxBaseBankEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Failures are rethrown unchanged, with no rollback marked for a failed read; the
            // finally block still runs.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Sits in finally so the per-call service state is cleaned up even when an interceptor
            // or _getValue throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for loading one record by primary key. The typed getter casts whatever this
     * returns to TaxBaseBankEntryInfo, so an override returning another type makes that cast throw
     * ClassCastException.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxBaseBankEntryInfo getTaxBaseBankEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same before/hook/after sequence as the pk-only overload, under its own MetaDataPK,
            // with selector passed as the third interceptor argument.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("22200b3f-1ea5-5ca0-b21f-8fb018a73c2b"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseBankEntryInfo retValue = (TaxBaseBankEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBankEntryInfo)svcCtx.getMethodReturnValue();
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
    /**
     * Override point for the selector variant; its result must also be a TaxBaseBankEntryInfo for
     * the caller's cast.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    public TaxBaseBankEntryInfo getTaxBaseBankEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string is passed unchanged to the interceptors and to _getValue.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("11006f8b-7942-5322-8489-df4988ab8f39"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseBankEntryInfo retValue = (TaxBaseBankEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBankEntryInfo)svcCtx.getMethodReturnValue();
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
     * The write methods skip the ServiceContext sequence and call the base controller directly.
     * This class therefore adds no before/after interception around inserts or updates.
     */
    public IObjectPK addnew(Context ctx, TaxBaseBankEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxBaseBankEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxBaseBankEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxBaseBankEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so an EASBizException cannot escape this forwarding call.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxBaseBankEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public TaxBaseBankEntryCollection getTaxBaseBankEntryCollection(Context ctx) throws BOSException
    {
        try {
            // Unfiltered read. Unlike _getValue, the collection hook also receives svcCtx itself,
            // so the base loader is given access to the current service context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("45e8eab7-2f1f-527f-a4c6-3013150c3c1f"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseBankEntryCollection retValue = (TaxBaseBankEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBankEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the unfiltered load; its result is cast to TaxBaseBankEntryCollection by
     * the caller.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public TaxBaseBankEntryCollection getTaxBaseBankEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view is passed both in the interceptor arguments and to the hook, so an
            // interceptor sees the same view object the loader uses.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d5fb875e-8eb4-58e3-b79e-218b2ac23987"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseBankEntryCollection retValue = (TaxBaseBankEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBankEntryCollection)svcCtx.getMethodReturnValue();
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


    public TaxBaseBankEntryCollection getTaxBaseBankEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // The OQL variant follows the same sequence; the string reaches _getCollection
            // untouched.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("de7ef303-b9a9-5c58-8f7e-b3e19e944d18"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseBankEntryCollection retValue = (TaxBaseBankEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseBankEntryCollection)svcCtx.getMethodReturnValue();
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
     * Goes back through getTaxBaseBankEntryCollection, so interception runs once under that
     * getter's MetaDataPK. The typed collection is then asked for its DataBaseCollection form via
     * cast.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTaxBaseBankEntryCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxBaseBankEntryCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxBaseBankEntryCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * The ObjectBaseCollection getters take the same route, so interceptors bound to the typed
     * collection getter also govern these calls.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBaseBankEntryCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBaseBankEntryCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBaseBankEntryCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * The CoreBaseCollection getters likewise fire only the typed getter's interception, never one
     * of their own.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseBankEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseBankEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseBankEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
