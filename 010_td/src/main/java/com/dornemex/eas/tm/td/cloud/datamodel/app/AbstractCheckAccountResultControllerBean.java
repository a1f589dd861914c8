/*
 * Server-side controller base for check-account result records, built on the object-base
 * controller. Single-record and collection reads run through a service context: the call is
 * registered under a per-method key with its arguments, a before step may break it, the protected
 * hook runs only when no break occurred, an after step follows, and the value left in the context
 * is returned. Service state is always cleared in a finally block. Add and update calls skip this
 * flow and go straight to the inherited implementation, and the object-base and core-base
 * collection getters rely on the typed collection getters.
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
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountResultCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountResultInfo;

/**
 * Abstract and with a protected constructor, so only a subclass can be used; overriding a
 * protected hook changes what a read returns while the before and after steps still surround it.
 */
public abstract class AbstractCheckAccountResultControllerBean extends ObjectBaseControllerBean implements CheckAccountResultController
{
    protected AbstractCheckAccountResultControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Entity type code the framework uses to match this controller to its records; a fresh
        // instance is returned each time.
        return new BOSObjectType("1F638B05");
    }

    public CheckAccountResultInfo getCheckAccountResultInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The key is distinct for each overload, so steps attached to the key lookup do not
            // fire for the selector or query lookups.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9ff42e17-2250-50c9-a721-bffb049875b3"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break from the before step means the hook never runs, and the returned value is
            // whatever the context holds at that point.
            if (!svcCtx.invokeBreak()) {
                CheckAccountResultInfo retValue = (CheckAccountResultInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Returning the context's value lets an after step substitute the result; a substitute
            // that is not a CheckAccountResultInfo raises ClassCastException in the caller's
            // thread.
            return (CheckAccountResultInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Because this sits in finally, the cleanup also runs when the cast above fails or a
            // step throws an unchecked exception.
            super.cleanUpServiceState();
        }
    }
    /**
     * Plain delegation to the inherited read; it exists so a subclass has a typed place to change
     * the key lookup.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public CheckAccountResultInfo getCheckAccountResultInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector joins the argument array, letting steps inspect or react to the
            // requested field list.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cdfd9690-3f24-51cb-974c-502777ef3840"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountResultInfo retValue = (CheckAccountResultInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountResultInfo)svcCtx.getMethodReturnValue();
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


    public CheckAccountResultInfo getCheckAccountResultInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The query string reaches the hook exactly as the caller passed it; this class
            // neither parses nor checks it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("746526a1-e018-562e-b986-bd136aa23162"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountResultInfo retValue = (CheckAccountResultInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountResultInfo)svcCtx.getMethodReturnValue();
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
     * Add and update overloads only narrow the parameter type and delegate, so they run none of
     * the keyed steps and need no cleanup.
     */
    public IObjectPK addnew(Context ctx, CheckAccountResultInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, CheckAccountResultInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, CheckAccountResultInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, CheckAccountResultInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, CheckAccountResultInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * With no view or query, the collection read leaves the choice of records entirely to the
     * inherited _getCollection.
     */
    public CheckAccountResultCollection getCheckAccountResultCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e2479ce2-0b73-5083-bba6-e92fdd318435"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection hook gets the live service context as well as ctx, unlike the
                // single-record hooks.
                CheckAccountResultCollection retValue = (CheckAccountResultCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountResultCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Collection reads throw only BOSException; it is rethrown as is, so callers see the
            // original exception.
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Delegating hook; override it to change what the no-filter collection read returns.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public CheckAccountResultCollection getCheckAccountResultCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view object is stored as given, so steps that modify it in place affect the
            // query the hook runs.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cdc7a22c-19bb-53da-9a66-e72f3a5c2f3e"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountResultCollection retValue = (CheckAccountResultCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountResultCollection)svcCtx.getMethodReturnValue();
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


    public CheckAccountResultCollection getCheckAccountResultCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Query-string variant of the collection read, registered under its own key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d713d1fd-e82d-5b08-bb41-1d8e341a17fc"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountResultCollection retValue = (CheckAccountResultCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountResultCollection)svcCtx.getMethodReturnValue();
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
     * Calls the typed getter so the full service flow runs, then cast re-presents the records as
     * the object-base collection type.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getCheckAccountResultCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getCheckAccountResultCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getCheckAccountResultCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same pattern for the core-base collection type; both families of base getters end in the
     * same three typed reads.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountResultCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountResultCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountResultCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
