/*
 * Typed server-side access to IncomeTaxInfo objects on top of CoreBillBaseControllerBean. Each
 * read by pk, by pk plus selector, by OQL or by collection query builds a ServiceContext from its
 * own metadata id and its arguments, then runs the before-stage. It calls a protected fetch hook
 * only if that stage did not break the call, and stores the result in the context. It then runs
 * the after-stage and returns the value held in the context, with cleanup always run in finally.
 * Writes go straight to the superclass, and the base-type collection getters reuse the typed
 * getters, so their reads pass through the same stages.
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
import com.dornemex.eas.tm.td.cloud.IncomeTaxCollection;
import com.dornemex.eas.tm.td.cloud.IncomeTaxInfo;

/**
 * Abstract, so a subclass is what gets instantiated; it can override the protected fetch hooks and
 * keep the stage handling of the public methods.
 */
public abstract class AbstractIncomeTaxControllerBean extends CoreBillBaseControllerBean implements IncomeTaxController
{
    protected AbstractIncomeTaxControllerBean()
    {
    }

    /**
     * A fresh BOSObjectType is built from a fixed code on each call, so every instance reports the
     * same object type.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D293908D");
    }

    public IncomeTaxInfo getIncomeTaxInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata id names this overload; the argument array mirrors its parameters in
            // order, ctx then pk.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("08a0f50a-b483-55ba-a2ac-95c87bbe0ee0"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A true invokeBreak() means the before-stage stopped the call, so _getValue is
            // skipped and no fetch happens.
            if (!svcCtx.invokeBreak()) {
                IncomeTaxInfo retValue = (IncomeTaxInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs after a fetch and also after a break, so the after-stage is reached on every
            // non-throwing path.
            invokeServiceAfter(svcCtx);
            // Returns the context's value rather than retValue, so the caller gets whatever the
            // context holds at this point; a stored value of another type fails this cast with
            // ClassCastException.
            return (IncomeTaxInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // In finally, so cleanup happens after success, after a break and after an exception
            // alike.
            super.cleanUpServiceState();
        }
    }
    /**
     * Only delegates, so overriding it changes the pk read's result without touching the
     * surrounding stages.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * The selector joins ctx and pk in the argument array and is forwarded to the hook as is.
     */
    public IncomeTaxInfo getIncomeTaxInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3d8d11b2-784a-5992-b2cd-9869f699ccf0"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IncomeTaxInfo retValue = (IncomeTaxInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxInfo)svcCtx.getMethodReturnValue();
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
     * The OQL string is passed to the hook untouched; the flow matches the pk read.
     */
    public IncomeTaxInfo getIncomeTaxInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("be017b87-d7a2-51e4-835e-94ce53a0db7b"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IncomeTaxInfo retValue = (IncomeTaxInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxInfo)svcCtx.getMethodReturnValue();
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
     * Writes narrow the model to IncomeTaxInfo and go directly to the superclass; no
     * ServiceContext is built for them in this class.
     */
    public IObjectPK addnew(Context ctx, IncomeTaxInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Takes the pk from the caller instead of returning a new one.
     */
    public void addnew(Context ctx, IObjectPK pk, IncomeTaxInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, IncomeTaxInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Model and selector go together to the superclass.
     */
    public void updatePartial(Context ctx, IncomeTaxInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other writes.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, IncomeTaxInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection reads declare only BOSException, hence one catch clause; otherwise the flow is
     * the same as the value reads.
     */
    public IncomeTaxCollection getIncomeTaxCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("07534295-4bf0-5135-a203-4659ef63fbba"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // svcCtx is passed into the hook as well as ctx.
                IncomeTaxCollection retValue = (IncomeTaxCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Receiving svcCtx lets an override consult the current call's service context while it builds
     * the collection.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * The view is both recorded in the argument array and passed to the hook.
     */
    public IncomeTaxCollection getIncomeTaxCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("32d96941-8e4a-5e4f-9968-7dea4eb10bc9"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IncomeTaxCollection retValue = (IncomeTaxCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxCollection)svcCtx.getMethodReturnValue();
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


    /**
     * Same flow for an OQL string.
     */
    public IncomeTaxCollection getIncomeTaxCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("01c524bc-933c-55ad-b2ff-5c60171c2be5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IncomeTaxCollection retValue = (IncomeTaxCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxCollection)svcCtx.getMethodReturnValue();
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
        // Runs the typed getter, and with it the service stages, once, then uses cast to convert
        // the result to CoreBillBaseCollection. Example: getCoreBillBaseCollection(ctx, view)
        // calls getIncomeTaxCollection(ctx, view), which calls _getCollection(ctx, svcCtx, view).
        return (CoreBillBaseCollection)getIncomeTaxCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getIncomeTaxCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getIncomeTaxCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Same route, converting to ObjectBaseCollection for the interfaces that ask for that
        // type.
        return (ObjectBaseCollection)getIncomeTaxCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getIncomeTaxCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getIncomeTaxCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Same route again, converting to CoreBaseCollection.
        return (CoreBaseCollection)getIncomeTaxCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getIncomeTaxCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getIncomeTaxCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
