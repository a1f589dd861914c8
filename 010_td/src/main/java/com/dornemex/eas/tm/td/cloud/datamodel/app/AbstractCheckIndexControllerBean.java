/*
 * Provides a typed controller for CheckIndexInfo that extends CheckBaseControllerBean rather than
 * the core bill base directly. Each typed read by key, key plus selector, OQL, view or no filter
 * runs the same before-hook, break check, load, after-hook sequence under its own metadata id. It
 * returns the value held by the service context after the after hooks. The protected _getValue and
 * _getCollection hooks forward upward, so they reach the parent controller's overrides. Typed
 * writes only narrow the parameter type and forward.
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
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo;

public abstract class AbstractCheckIndexControllerBean extends CheckBaseControllerBean implements CheckIndexController
{
    /**
     * Protected and empty, so a concrete subclass must supply any construction logic.
     */
    protected AbstractCheckIndexControllerBean()
    {
    }

    /**
     * Overrides the inherited type id with this entity's own fixed id, so code asking this
     * controller for its type gets the index type, not the parent's.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3999162D");
    }

    /**
     * Loads one index record by key. If no before hook breaks, _getValue loads the record; either
     * way the context's value after the after hooks is cast to CheckIndexInfo and returned.
     */
    public CheckIndexInfo getCheckIndexInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Uses a metadata id distinct from the parent's key read, so hooks registered for this
            // call are separate from those for getCheckBaseInfo.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("503d42b4-a7a6-5509-b44d-b17f00b65e40"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook breaks, no load happens and the returned value is whatever that
            // hook left in the context.
            if (!svcCtx.invokeBreak()) {
                CheckIndexInfo retValue = (CheckIndexInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // A ClassCastException is thrown here if the context holds a value that is not a
            // CheckIndexInfo.
            return (CheckIndexInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Always reached, whether the sequence completes or any step throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * The super call resolves through CheckBaseControllerBean, so any override of _getValue there
     * also applies to index loads.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same sequence as the key read, with the selector included in the hook arguments and passed
     * to the load.
     */
    public CheckIndexInfo getCheckIndexInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("48810aa9-a905-5ce6-b7a3-8097508fd574"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckIndexInfo retValue = (CheckIndexInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckIndexInfo)svcCtx.getMethodReturnValue();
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
     * The record is chosen by an OQL string instead of a key. The hook sequence and result
     * handling are unchanged.
     */
    public CheckIndexInfo getCheckIndexInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d09e7a8e-b35a-5750-a088-532a710e7423"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckIndexInfo retValue = (CheckIndexInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckIndexInfo)svcCtx.getMethodReturnValue();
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
     * Writes open no service context in this class and forward straight to the parent controller
     * with the narrowed type.
     */
    public IObjectPK addnew(Context ctx, CheckIndexInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, CheckIndexInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, CheckIndexInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, CheckIndexInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Only BOSException is declared, matching the parent's updateBigObject signature.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CheckIndexInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Unfiltered collection read. Only BOSException is caught, since neither the hooks nor the
     * load declare EASBizException.
     */
    public CheckIndexCollection getCheckIndexCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("71e63448-7693-597f-ba10-9a862c1f88f0"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The context is passed into the load, so an overriding hook can consult it while
                // building the collection.
                CheckIndexCollection retValue = (CheckIndexCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckIndexCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards to the parent chain. Overriding it changes the result of
     * getCheckIndexCollection(ctx).
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Filtered by an EntityViewInfo that is given to both the hooks and the load.
     */
    public CheckIndexCollection getCheckIndexCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4891911c-4b45-58f1-a714-e10fd8e9d676"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckIndexCollection retValue = (CheckIndexCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckIndexCollection)svcCtx.getMethodReturnValue();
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
     * Filtered by an OQL string. This is otherwise identical to the view-based read.
     */
    public CheckIndexCollection getCheckIndexCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("83d8b82d-e2e9-5d42-a3d3-1bc8d03fcddb"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckIndexCollection retValue = (CheckIndexCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckIndexCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards the OQL load upward; subclasses override it to change OQL-based collection results.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

}
