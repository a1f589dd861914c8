/*
 * Serves reads of IndustryGroup records on the server: one record by primary key, by key plus
 * selector or by an OQL string, and collections unfiltered, by view or by OQL. Every typed getter
 * opens a service context under a fixed metadata key and runs the before-hooks. Unless a hook
 * breaks the call, it then runs the matching protected _getValue or _getCollection step, runs the
 * after-hooks, and returns whatever value the context then holds. The DataBase, ObjectBase and
 * CoreBase collection getters all go through the typed collection getters, so the same hooks and
 * cleanup apply to them.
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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.IndustryGroupCollection;
import com.dornemex.eas.tm.td.cloud.IndustryGroupInfo;

/**
 * Abstract. A concrete controller extends it and may override the protected _getValue and
 * _getCollection steps, which here only defer to DataBaseControllerBean.
 */
public abstract class AbstractIndustryGroupControllerBean extends DataBaseControllerBean implements IndustryGroupController
{
    protected AbstractIndustryGroupControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // The fixed type code that identifies this entity to the framework. A new BOSObjectType is
        // built on every call.
        return new BOSObjectType("39E03C8D");
    }

    public IndustryGroupInfo getIndustryGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata key names this one overload, so hooks registered for it receive the
            // args array in the order ctx, pk.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6976f0d9-be3f-534f-add3-c1125ca01053"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // invokeBreak is true when a before-hook has cut the call short. The record is then
            // not read, and the result comes only from the context's stored return value.
            if (!svcCtx.invokeBreak()) {
                IndustryGroupInfo retValue = (IndustryGroupInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading back from the context rather than from retValue lets an after-hook replace
            // the result. A stored value that is not an IndustryGroupInfo fails here with
            // ClassCastException.
            return (IndustryGroupInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success, on a break and on an exception alike, so per-call service state
            // never outlives this call.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the primary-key lookup. getIndustryGroupInfo casts what it returns, so an
     * override must return an IndustryGroupInfo.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public IndustryGroupInfo getIndustryGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same flow as the plain key lookup, under its own metadata key. The selector travels
            // in the args array, so hooks see it as well as the key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("38e14a0e-c4c3-5d9e-8806-3339c7b92b08"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IndustryGroupInfo retValue = (IndustryGroupInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IndustryGroupInfo)svcCtx.getMethodReturnValue();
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
     * One record by an OQL string. The string reaches _getValue unchanged, and no checking is done
     * on it here.
     */
    public IndustryGroupInfo getIndustryGroupInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("996d0fc6-d9c6-5938-8408-0a3684e349be"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IndustryGroupInfo retValue = (IndustryGroupInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IndustryGroupInfo)svcCtx.getMethodReturnValue();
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
     * Loads the collection with no filter given here. Only BOSException is caught because the
     * collection steps declare nothing else.
     */
    public IndustryGroupCollection getIndustryGroupCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e6a051e4-9c87-54e9-8eb8-53a94ea46d22"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the single-record steps, the collection step receives the service context
                // itself, the same one the hooks ran against.
                IndustryGroupCollection retValue = (IndustryGroupCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IndustryGroupCollection)svcCtx.getMethodReturnValue();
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


    public IndustryGroupCollection getIndustryGroupCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view object is both handed to the hooks in the args array and passed on to
            // _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("faf3b494-8a7f-5b04-b58d-f8e327d6ecad"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IndustryGroupCollection retValue = (IndustryGroupCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IndustryGroupCollection)svcCtx.getMethodReturnValue();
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


    public IndustryGroupCollection getIndustryGroupCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL variant of the collection read. The string is passed through to _getCollection
            // as given.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9fbf34c9-c90b-59e9-a371-7fe207ea1bc1"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IndustryGroupCollection retValue = (IndustryGroupCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IndustryGroupCollection)svcCtx.getMethodReturnValue();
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


    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        // Goes through getIndustryGroupCollection so that its hooks and cleanup apply, then
        // re-types the result with cast. A null result from that getter would fail here with
        // NullPointerException.
        return (DataBaseCollection)getIndustryGroupCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getIndustryGroupCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getIndustryGroupCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // ObjectBase views of the same three lookups, each reusing the matching typed getter.
        return (ObjectBaseCollection)getIndustryGroupCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getIndustryGroupCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getIndustryGroupCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // CoreBase views with the same delegation. The nine generic getters differ only in the
        // target collection class.
        return (CoreBaseCollection)getIndustryGroupCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getIndustryGroupCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getIndustryGroupCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
