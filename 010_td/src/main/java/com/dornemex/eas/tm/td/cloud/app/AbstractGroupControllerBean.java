/*
 * Server-side controller base for Group records, which sit in a tree hierarchy over
 * TreeBaseControllerBean. Every public read and every group operation runs through a service
 * context keyed by a fixed method id and the call's arguments. Before hooks run, the protected
 * implementation is called unless a hook broke the call, after hooks run, and the value left in
 * the context is returned. Reads delegate to the parent controller, while deleting a group,
 * assigning and releasing organisations, and number checking are abstract and must be supplied by
 * a subclass. Those four operations also call setRollbackOnly when they fail; the reads do not.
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
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.GroupCollection;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import java.util.List;
import java.util.Map;

/**
 * Concrete subclasses must implement _deleteGroup, _assignOrgGroup, _relieveOrgGrouop and
 * _checkNumber before the bean can be instantiated.
 */
public abstract class AbstractGroupControllerBean extends TreeBaseControllerBean implements GroupController
{
    protected AbstractGroupControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Built fresh on each call from one fixed code, so every instance reports the same entity
        // type.
        return new BOSObjectType("3EAAFFCB");
    }

    public GroupInfo getGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK identifies this overload and the Object array exposes its arguments,
            // in call order, to the registered hooks.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("775d61d9-23f7-56f3-92af-2e7dd9a25606"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A before hook that sets the break flag skips the load; the method then returns
            // whatever the hook placed in the context.
            if (!svcCtx.invokeBreak()) {
                GroupInfo retValue = (GroupInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading the result from the context instead of retValue lets an after hook
            // substitute its own record; anything that is not a GroupInfo fails this cast.
            return (GroupInfo)svcCtx.getMethodReturnValue();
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
     * Hook called inside the pipeline; overriding it changes the primary-key load while the hooks
     * around it stay in place.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public GroupInfo getGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same pipeline with its own method id; the selector joins the argument array and is
            // passed on to the load.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3f26cb13-f8d1-5171-a8c9-4124c8a794fc"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GroupInfo retValue = (GroupInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GroupInfo)svcCtx.getMethodReturnValue();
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
     * Hook for the selector read; override it to change how a selected-field load is done while
     * keeping the pipeline.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    public GroupInfo getGroupInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // OQL form of the single read; the query string is stored in the context and passed on
            // unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ad9e8777-6eb2-5a70-bc89-6308940bb2f8"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GroupInfo retValue = (GroupInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GroupInfo)svcCtx.getMethodReturnValue();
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
     * Create and update calls go straight to the parent controller with no service context, so no
     * hooks fire for them here.
     */
    public IObjectPK addnew(Context ctx, GroupInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, GroupInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, GroupInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, GroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, GroupInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public GroupCollection getGroupCollection(Context ctx) throws BOSException
    {
        try {
            // Collection reads declare only BOSException and also hand the context itself to
            // _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8fc8e122-8d36-5a02-84bf-4f61b625d740"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GroupCollection retValue = (GroupCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GroupCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Overriding this hook changes every unfiltered collection read, including the wider getters
     * below that route through getGroupCollection(ctx).
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public GroupCollection getGroupCollection(Context ctx, EntityViewInfo oql) throws BOSException
    {
        try {
            // The EntityViewInfo parameter is named oql here but travels the same way as a view:
            // into the argument array and on to _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ef9c9d3f-8650-58ba-9343-be1c3d4ce106"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GroupCollection retValue = (GroupCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GroupCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    public GroupCollection getGroupCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // The OQL string is stored in the context and handed to the super implementation
            // unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a0080270-c5b0-5f4f-8686-8ac4efcc2a84"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GroupCollection retValue = (GroupCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GroupCollection)svcCtx.getMethodReturnValue();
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


    public String deleteGroup(Context ctx, String groupID) throws BOSException, EASBizException
    {
        try {
            // Unlike the reads, the result of this operation comes from the abstract _deleteGroup,
            // so the returned String is defined entirely by the subclass.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9b7fc49a-7384-55fd-8a5e-dda2d5873c57"), new Object[]{ctx, groupID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                String retValue = _deleteGroup(ctx, groupID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // setRollbackOnly is called before rethrowing, for both exception types, which the
            // read methods never do; the caller still receives the original exception.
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
     * Subclass contract: receives the group id exactly as passed to deleteGroup, and any
     * BOSException or EASBizException it throws reaches the rollback handling above.
     */
    protected abstract String _deleteGroup(Context ctx, String groupID) throws BOSException, EASBizException;


    public Map assignOrgGroup(Context ctx, String groupID, String[] orgList) throws BOSException, EASBizException
    {
        try {
            // The organisation array goes into the argument array as one element, so hooks see it
            // as a single String[] rather than as separate arguments.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b8820420-689b-522e-a6e8-4a3eaa1fe233"), new Object[]{ctx, groupID, orgList});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _assignOrgGroup(ctx, groupID, orgList);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The Map's keys and values are whatever _assignOrgGroup or an after hook produced;
            // this layer only casts it.
            return (Map)svcCtx.getMethodReturnValue();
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
     * Subclass contract for assignment; the returned Map is passed back unchanged unless an after
     * hook replaces it.
     */
    protected abstract Map _assignOrgGroup(Context ctx, String groupID, String[] orgList) throws BOSException, EASBizException;


    public Map relieveOrgGrouop(Context ctx, List relList) throws BOSException, EASBizException
    {
        try {
            // Same rollback-on-failure pipeline as assignOrgGroup, taking a List of relations
            // instead of a group id and array.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3c09513b-3ee9-54c8-87df-6574af71d1a7"), new Object[]{ctx, relList});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _relieveOrgGrouop(ctx, relList);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
     * Subclass contract for releasing relations; the element type of relList is not fixed by this
     * signature.
     */
    protected abstract Map _relieveOrgGrouop(Context ctx, List relList) throws BOSException, EASBizException;


    public boolean checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            // Same pipeline and rollback handling as the other group operations, so a number check
            // that fails with an exception also calls setRollbackOnly.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eba48a42-a206-5234-bc8a-62c19cc69f1a"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = _checkNumber(ctx, model);
                // The primitive result is boxed to a Boolean when stored, so hooks see, and may
                // replace, a Boolean object.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Unboxed on return, so the value in the context must be a Boolean for this cast to
            // succeed.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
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
     * Subclass contract: takes the record as a plain IObjectValue, so no GroupInfo cast happens
     * before the check.
     */
    protected abstract boolean _checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException;


    public TreeBaseCollection getTreeBaseCollection(Context ctx) throws BOSException
    {
        // Each wider getter reruns the whole Group collection pipeline, hooks included, and then
        // casts the result, so it costs the same as the typed call.
        return (TreeBaseCollection)getGroupCollection(ctx).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TreeBaseCollection)getGroupCollection(ctx, view).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (TreeBaseCollection)getGroupCollection(ctx, oql).cast(TreeBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getGroupCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getGroupCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getGroupCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getGroupCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getGroupCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getGroupCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getGroupCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getGroupCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getGroupCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
