/*
 * Server-side controller base for property room certificate entry rows, a bill-entry entity. Reads
 * by key, key with selector, or OQL, and collection reads with no filter, a view or OQL, all share
 * one sequence per call: create a ServiceContext from a per-method metadata key and the arguments,
 * run before-hooks, fetch unless broken, run after-hooks, return the context's value, then clean
 * up in finally. The generic bill-entry and core collection getters call the typed collection
 * getters and recast the result. Only read methods are overridden here; writes come from the
 * superclass.
 */
package com.dornemex.eas.tm.td.cloud.app;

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
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.PropertyRoomCerEntryCollection;
import com.dornemex.eas.tm.td.cloud.PropertyRoomCerEntryInfo;

public abstract class AbstractPropertyRoomCerEntryControllerBean extends CoreBillEntryBaseControllerBean implements PropertyRoomCerEntryController
{
    protected AbstractPropertyRoomCerEntryControllerBean()
    {
    }

    /**
     * Returns the constant type code binding this controller to its entity, as a new BOSObjectType
     * per call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("6357F3A6");
    }

    /**
     * Fetches one entry row by primary key inside the hook sequence; exceptions of either declared
     * type are rethrown as they arrive.
     */
    public PropertyRoomCerEntryInfo getPropertyRoomCerEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata key identifies this overload to the service framework; the array holds
            // the caller's arguments in parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f39e247d-be38-5d9f-8a69-60cc3d0e5a28"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If a before-hook set the break flag, no fetch happens and the return value is
            // whatever the context already carries.
            if (!svcCtx.invokeBreak()) {
                PropertyRoomCerEntryInfo retValue = (PropertyRoomCerEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // After-hooks run on both paths, before the value is read back.
            invokeServiceAfter(svcCtx);
            // The caller gets the context's value, not retValue directly, so anything stored
            // during the after-hooks wins; a wrong type throws ClassCastException.
            return (PropertyRoomCerEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit so the per-call service state is always cleaned up.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key-based load; the default delegates to the superclass and stays
     * wrapped by the hooks.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Key-based read whose selector is carried in the argument array and passed to the fetch.
     */
    public PropertyRoomCerEntryInfo getPropertyRoomCerEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("24ffbe66-adf6-57d3-a2d2-f1d2fff43967"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyRoomCerEntryInfo retValue = (PropertyRoomCerEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyRoomCerEntryInfo)svcCtx.getMethodReturnValue();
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
     * Single-row read by OQL string, wrapped like the others; the query goes through unchecked.
     */
    public PropertyRoomCerEntryInfo getPropertyRoomCerEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f822666f-43a3-56f6-9e89-beaf8e00746f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyRoomCerEntryInfo retValue = (PropertyRoomCerEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyRoomCerEntryInfo)svcCtx.getMethodReturnValue();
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
     * Fetches all entry rows; only BOSException is caught and rethrown since nothing else is
     * declared.
     */
    public PropertyRoomCerEntryCollection getPropertyRoomCerEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ccb48ffc-1069-5f1f-b790-3b73e87405a1"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection fetch is given the service context as well as the caller's
                // context.
                PropertyRoomCerEntryCollection retValue = (PropertyRoomCerEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyRoomCerEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable unfiltered collection fetch, delegating to the superclass with the same context
     * the hooks used.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Collection read restricted by an EntityViewInfo, forwarded unchanged to the fetch.
     */
    public PropertyRoomCerEntryCollection getPropertyRoomCerEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1196c6ac-0d64-5879-a924-af183e5a512d"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyRoomCerEntryCollection retValue = (PropertyRoomCerEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyRoomCerEntryCollection)svcCtx.getMethodReturnValue();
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
     * Collection read by OQL string, using its own metadata key within the same sequence.
     */
    public PropertyRoomCerEntryCollection getPropertyRoomCerEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("984efc22-568b-5e91-9dbb-20ff000b3884"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyRoomCerEntryCollection retValue = (PropertyRoomCerEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyRoomCerEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the OQL collection fetch only; the other overloads keep their own
     * delegation.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * For callers typed against bill-entry collections: it calls
     * getPropertyRoomCerEntryCollection, so the hook sequence and cleanup run, then cast() rewraps
     * the result.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getPropertyRoomCerEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getPropertyRoomCerEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getPropertyRoomCerEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same delegation widened to CoreBaseCollection; a null typed collection would throw
     * NullPointerException at cast().
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getPropertyRoomCerEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getPropertyRoomCerEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getPropertyRoomCerEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
