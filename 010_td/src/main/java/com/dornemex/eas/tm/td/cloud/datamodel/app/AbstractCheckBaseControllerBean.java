/*
 * Provides a typed controller for CheckBaseInfo on top of CoreBillBaseControllerBean. Each typed
 * read opens a service context under its own fixed metadata id and runs the before hooks. Unless
 * the context reports a break, it calls the matching protected _getValue or _getCollection hook.
 * It then runs the after hooks and returns whatever the context holds. The protected hooks only
 * forward to the superclass, so a subclass can replace the load and keep the hook sequence. Writes
 * and the supertype collection getters open no context here: writes forward straight to the
 * superclass, and the getters reuse the typed collection readers.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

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
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseInfo;

public abstract class AbstractCheckBaseControllerBean extends CoreBillBaseControllerBean implements CheckBaseController
{
    /**
     * Protected and empty, so instances come only from a concrete subclass, and all setup is left
     * to the superclass.
     */
    protected AbstractCheckBaseControllerBean()
    {
    }

    /**
     * Returns a fresh BOSObjectType built from a fixed id on every call. A subclass may override
     * it, and AbstractCheckIndexControllerBean does so with a different id.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9EBF8216");
    }

    /**
     * Loads one record by primary key through the service hook sequence. Example: the before hooks
     * run without a break, _getValue(ctx, pk) loads the record, setMethodReturnValue stores it,
     * the after hooks run, and the stored value is returned.
     */
    public CheckBaseInfo getCheckBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The arguments are packed in the method's own parameter order, so the hooks see
            // exactly the values the caller passed.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1d3fcbce-9d13-569a-a913-ef7a160ff01c"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If a before hook requests a break, the load is skipped entirely and the method
            // returns whatever value the context already holds.
            if (!svcCtx.invokeBreak()) {
                CheckBaseInfo retValue = (CheckBaseInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value is read only after invokeServiceAfter, so it is what the context holds
            // once the after hooks have run. A value of another type fails here with a
            // ClassCastException.
            return (CheckBaseInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including when createServiceContext, a hook or the load
            // throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * This is the point where the wrapper does the real load, and here it only delegates upward.
     * An override in a subclass changes what getCheckBaseInfo returns, and the before and after
     * hooks still surround it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Works like the key-only read, but under a separate metadata id. The selector is also handed
     * to the hooks and to the load.
     */
    public CheckBaseInfo getCheckBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4e0a67b9-4efb-5729-a048-900f4102b60b"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckBaseInfo retValue = (CheckBaseInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckBaseInfo)svcCtx.getMethodReturnValue();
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
     * Works like the key-only read, but the record is chosen by an OQL string, and that string is
     * exposed to the hooks.
     */
    public CheckBaseInfo getCheckBaseInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1a202942-5c87-5e75-841e-95410aa48e87"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckBaseInfo retValue = (CheckBaseInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckBaseInfo)svcCtx.getMethodReturnValue();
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
     * Typed write entry points only narrow the parameter type to CheckBaseInfo and forward as is.
     * Unlike the reads, they open no service context in this class.
     */
    public IObjectPK addnew(Context ctx, CheckBaseInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, CheckBaseInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, CheckBaseInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, CheckBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so unlike the other writes it cannot surface an EASBizException
     * to callers.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CheckBaseInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Only BOSException is caught, because that is all the collection path declares. Unlike
     * _getValue, the load receives svcCtx itself, so the hook can read the context's state.
     */
    public CheckBaseCollection getCheckBaseCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7c47cfff-fcfd-5056-97e2-09b1625a602c"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckBaseCollection retValue = (CheckBaseCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckBaseCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards the unfiltered load upward. Subclasses override it to change what every
     * getCheckBaseCollection(ctx) caller, including the supertype getters below, receives.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Same sequence as the unfiltered read. The EntityViewInfo is given both to the hooks and to
     * the load.
     */
    public CheckBaseCollection getCheckBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6c97b6a8-794b-572e-a301-574967050165"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckBaseCollection retValue = (CheckBaseCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckBaseCollection)svcCtx.getMethodReturnValue();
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
     * The OQL string takes the place of the view. Otherwise the sequence matches the other
     * collection reads.
     */
    public CheckBaseCollection getCheckBaseCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("15f2723b-69c4-577a-90fd-5a84913ccd36"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckBaseCollection retValue = (CheckBaseCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckBaseCollection)svcCtx.getMethodReturnValue();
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
     * The supertype getters run the full typed read and then cast() the result to the requested
     * collection type. Example: getCoreBillBaseCollection(ctx, view) runs
     * getCheckBaseCollection(ctx, view) with its hooks, then casts the CheckBaseCollection to
     * CoreBillBaseCollection.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getCheckBaseCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getCheckBaseCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getCheckBaseCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * ObjectBaseCollection getters go through the same typed reads, so hooks and breaks apply to
     * them too.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getCheckBaseCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getCheckBaseCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getCheckBaseCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection getters go through the same typed reads as well.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCheckBaseCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCheckBaseCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCheckBaseCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
