/*
 * Server-side controller for the ParamIm entity. Each public method builds a ServiceContext from a
 * metadata key and its arguments, runs the before-service handlers, calls the matching protected
 * hook unless a handler set the break flag, runs the after-service handlers, and then returns the
 * value stored in the context. The finally block cleans up the service state after every call.
 * Most hooks pass straight to ObjectBaseControllerBean; the exception is _getParamByOpera, which
 * subclasses must supply. The ObjectBase and CoreBase collection getters reuse
 * getParamImCollection, so the same handlers fire before the result is cast.
 */
package com.dornemex.eas.tm.im.app;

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
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.tm.im.ParamImCollection;
import com.dornemex.eas.tm.im.ParamImInfo;

import java.util.List;

public abstract class AbstractParamImControllerBean extends ObjectBaseControllerBean implements ParamImController 
{
    protected  AbstractParamImControllerBean()
    {
    }

    /**
     * The framework uses this entity type to resolve metadata and the persistence mapping for this
     * controller.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("72AEB94A");
    }

    public ParamImInfo getParamImInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try {
            // The value returned is read back from the service context, not from the local
            // variable. That lets an after-handler replace the result, and when invokeBreak is
            // true the hook never runs and whatever a before-handler stored is returned instead.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ea5566f6-0b8d-40e6-a089-0711a1bead08"),new Object[]{ctx,pk});invokeServiceBefore(svcCtx);if(!svcCtx.invokeBreak()){ParamImInfo retValue = (ParamImInfo)_getValue(ctx, pk); svcCtx.setMethodReturnValue(retValue);}invokeServiceAfter(svcCtx);return (ParamImInfo) svcCtx.getMethodReturnValue();

        }catch (BOSException ex) {
            // Read methods rethrow unchanged and do not mark the transaction for rollback, unlike
            // getParamByOpera.
            throw ex;

        }catch (EASBizException e) {
            throw e;
        }
finally {
                                // Cleanup runs on success and on failure, so per-call service
                                // state cannot leak into the next call on this bean.
                                super.cleanUpServiceState();

        }
    }

    /**
     * This is the override point for the plain primary-key load; by default it loads through the
     * superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same pipeline as the primary-key getter but under its own metadata key, with the selector
     * limiting which fields are loaded.
     */
    public ParamImInfo getParamImInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5bbc558f-07ef-4965-9d13-17e1f1a50de4"),new Object[]{ctx,pk,selector});invokeServiceBefore(svcCtx);if(!svcCtx.invokeBreak()){ParamImInfo retValue = (ParamImInfo)_getValue(ctx, pk, selector); svcCtx.setMethodReturnValue(retValue);}invokeServiceAfter(svcCtx);return (ParamImInfo) svcCtx.getMethodReturnValue();

        }catch (BOSException ex) {
            throw ex;

        }catch (EASBizException e) {
            throw e;
        }
finally {
                                super.cleanUpServiceState();

        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * This variant takes an OQL string and is wrapped under its own metadata key; it returns the
     * single object the query identifies.
     */
    public ParamImInfo getParamImInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a4ed45bb-0667-4c14-9cbe-cc9d209ecf26"),new Object[]{ctx,oql});invokeServiceBefore(svcCtx);if(!svcCtx.invokeBreak()){ParamImInfo retValue = (ParamImInfo)_getValue(ctx, oql); svcCtx.setMethodReturnValue(retValue);}invokeServiceAfter(svcCtx);return (ParamImInfo) svcCtx.getMethodReturnValue();

        }catch (BOSException ex) {
            throw ex;

        }catch (EASBizException e) {
            throw e;
        }
finally {
                                super.cleanUpServiceState();

        }
    }

    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Collection getters only declare BOSException, so there is a single catch here. The hook also
     * receives the service context, so the query can see what the handlers put there.
     */
    public ParamImCollection getParamImCollection(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("565f1732-d804-4db8-865b-52860217dd8f"),new Object[]{ctx});invokeServiceBefore(svcCtx);if(!svcCtx.invokeBreak()){ParamImCollection retValue = (ParamImCollection)_getCollection(ctx, svcCtx); svcCtx.setMethodReturnValue(retValue);}invokeServiceAfter(svcCtx);return (ParamImCollection) svcCtx.getMethodReturnValue();

        }catch (BOSException ex) {
            throw ex;
        }
finally {
                                super.cleanUpServiceState();

        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * The EntityViewInfo carries the filter, sorting and selector applied by the superclass query.
     */
    public ParamImCollection getParamImCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("71bedc28-1865-4af0-9b2f-4c6aab93305c"),new Object[]{ctx,view});invokeServiceBefore(svcCtx);if(!svcCtx.invokeBreak()){ParamImCollection retValue = (ParamImCollection)_getCollection(ctx, svcCtx,view); svcCtx.setMethodReturnValue(retValue);}invokeServiceAfter(svcCtx);return (ParamImCollection) svcCtx.getMethodReturnValue();

        }catch (BOSException ex) {
            throw ex;
        }
finally {
                                super.cleanUpServiceState();

        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * OQL collection variant, wrapped the same way under its own metadata key.
     */
    public ParamImCollection getParamImCollection(Context ctx, String oql)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("166ab26e-2d8a-4da6-b790-11fc16d3c406"),new Object[]{ctx,oql});invokeServiceBefore(svcCtx);if(!svcCtx.invokeBreak()){ParamImCollection retValue = (ParamImCollection)_getCollection(ctx, svcCtx,oql); svcCtx.setMethodReturnValue(retValue);}invokeServiceAfter(svcCtx);return (ParamImCollection) svcCtx.getMethodReturnValue();

        }catch (BOSException ex) {
            throw ex;
        }
finally {
                                super.cleanUpServiceState();

        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * This is the only method here whose hook is abstract. Its catches call setRollbackOnly before
     * rethrowing.
     */
    public List getParamByOpera(Context ctx, String operation)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c9a0fa90-b14d-445c-b3e1-0644c3000b28"),new Object[]{ctx,operation});invokeServiceBefore(svcCtx);if(!svcCtx.invokeBreak()){List retValue = (List)_getParamByOpera(ctx, operation); svcCtx.setMethodReturnValue(retValue);}invokeServiceAfter(svcCtx);return (List) svcCtx.getMethodReturnValue();

        }catch (BOSException ex) {
            // The transaction is marked rollback-only first, so any work done before the failure
            // is not committed when the exception propagates.
            setRollbackOnly();            throw ex;

        }catch (EASBizException e) {
            setRollbackOnly();            throw e;
        }
finally {
                                super.cleanUpServiceState();

        }
    }

    /**
     * Subclasses return the list for the given operation string; either declared exception
     * triggers a rollback in getParamByOpera.
     */
    protected abstract List _getParamByOpera(Context ctx, String operation)
        throws BOSException, EASBizException;


    /**
     * Going through getParamImCollection rather than the superclass means the ParamIm service
     * handlers run, and cast then re-types the result as the base collection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
       return (ObjectBaseCollection)getParamImCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
       return (ObjectBaseCollection)this.getParamImCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
       return (ObjectBaseCollection)this.getParamImCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same pattern for CoreBaseCollection; the view and OQL overloads below delegate to the
     * matching getParamImCollection overload.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
       return (CoreBaseCollection)getParamImCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
       return (CoreBaseCollection)this.getParamImCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
       return (CoreBaseCollection)this.getParamImCollection(ctx, oql).cast(CoreBaseCollection.class);
    }

}
