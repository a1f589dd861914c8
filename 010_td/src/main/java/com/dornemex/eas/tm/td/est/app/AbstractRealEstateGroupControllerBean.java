/*
 * Server-side base for the real estate group tree entity, built on TreeBaseControllerBean.
 * Single-value lookups, list queries and the cancel, uncancel and batch delete operations each
 * build a ServiceContext from a fixed MetaDataPK and their arguments. Each then runs the before
 * hooks, calls the matching underscore method unless a hook breaks, runs the after hooks and
 * returns the value the context holds. Reads delegate loading to the parent. The three write
 * operations are abstract and mark the transaction rollback-only on failure. The wider tree, data,
 * object and core collection getters all reuse the hooked list queries.
 */
package com.dornemex.eas.tm.td.est.app;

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
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.tm.td.est.RealEstateGroupCollection;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import java.util.ArrayList;
import java.util.Set;

/**
 * A concrete subclass must implement _cancel, _cancelCancel and _deleteBatch. The remaining
 * underscore methods pass through to TreeBaseControllerBean and can be overridden without losing
 * the hooks in the public wrappers.
 */
public abstract class AbstractRealEstateGroupControllerBean extends TreeBaseControllerBean implements RealEstateGroupController
{
    protected AbstractRealEstateGroupControllerBean()
    {
    }

    /**
     * Returns this controller's entity type code as given, creating a new BOSObjectType each time.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D5C621B2");
    }

    /**
     * Loads one group by primary key. A break from the before hooks skips _getValue, and the after
     * hooks always run before the stored value is read back.
     */
    public RealEstateGroupInfo getRealEstateGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array holds ctx and pk in parameter order alongside this overload's own
            // MetaDataPK.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("43243ba4-275f-597e-b6a3-af02341e161e"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateGroupInfo retValue = (RealEstateGroupInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast throws ClassCastException if the context ends up holding something other
            // than a RealEstateGroupInfo.
            return (RealEstateGroupInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // The finally block cleans up the service state on every path, including a hook break
            // and an exception thrown by the hooks.
            super.cleanUpServiceState();
        }
    }
    /**
     * Default key loader from the parent. Its result is cast to RealEstateGroupInfo by the public
     * method.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same sequence as the key lookup. The selector is added to the context arguments and passed
     * to _getValue.
     */
    public RealEstateGroupInfo getRealEstateGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f8f51b4f-cf9f-52c2-af18-78f22f5693f6"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateGroupInfo retValue = (RealEstateGroupInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateGroupInfo)svcCtx.getMethodReturnValue();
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
    /**
     * By default the selector goes to the parent unchanged, even when it is null.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    /**
     * Lookup by an OQL string. The string reaches the parent loader unmodified, so results for
     * zero or many matches depend on that loader.
     */
    public RealEstateGroupInfo getRealEstateGroupInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b9ad0444-8a05-58d2-8e5c-800963d3f273"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateGroupInfo retValue = (RealEstateGroupInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateGroupInfo)svcCtx.getMethodReturnValue();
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
    /**
     * A subclass overriding this OQL loader keeps the hook and cleanup handling of
     * getRealEstateGroupInfo(ctx, oql).
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * The add and update overloads only narrow the model type to RealEstateGroupInfo and call the
     * parent. This class wraps no service context around them.
     */
    public IObjectPK addnew(Context ctx, RealEstateGroupInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, RealEstateGroupInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, RealEstateGroupInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, RealEstateGroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Only BOSException is declared, so no checked business exception can leave this overload.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, RealEstateGroupInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Lists all groups. Only BOSException is caught, and a failure does not set rollback-only.
     */
    public RealEstateGroupCollection getRealEstateGroupCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("699e6604-4ba6-5a8c-ac7b-3d4c0e296faf"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The context is handed to the collection loader together with ctx.
                RealEstateGroupCollection retValue = (RealEstateGroupCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateGroupCollection)svcCtx.getMethodReturnValue();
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


    /**
     * Same as the unfiltered list. The view is recorded in the context arguments and forwarded to
     * _getCollection.
     */
    public RealEstateGroupCollection getRealEstateGroupCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("674b0b65-84e9-569f-ad6f-4ab1d8c4e0e8"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateGroupCollection retValue = (RealEstateGroupCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateGroupCollection)svcCtx.getMethodReturnValue();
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
     * Lists groups by OQL, passing the string and the context to _getCollection.
     */
    public RealEstateGroupCollection getRealEstateGroupCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("62662ad6-8e76-5b67-abc5-c230bc68d11c"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateGroupCollection retValue = (RealEstateGroupCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateGroupCollection)svcCtx.getMethodReturnValue();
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
     * Runs _cancel on the id set between the hooks. Any BOSException or EASBizException calls
     * setRollbackOnly first, so the enclosing transaction will not commit, and then the exception
     * is rethrown.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e0402eab-40d4-57e2-bb6a-48928da7eaa7"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The result goes through the context so that the after hooks run before the
                // caller gets the list.
                ArrayList retValue = _cancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclass contract: takes the ids given to cancel and returns the list that cancel passes
     * back.
     */
    protected abstract ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Same hook order and rollback-on-failure rule as cancel, delegating to _cancelCancel.
     */
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6efaa5a0-c851-508e-a67d-2fcf96dfa3d7"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancelCancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * An exception thrown by the subclass here makes cancelCancel mark the transaction
     * rollback-only.
     */
    protected abstract ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Batch delete for groups, here named deleteBatch, with the same hooks and rollback rule as
     * cancel. An empty set is forwarded unchanged.
     */
    public ArrayList deleteBatch(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4d79a455-e104-553c-adcf-51aba805aca6"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _deleteBatch(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * The subclass performs the deletion, and its returned list becomes the result of deleteBatch.
     */
    protected abstract ArrayList _deleteBatch(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Each tree-level getter calls the hooked group list query and casts the result to
     * TreeBaseCollection. It expects a non-null collection from that call.
     */
    public TreeBaseCollection getTreeBaseCollection(Context ctx) throws BOSException
    {
        return (TreeBaseCollection)getRealEstateGroupCollection(ctx).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TreeBaseCollection)getRealEstateGroupCollection(ctx, view).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (TreeBaseCollection)getRealEstateGroupCollection(ctx, oql).cast(TreeBaseCollection.class);
    }

    /**
     * DataBaseCollection variants follow the same pattern, each running its own query.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getRealEstateGroupCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getRealEstateGroupCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getRealEstateGroupCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBaseCollection variants differ only in the overload called and the class passed to
     * cast.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getRealEstateGroupCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getRealEstateGroupCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getRealEstateGroupCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection variants complete the set. All twelve getters here end in the three
     * getRealEstateGroupCollection overloads.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getRealEstateGroupCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getRealEstateGroupCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getRealEstateGroupCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
