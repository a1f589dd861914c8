/*
 * Provides typed read access and pass-through writes for UserGroupInfo records on top of
 * DataBaseControllerBean, along with three group operations whose logic must come from a subclass.
 * Every public read and operation builds a ServiceContext from a fixed MetaDataPK and the call's
 * arguments, then runs invokeServiceBefore. Unless a break was requested, it calls a protected
 * underscore hook, and it then runs invokeServiceAfter. For reads and for the list-returning
 * operations, the result is taken back out of the context. The group operations differ from the
 * reads in one respect: when they fail, they mark the current transaction rollback-only before
 * rethrowing. In every case, service state is cleared in a finally block.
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
import com.dornemex.eas.tm.td.cloud.UserGroupCollection;
import com.dornemex.eas.tm.td.cloud.UserGroupInfo;
import java.util.List;
import java.util.Set;

/**
 * Abstract because _getUserIDList, _assignUser and _setDefaultGroup have no body here, so a
 * concrete subclass must supply all three.
 */
public abstract class AbstractUserGroupControllerBean extends DataBaseControllerBean implements UserGroupController
{
    protected AbstractUserGroupControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Supplies the entity type to the inherited controller logic through this override; a new
        // instance is created on every call.
        return new BOSObjectType("59B644C0");
    }

    public UserGroupInfo getUserGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public method uses its own MetaDataPK, so handlers attach to one operation and
            // one argument shape; the argument array exposes ctx and pk to them.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("be48a57b-4d8f-5133-ad90-a77aebdce292"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break set by a before-handler skips the hook, and the caller then gets whatever
            // value a handler stored in the context.
            if (!svcCtx.invokeBreak()) {
                UserGroupInfo retValue = (UserGroupInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading the result from the context lets an after-handler replace the loaded
            // UserGroupInfo; a stored value of another type would fail this cast.
            return (UserGroupInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Read failures are rethrown without setRollbackOnly, so a failed lookup on its own
            // does not doom the caller's transaction.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including a break and an exception, so no service state
            // outlives the call.
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public UserGroupInfo getUserGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector travels in the argument array beside pk, so handlers can inspect or
            // react to the requested fields before the hook loads them.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3727d47a-e2ff-50f9-b2b6-03fb9d5bd432"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UserGroupInfo retValue = (UserGroupInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UserGroupInfo)svcCtx.getMethodReturnValue();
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


    public UserGroupInfo getUserGroupInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string is passed as given to both the handlers and _getValue.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("69752ecf-a78b-5ce5-9397-4a5228448e06"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UserGroupInfo retValue = (UserGroupInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UserGroupInfo)svcCtx.getMethodReturnValue();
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
     * Writes call the superclass directly, so no ServiceContext is created and no handler runs for
     * them at this level.
     */
    public IObjectPK addnew(Context ctx, UserGroupInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, UserGroupInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, UserGroupInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, UserGroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so an override of this write cannot throw EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, UserGroupInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public UserGroupCollection getUserGroupCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("61fce814-a1d9-5559-b788-353c0bb40371"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection hook also receives svcCtx, so the superclass query can read the
                // same context that the handlers saw.
                UserGroupCollection retValue = (UserGroupCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UserGroupCollection)svcCtx.getMethodReturnValue();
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


    public UserGroupCollection getUserGroupCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d7da9372-f13d-59b0-a546-dcdd728a2e74"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view argument is passed to the handlers and then to the hook, so a
                // before-handler works on the same EntityViewInfo object that the hook later
                // receives.
                UserGroupCollection retValue = (UserGroupCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UserGroupCollection)svcCtx.getMethodReturnValue();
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


    public UserGroupCollection getUserGroupCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4bb8bfcc-4c4c-5e87-9924-8154f44bb83f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UserGroupCollection retValue = (UserGroupCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UserGroupCollection)svcCtx.getMethodReturnValue();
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
     * Wraps _getUserIDList in the service steps; the disUserIds set is handed to the hook as
     * given, and the List the caller gets back is whatever the context holds after the
     * after-handlers run.
     */
    public List getUserIDList(Context ctx, Set disUserIds) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3f86373c-273c-5883-b2cb-46c77445b70c"), new Object[]{ctx, disUserIds});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                List retValue = _getUserIDList(ctx, disUserIds);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the current transaction rollback-only before rethrowing, so work done earlier
            // in the same transaction is not committed even if a caller catches this exception.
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
     * A subclass must implement this; the base class adds no null or empty checks on disUserIds
     * before calling it.
     */
    protected abstract List _getUserIDList(Context ctx, Set disUserIds) throws BOSException, EASBizException;


    public List assignUser(Context ctx, IObjectCollection selectedUser, IObjectCollection selectedGroup, boolean isClean) throws BOSException, EASBizException
    {
        try {
            // The boolean isClean is autoboxed into the argument array, so handlers read it as a
            // Boolean.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c7166e6f-e633-52b5-a55c-fbe77ca304b2"), new Object[]{ctx, selectedUser, selectedGroup, isClean});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The user and group collections pass unchanged from the caller to _assignUser;
                // whatever List the hook returns is stored in the context for the after-handlers
                // to see.
                List retValue = _assignUser(ctx, selectedUser, selectedGroup, isClean);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // As with getUserIDList, a failure during assignment marks the transaction
            // rollback-only before the exception leaves this method.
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
     * The abstract assignment hook; any meaning of isClean is left entirely to the subclass.
     */
    protected abstract List _assignUser(Context ctx, IObjectCollection selectedUser, IObjectCollection selectedGroup, boolean isClean) throws BOSException, EASBizException;


    public void setDefaultGroup(Context ctx, String grpID) throws BOSException, EASBizException
    {
        try {
            // Builds its ServiceContext like the other operations, with grpID passed as a plain
            // string.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1bfae7b7-eb5b-5766-9e79-1057d8647f1f"), new Object[]{ctx, grpID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // There is no return value to store, so a break from a before-handler skips
                // _setDefaultGroup and the call still returns normally.
                _setDefaultGroup(ctx, grpID);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            // A failed default-group change marks the transaction rollback-only, in the same way
            // as the other group operations.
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
     * The abstract hook that holds the actual default-group logic; this base class adds no check
     * on grpID.
     */
    protected abstract void _setDefaultGroup(Context ctx, String grpID) throws BOSException, EASBizException;


    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        // Runs the full getUserGroupCollection path, including handlers and cleanup, and casts the
        // result to DataBaseCollection; the getters below repeat this for each argument shape.
        return (DataBaseCollection)getUserGroupCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getUserGroupCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getUserGroupCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Same reuse at the ObjectBaseCollection level, so general-type callers still go through
        // the UserGroup service keys.
        return (ObjectBaseCollection)getUserGroupCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getUserGroupCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getUserGroupCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // The CoreBaseCollection getters follow the same cast pattern as the getters above.
        return (CoreBaseCollection)getUserGroupCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getUserGroupCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getUserGroupCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
