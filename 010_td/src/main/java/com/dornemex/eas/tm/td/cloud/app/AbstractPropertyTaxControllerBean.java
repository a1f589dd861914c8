/*
 * Provides typed read and write entry points for PropertyTaxInfo records on top of
 * CoreBillBaseControllerBean. Each public read builds a ServiceContext from its own fixed
 * MetaDataPK and the call's arguments. It then calls invokeServiceBefore and runs the matching
 * protected _getValue or _getCollection hook only when invokeBreak() is false. Finally it calls
 * invokeServiceAfter and returns whatever value the context holds at that point.
 * cleanUpServiceState sits in a finally block, so it runs on every exit path, including
 * exceptions. Writes and the base-typed collection getters build no context of their own: writes
 * delegate straight to the superclass, and the base-typed getters reuse the typed collection
 * reads.
 */
package com.dornemex.eas.tm.td.cloud.app;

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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.PropertyTaxCollection;
import com.dornemex.eas.tm.td.cloud.PropertyTaxInfo;

/**
 * Abstract, so only subclasses are instantiated; the public methods reach the protected underscore
 * hooks by virtual dispatch, which makes those hooks the override points.
 */
public abstract class AbstractPropertyTaxControllerBean extends CoreBillBaseControllerBean implements PropertyTaxController
{
    protected AbstractPropertyTaxControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from the same fixed code on every call, so two calls give
        // distinct objects that carry an identical code.
        return new BOSObjectType("16A3FDE2");
    }

    public PropertyTaxInfo getPropertyTaxInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK is specific to this overload, and the argument array records the
            // parameters in declared order inside the context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5478b746-54fa-58e5-900f-9a16e94a5f64"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When invokeBreak() reports true, the load is skipped and the method returns whatever
            // the context already holds instead of a freshly loaded record.
            if (!svcCtx.invokeBreak()) {
                PropertyTaxInfo retValue = (PropertyTaxInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result comes from svcCtx after invokeServiceAfter, not from retValue, so the
            // caller sees the context's value at that moment; anything there that is not a
            // PropertyTaxInfo raises ClassCastException at this cast.
            return (PropertyTaxInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked types are rethrown unchanged, so callers see the original exception;
            // the finally block still runs before it leaves the method.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Reached on normal return, on a break and on any exception from the hooks or the
            // context calls.
            super.cleanUpServiceState();
        }
    }
    /**
     * Overriding this in a subclass changes what getPropertyTaxInfo loads by key, while the
     * context handling around the call stays the same.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same flow as the key-only read, except that the selector is both recorded in the argument
     * array and passed unchanged to the hook.
     */
    public PropertyTaxInfo getPropertyTaxInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("61e695e2-0e2e-5695-887f-97ad4ca5fda5"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyTaxInfo retValue = (PropertyTaxInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyTaxInfo)svcCtx.getMethodReturnValue();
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
        return super._getValue(ctx, pk, selector);
    }


    /**
     * Looks up one record by an OQL string rather than a primary key; the string goes to the hook
     * exactly as given.
     */
    public PropertyTaxInfo getPropertyTaxInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e586fd48-1ad4-528a-8eb6-8fab80384188"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyTaxInfo retValue = (PropertyTaxInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyTaxInfo)svcCtx.getMethodReturnValue();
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
     * Unlike the reads, the write methods here create no service context and call no before or
     * after step; each passes the typed model directly to the base class.
     */
    public IObjectPK addnew(Context ctx, PropertyTaxInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, PropertyTaxInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, PropertyTaxInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, PropertyTaxInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other writes, so callers need not handle
     * EASBizException here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, PropertyTaxInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection reads declare only BOSException, which is why there is a single catch clause.
     */
    public PropertyTaxCollection getPropertyTaxCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c01686f9-1797-599a-b45d-bf427cc9ba75"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike _getValue, the collection hook also receives svcCtx, giving it the
                // context built for this call.
                PropertyTaxCollection retValue = (PropertyTaxCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyTaxCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public PropertyTaxCollection getPropertyTaxCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The EntityViewInfo is stored in the context's arguments and is also handed to the
            // hook that runs the query.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c4b4f693-6efa-5981-92ce-4acc8d656d43"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyTaxCollection retValue = (PropertyTaxCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyTaxCollection)svcCtx.getMethodReturnValue();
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


    public PropertyTaxCollection getPropertyTaxCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Uses the OQL string as the query, under its own metadata key, separate from the
            // single-record OQL read.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("29814692-a7cf-57a8-af50-a911582543bb"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyTaxCollection retValue = (PropertyTaxCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyTaxCollection)svcCtx.getMethodReturnValue();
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


    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        // Routes through getPropertyTaxCollection, so the call gets the same context, break check
        // and cleanup; cast then presents the result as a CoreBillBaseCollection.
        return (CoreBillBaseCollection)getPropertyTaxCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getPropertyTaxCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getPropertyTaxCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Same routing as the CoreBillBaseCollection getters, but the typed collection is
        // presented as an ObjectBaseCollection.
        return (ObjectBaseCollection)getPropertyTaxCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getPropertyTaxCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getPropertyTaxCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Same routing again, cast to CoreBaseCollection; each of the three overloads picks the
        // typed getter with the matching argument.
        return (CoreBaseCollection)getPropertyTaxCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getPropertyTaxCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getPropertyTaxCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
