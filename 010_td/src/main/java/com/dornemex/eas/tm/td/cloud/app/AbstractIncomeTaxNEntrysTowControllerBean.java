/*
 * Typed server-side access to IncomeTaxNEntrysTowInfo records, built on
 * CoreBillEntryBaseControllerBean. Each read creates a ServiceContext from its own metadata id and
 * the call's arguments, then runs the before-stage. It fetches through a protected hook unless
 * that stage breaks the call, and stores the result in the context. It then runs the after-stage
 * and returns what the context holds, and finally always performs cleanup. Write methods go
 * straight to the superclass without this wrapping, and the base-type collection getters call the
 * typed ones, so those reads pass through the same stages.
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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNEntrysTowCollection;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNEntrysTowInfo;

/**
 * Abstract; a subclass can override the protected hooks to change fetching while the public
 * methods keep the stage handling.
 */
public abstract class AbstractIncomeTaxNEntrysTowControllerBean extends CoreBillEntryBaseControllerBean implements IncomeTaxNEntrysTowController
{
    protected AbstractIncomeTaxNEntrysTowControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from one fixed code on each call, so the reported object type
     * never varies between instances.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("656729BB");
    }

    public IncomeTaxNEntrysTowInfo getIncomeTaxNEntrysTowInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata id picks out this overload, and the argument array lists the parameters
            // in their declared order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ac70ba13-d1c7-5b0c-9602-3d6d63e95371"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the before-stage has broken the call, _getValue is not invoked and no read
            // takes place.
            if (!svcCtx.invokeBreak()) {
                IncomeTaxNEntrysTowInfo retValue = (IncomeTaxNEntrysTowInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Reached with or without a fetch, so the after-stage runs for broken calls too.
            invokeServiceAfter(svcCtx);
            // Whatever the context holds now is returned, not retValue directly; a stored value of
            // the wrong type fails this cast with ClassCastException.
            return (IncomeTaxNEntrysTowInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including exceptions and broken calls.
            super.cleanUpServiceState();
        }
    }
    /**
     * A plain delegation, so an override alters the pk read's result while the stages stay intact.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * The selector is added to the argument array and forwarded to the hook.
     */
    public IncomeTaxNEntrysTowInfo getIncomeTaxNEntrysTowInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("95d22c60-aaef-5acc-8db5-233ec8231f6e"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IncomeTaxNEntrysTowInfo retValue = (IncomeTaxNEntrysTowInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNEntrysTowInfo)svcCtx.getMethodReturnValue();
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
     * Same flow for an OQL string, which the hook receives unchanged.
     */
    public IncomeTaxNEntrysTowInfo getIncomeTaxNEntrysTowInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("73df0641-1a6f-5113-a180-d18327c3159b"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IncomeTaxNEntrysTowInfo retValue = (IncomeTaxNEntrysTowInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNEntrysTowInfo)svcCtx.getMethodReturnValue();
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
     * Writes narrow the model to this entry type and call the superclass directly, with no
     * ServiceContext built for them in this class.
     */
    public IObjectPK addnew(Context ctx, IncomeTaxNEntrysTowInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * The caller provides the pk for the new record.
     */
    public void addnew(Context ctx, IObjectPK pk, IncomeTaxNEntrysTowInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, IncomeTaxNEntrysTowInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Forwards the selector with the model to the superclass.
     */
    public void updatePartial(Context ctx, IncomeTaxNEntrysTowInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, IncomeTaxNEntrysTowInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection reads throw only BOSException, so one catch clause suffices; the stage flow
     * matches the value reads.
     */
    public IncomeTaxNEntrysTowCollection getIncomeTaxNEntrysTowCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("26391fe8-8b2b-53e7-8ed2-9034d0465be6"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The hook receives svcCtx in addition to ctx.
                IncomeTaxNEntrysTowCollection retValue = (IncomeTaxNEntrysTowCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNEntrysTowCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Having svcCtx lets an override consult the current call's service context while it builds
     * the collection.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * The view is recorded in the argument array and handed to the hook.
     */
    public IncomeTaxNEntrysTowCollection getIncomeTaxNEntrysTowCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8881be4d-9d65-56e7-b955-4b7b97674763"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IncomeTaxNEntrysTowCollection retValue = (IncomeTaxNEntrysTowCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNEntrysTowCollection)svcCtx.getMethodReturnValue();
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
     * Same flow keyed by an OQL string.
     */
    public IncomeTaxNEntrysTowCollection getIncomeTaxNEntrysTowCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("59df6212-cf18-5598-922a-4a19fb023b39"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IncomeTaxNEntrysTowCollection retValue = (IncomeTaxNEntrysTowCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeTaxNEntrysTowCollection)svcCtx.getMethodReturnValue();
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


    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        // Reuses the typed getter so the service stages run once, then cast converts the result to
        // CoreBillEntryBaseCollection. Example: getCoreBillEntryBaseCollection(ctx, oql) calls
        // getIncomeTaxNEntrysTowCollection(ctx, oql), which calls _getCollection(ctx, svcCtx,
        // oql).
        return (CoreBillEntryBaseCollection)getIncomeTaxNEntrysTowCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getIncomeTaxNEntrysTowCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getIncomeTaxNEntrysTowCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Same route, converting to the higher CoreBaseCollection type.
        return (CoreBaseCollection)getIncomeTaxNEntrysTowCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getIncomeTaxNEntrysTowCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getIncomeTaxNEntrysTowCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
