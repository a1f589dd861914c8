/*
 * Server-side controller base for org-group records. Every read, single record or collection, runs
 * the same sequence on one ServiceContext: build it from the method's metadata key and arguments,
 * run before-hooks, fetch through a protected underscore method unless the break flag is set, run
 * after-hooks, return the value held by the context, and clean service state in finally. Write
 * methods go straight to the superclass without that wrapping. The wider-type collection getters
 * reuse the org-group getters and recast the result, so they get the same hook handling.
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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.OrgGroupCollection;
import com.dornemex.eas.tm.td.cloud.OrgGroupInfo;

public abstract class AbstractOrgGroupControllerBean extends DataBaseControllerBean implements OrgGroupController
{
    protected AbstractOrgGroupControllerBean()
    {
    }

    /**
     * Returns the fixed type code that binds this controller to its entity type; a new
     * BOSObjectType is built on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("EC39E92F");
    }

    /**
     * Reads one org group by primary key. Any BOSException or EASBizException from the hooks or
     * the fetch is rethrown unchanged; the catch blocks add no handling.
     */
    public OrgGroupInfo getOrgGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK names this particular method to the service framework, and the array
            // carries the caller's arguments into the context in declaration order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6f979376-9b0b-5a17-884f-7e9e7fa48304"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before-hook has set the break flag, the fetch is skipped and the method
            // returns whatever return value the context already holds.
            if (!svcCtx.invokeBreak()) {
                OrgGroupInfo retValue = (OrgGroupInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // After-hooks run on both the fetched and the broken path, before the return value is
            // read back.
            invokeServiceAfter(svcCtx);
            // The result is read from the context rather than from retValue, so any value stored
            // during the after-hooks is what the caller receives; a stored value of another type
            // would throw ClassCastException at this cast.
            return (OrgGroupInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on normal return and on every exception path, so the cleanup happens once per
            // invocation.
            super.cleanUpServiceState();
        }
    }
    /**
     * Fetch step called between the hooks; it delegates to the superclass, and a subclass can
     * override it to change how the record is loaded while keeping the hook wrapping.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same hook sequence as the single-key read but with its own metadata key; the selector
     * travels in the argument array and on to the fetch.
     */
    public OrgGroupInfo getOrgGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("10d9a5e1-d092-5a3b-99b4-44359609229c"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgGroupInfo retValue = (OrgGroupInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgGroupInfo)svcCtx.getMethodReturnValue();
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
     * Reads one org group matched by an OQL string, again wrapped in the hooks; the string reaches
     * the superclass fetch with no checking here.
     */
    public OrgGroupInfo getOrgGroupInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a77d3e08-7817-5423-a353-cc367d045167"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgGroupInfo retValue = (OrgGroupInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgGroupInfo)svcCtx.getMethodReturnValue();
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
     * Creates a record and returns its new primary key. Unlike the reads, the write methods create
     * no ServiceContext and run no hooks at this level; each forwards directly to the superclass.
     */
    public IObjectPK addnew(Context ctx, OrgGroupInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, OrgGroupInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, OrgGroupInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Saves only the properties named in the selector; no separate key argument is taken, so the
     * record is identified through the model.
     */
    public void updatePartial(Context ctx, OrgGroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, OrgGroupInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Fetches all org groups with no filter, using the shared hook sequence; only BOSException is
     * declared, so there is no EASBizException catch.
     */
    public OrgGroupCollection getOrgGroupCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1b71c888-224f-53c9-996f-d7a3c4b09144"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context itself is handed to the collection fetch, unlike the
                // single-record reads.
                OrgGroupCollection retValue = (OrgGroupCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgGroupCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable collection fetch that receives the live service context along with the caller's
     * context.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Filtered fetch: the view goes into the argument array and on to the fetch.
     */
    public OrgGroupCollection getOrgGroupCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a4f8d4c4-1090-5f5b-ac4b-4f65cab541a4"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgGroupCollection retValue = (OrgGroupCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgGroupCollection)svcCtx.getMethodReturnValue();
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


    public OrgGroupCollection getOrgGroupCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("421a8e4d-3609-59e5-b861-1be93845c184"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgGroupCollection retValue = (OrgGroupCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgGroupCollection)svcCtx.getMethodReturnValue();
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
     * Serves callers typed against the superclass collections. It calls the matching org-group
     * getter, so hooks and cleanup run exactly as for a direct call, and cast() then rewraps the
     * result as the wider collection type.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getOrgGroupCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getOrgGroupCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getOrgGroupCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same delegation, widened to ObjectBaseCollection; a null result from getOrgGroupCollection
     * would throw NullPointerException at cast().
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getOrgGroupCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getOrgGroupCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getOrgGroupCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getOrgGroupCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getOrgGroupCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getOrgGroupCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
